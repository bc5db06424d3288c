// Stand-in for Minecraft's MapGenMineshaft.
package net.minecraft.world.gen.structure;

public class MapGenMineshaft extends MapGenStructure {
}
