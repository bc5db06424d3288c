// Stand-in for Forge's LivingDropsEvent: the items a dying mob drops.
package net.minecraftforge.event.entity.living;

import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingDropsEvent extends Event {
    private final List<EntityItem> drops;

    public LivingDropsEvent(List<EntityItem> drops) {
        this.drops = drops;
    }

    public List<EntityItem> getDrops() {
        return drops;
    }
}
