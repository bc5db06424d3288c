package com.valdedor.disableanything.world.gen;

import net.minecraft.world.gen.structure.MapGenStronghold;

public class MapGenStrongholdEmpty extends MapGenStronghold {

    @Override
    public boolean func_75047_a(int chunkX, int chunkZ) {
        // Intentionally refuses every chunk: generates no strongholds.
        return false;
    }
}
