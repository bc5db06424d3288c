// Stand-in for Minecraft's MapGenStructure: a generator of structures, asked chunk by chunk whether one may start there.
package net.minecraft.world.gen.structure;

import net.minecraft.world.gen.MapGenBase;

public class MapGenStructure extends MapGenBase {
    /** The game's own spacing and biome rules are not rebuilt here: every chunk may start the structure. */
    protected boolean func_75047_a(int chunkX, int chunkZ) {
        return true;
    }
}
