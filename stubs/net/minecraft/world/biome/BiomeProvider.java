// Stand-in for Minecraft's BiomeProvider: here a world of a single biome.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;

public class BiomeProvider {
    private final Biome biome;

    public BiomeProvider(Biome biome) {
        this.biome = biome;
    }

    public Biome func_180631_a(BlockPos pos) {
        return biome;
    }
}
