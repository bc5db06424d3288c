// Stand-in for Minecraft's CraftingManager, which the mod only names: Forge's recipe registry is found first.
package net.minecraft.item.crafting;

public class CraftingManager {
}
