// Stand-in for Forge's InitMapGenEvent: a mod may swap the generator of a structure.
package net.minecraftforge.event.terraingen;

import net.minecraft.world.gen.MapGenBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class InitMapGenEvent extends Event {
    public enum EventType {
        CAVE, MINESHAFT, NETHER_BRIDGE, NETHER_CAVE, RAVINE, SCATTERED_FEATURE, STRONGHOLD, VILLAGE, OCEAN_MONUMENT,
        WOODLAND_MANSION, END_CITY
    }

    private final EventType type;
    private MapGenBase newGen;

    public InitMapGenEvent(EventType type, MapGenBase original) {
        this.type = type;
        // Forge's also keeps the original for getOriginalGen; here setNewGen overwrites the only
        // copy.
        this.newGen = original;
    }

    public EventType getType() {
        return type;
    }

    public MapGenBase getNewGen() {
        return newGen;
    }

    public void setNewGen(MapGenBase newGen) {
        this.newGen = newGen;
    }
}
