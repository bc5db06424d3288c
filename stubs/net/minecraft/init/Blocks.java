// Stand-in for Minecraft's Blocks: air, the only vanilla block the mod names.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
    public static final Block field_150350_a = new Block().setRegistryName("minecraft:air");
}
