// Stand-in for Minecraft's MapGenScatteredFeature.
package net.minecraft.world.gen.structure;

public class MapGenScatteredFeature extends MapGenStructure {
}
