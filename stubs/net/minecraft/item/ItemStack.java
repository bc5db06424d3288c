// Stand-in for Minecraft's ItemStack: a count of one item with a metadata value.
package net.minecraft.item;

public final class ItemStack {
    private final Item item;
    private final int count;
    private final int meta;

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
    }

    /**
     * Minecraft also counts air and out-of-range metadata as empty.
     */
    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return meta;
    }
}
