package com.valdedor.disableanything.world.gen;

import net.minecraft.world.gen.structure.MapGenMineshaft;

public class MapGenMineshaftEmpty extends MapGenMineshaft {

    @Override
    public boolean func_75047_a(int chunkX, int chunkZ) {
        // Intentionally refuses every chunk: generates no mineshafts.
        return false;
    }
}
