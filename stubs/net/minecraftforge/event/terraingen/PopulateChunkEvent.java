// Stand-in for Forge's PopulateChunkEvent, its Populate and its Post.
package net.minecraftforge.event.terraingen;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PopulateChunkEvent extends Event {
    private final World world;
    private final int chunkX;
    private final int chunkZ;

    public PopulateChunkEvent(World world, int chunkX, int chunkZ) {
        this.world = world;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    public World getWorld() {
        return world;
    }

    public int getChunkX() {
        return chunkX;
    }

    public int getChunkZ() {
        return chunkZ;
    }

    public static class Post extends PopulateChunkEvent {
        public Post(World world, int chunkX, int chunkZ) {
            super(world, chunkX, chunkZ);
        }
    }

    public static class Populate extends PopulateChunkEvent {
        public enum EventType {
            ANIMALS, DUNGEON, ICE, LAKE, LAVA
        }

        private final EventType type;

        public Populate(EventType type) {
            // World is null and chunk coordinates are zero here; Forge's Populate carries the
            // chunk being populated.
            super(null, 0, 0);
            this.type = type;
        }

        public EventType getType() {
            return type;
        }
    }
}
