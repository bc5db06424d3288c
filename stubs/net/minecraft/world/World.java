// Stand-in for Minecraft's World: its side, its block states by position (air where none was set) and its biomes.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.BiomeProvider;

public class World {
    public final boolean field_72995_K;
    private final BiomeProvider biomeProvider;
    private final Map<BlockPos, IBlockState> states = new HashMap<>();

    public World(boolean isRemote, BiomeProvider biomeProvider) {
        this.field_72995_K = isRemote;
        this.biomeProvider = biomeProvider;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    /**
     * Flags are ignored and true is always returned here; Minecraft acts on the flags and returns
     * false outside the build height.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        states.put(pos, state);
        return true;
    }

    public BiomeProvider func_72959_q() {
        return biomeProvider;
    }
}
