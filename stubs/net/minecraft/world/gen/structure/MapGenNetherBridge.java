// Stand-in for Minecraft's MapGenNetherBridge.
package net.minecraft.world.gen.structure;

public class MapGenNetherBridge extends MapGenStructure {
}
