/*
 * A MapGenBase whose func_186125_a override does nothing, leaving any chunk primer passed to it
 * unchanged.
 */
package com.valdedor.disableanything.world.gen;

import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.MapGenBase;

public class MapGenEmpty extends MapGenBase {
    @Override
    public void func_186125_a(World worldIn, int x, int z, ChunkPrimer primer) {
        // Intentionally empty: generates nothing.
    }
}
