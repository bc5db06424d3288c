// Stand-in for Minecraft's StructureOceanMonument.
package net.minecraft.world.gen.structure;

public class StructureOceanMonument extends MapGenStructure {
}
