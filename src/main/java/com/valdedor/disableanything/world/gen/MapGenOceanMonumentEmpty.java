package com.valdedor.disableanything.world.gen;

import net.minecraft.world.gen.structure.StructureOceanMonument;

public class MapGenOceanMonumentEmpty extends StructureOceanMonument {

    @Override
    public boolean func_75047_a(int chunkX, int chunkZ) {
        // Intentionally refuses every chunk: generates no ocean monuments.
        return false;
    }
}
