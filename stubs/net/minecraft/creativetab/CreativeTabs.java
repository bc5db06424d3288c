// Stand-in for Minecraft's CreativeTabs: a tab of the creative menu.
package net.minecraft.creativetab;

public class CreativeTabs {
    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }
}
