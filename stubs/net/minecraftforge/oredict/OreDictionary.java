// Stand-in for Forge's OreDictionary: the wildcard metadata that matches every variant of an item.
package net.minecraftforge.oredict;

public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;
}
