package com.valdedor.disableanything.world.gen;

import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.MapGenCaves;

public class MapGenCaveEmpty extends MapGenCaves {

    @Override
    public void func_186125_a(World worldIn, int x, int z, ChunkPrimer primer) {
        // Intentionally empty: generates no caves.
    }

    /**
     * This is overridden too, so a caller that reaches this carving step directly still gets no
     * caves.
     */
    @Override
    protected void func_180701_a(World worldIn, int chunkX, int chunkZ, int originalX, int originalZ, ChunkPrimer chunkPrimerIn) {
        // This is the secondary entry point used by the vanilla carving loop
    }
}
