package com.valdedor.disableanything.world.gen;

import net.minecraft.world.gen.structure.MapGenVillage;

public class MapGenVillageEmpty extends MapGenVillage {

    @Override
    public boolean func_75047_a(int chunkX, int chunkZ) {
        // Intentionally refuses every chunk: generates no villages.
        return false;
    }
}
