package com.valdedor.disableanything.world.gen;

import net.minecraft.world.gen.structure.MapGenEndCity;

public class MapGenEndCityEmpty extends MapGenEndCity {

    public MapGenEndCityEmpty() {
        // No chunk generator is needed, as no chunk is ever accepted.
        super(null);
    }

    @Override
    public boolean func_75047_a(int chunkX, int chunkZ) {
        // Intentionally refuses every chunk: generates no end cities.
        return false;
    }
}
