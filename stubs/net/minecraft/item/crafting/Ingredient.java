// Stand-in for Minecraft's Ingredient: the stacks one slot of a recipe accepts.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public class Ingredient {
    private final ItemStack[] matchingStacks;

    public Ingredient(ItemStack... matchingStacks) {
        this.matchingStacks = matchingStacks;
    }

    public ItemStack[] func_193365_a() {
        return matchingStacks;
    }
}
