// Stand-in for Minecraft's WoodlandMansion, made for one chunk generator.
package net.minecraft.world.gen.structure;

import net.minecraft.world.gen.ChunkGeneratorOverworld;

public class WoodlandMansion extends MapGenStructure {
    public WoodlandMansion(ChunkGeneratorOverworld provider) {
    }
}
