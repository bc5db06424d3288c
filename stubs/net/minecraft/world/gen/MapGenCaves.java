// Stand-in for Minecraft's MapGenCaves.
package net.minecraft.world.gen;

public class MapGenCaves extends MapGenBase {
}
