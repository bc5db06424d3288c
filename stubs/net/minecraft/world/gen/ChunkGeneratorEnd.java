// Stand-in for Minecraft's ChunkGeneratorEnd.
package net.minecraft.world.gen;

public class ChunkGeneratorEnd {
}
