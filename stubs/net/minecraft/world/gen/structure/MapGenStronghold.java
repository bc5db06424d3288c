// Stand-in for Minecraft's MapGenStronghold.
package net.minecraft.world.gen.structure;

public class MapGenStronghold extends MapGenStructure {
}
