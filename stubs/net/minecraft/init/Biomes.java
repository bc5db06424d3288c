// Stand-in for Minecraft's Biomes: the seven vanilla biomes the mod names.
package net.minecraft.init;

import net.minecraft.world.biome.Biome;

public class Biomes {
    /** Swampland. */
    public static final Biome field_76780_h = new Biome();
    /** Desert. */
    public static final Biome field_76769_d = new Biome();
    /** Desert hills. */
    public static final Biome field_76786_s = new Biome();
    /** Ice plains. */
    public static final Biome field_76774_n = new Biome();
    /** Cold taiga. */
    public static final Biome field_150584_S = new Biome();
    /** Jungle. */
    public static final Biome field_76782_w = new Biome();
    /** Jungle hills. */
    public static final Biome field_76792_x = new Biome();
}
