// Stand-in for Minecraft's MapGenVillage.
package net.minecraft.world.gen.structure;

public class MapGenVillage extends MapGenStructure {
}
