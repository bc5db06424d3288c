/*
 * Refuses scattered-feature start chunks in biomes whose structure type DisableConfig marks
 * disabled, and otherwise defers to the parent class. func_75047_a looks up the biome at the
 * chunk's centre column and checks four structure kinds against fixed biome sets.
 */
package com.valdedor.disableanything.world.gen;

import com.valdedor.disableanything.DisableConfig;

import net.minecraft.init.Biomes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.structure.MapGenScatteredFeature;

public class MapGenScatteredFeaturesEmpty extends MapGenScatteredFeature {

    @Override
    public boolean func_75047_a(int chunkX, int chunkZ) {
        // Without field_75039_c or its func_72959_q result no biome can be looked up, so no start
        // is allowed.
        if (this.field_75039_c == null || this.field_75039_c.func_72959_q() == null) return false;

        // chunkX * 16 + 8 picks the chunk's centre block column; chunkX 2 gives x 40.
        Biome biome = this.field_75039_c.func_72959_q().func_180631_a(new BlockPos(chunkX * 16 + 8, 0, chunkZ * 16 + 8));
        if (biome == null) return super.func_75047_a(chunkX, chunkZ);

        if (DisableConfig.isStructureDisabled("witch_hut") && biome == Biomes.field_76780_h) {
            return false;
        }
        if (DisableConfig.isStructureDisabled("desert_pyramid", "pyramid") && (biome == Biomes.field_76769_d || biome == Biomes.field_76786_s)) {
            return false;
        }
        if (DisableConfig.isStructureDisabled("igloo") && (biome == Biomes.field_76774_n || biome == Biomes.field_150584_S)) {
            return false;
        }
        if (DisableConfig.isStructureDisabled("jungle_temple") && (biome == Biomes.field_76782_w || biome == Biomes.field_76792_x)) {
            return false;
        }

        return super.func_75047_a(chunkX, chunkZ);
    }
}
