// Stand-in for Minecraft's MapGenEndCity, made for one chunk generator.
package net.minecraft.world.gen.structure;

import net.minecraft.world.gen.ChunkGeneratorEnd;

public class MapGenEndCity extends MapGenStructure {
    public MapGenEndCity(ChunkGeneratorEnd endProvider) {
    }
}
