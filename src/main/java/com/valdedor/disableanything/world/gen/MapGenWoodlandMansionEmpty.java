package com.valdedor.disableanything.world.gen;

import net.minecraft.world.gen.structure.WoodlandMansion;

/**
 * The generator the mod puts in place of woodland mansions when "mansion" or "woodland_mansion" is
 * listed.
 */
public class MapGenWoodlandMansionEmpty extends WoodlandMansion {

    public MapGenWoodlandMansionEmpty() {
        // No chunk generator is needed, as no chunk is ever accepted.
        super(null);
    }

    @Override
    public boolean func_75047_a(int chunkX, int chunkZ) {
        // Intentionally refuses every chunk: generates no woodland mansions.
        return false;
    }
}
