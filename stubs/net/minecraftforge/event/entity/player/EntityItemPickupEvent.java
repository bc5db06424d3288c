// Stand-in for Forge's EntityItemPickupEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.item.EntityItem;
import net.minecraftforge.fml.common.eventhandler.Event;

public class EntityItemPickupEvent extends Event {
    private final EntityItem item;

    /**
     * No picking-up player here, unlike Forge's.
     */
    public EntityItemPickupEvent(EntityItem item) {
        this.item = item;
    }

    public EntityItem getItem() {
        return item;
    }
}
