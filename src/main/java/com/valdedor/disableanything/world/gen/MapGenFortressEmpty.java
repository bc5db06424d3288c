package com.valdedor.disableanything.world.gen;

import net.minecraft.world.gen.structure.MapGenNetherBridge;

public class MapGenFortressEmpty extends MapGenNetherBridge {

    @Override
    public boolean func_75047_a(int chunkX, int chunkZ) {
        // Intentionally refuses every chunk: generates no nether fortresses.
        return false;
    }
}
