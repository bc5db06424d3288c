// Stand-in for Forge's DecorateBiomeEvent and its Decorate.
package net.minecraftforge.event.terraingen;

import net.minecraftforge.fml.common.eventhandler.Event;

public class DecorateBiomeEvent extends Event {

    public static class Decorate extends DecorateBiomeEvent {
        /**
         * Forge's enum also has other types, such as CUSTOM.
         */
        public enum EventType {
            BIG_SHROOM, CACTUS, CLAY, DEAD_BUSH, DESERT_WELL, LILYPAD, FLOWERS, FOSSIL, GRASS, LAKE_WATER, LAKE_LAVA,
            PUMPKIN, REED, SAND, SAND_PASS2, SHROOM, TREE
        }

        private final EventType type;

        public Decorate(EventType type) {
            this.type = type;
        }

        public EventType getType() {
            return type;
        }
    }
}
