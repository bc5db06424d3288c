// Stand-in for Minecraft's ChunkGeneratorOverworld.
package net.minecraft.world.gen;

public class ChunkGeneratorOverworld {
}
