// Stand-in for Forge's LivingHurtEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * No damage amount or hurt entity here, unlike Forge's.
 */
public class LivingHurtEvent extends Event {
    private final DamageSource source;

    public LivingHurtEvent(DamageSource source) {
        this.source = source;
    }

    public DamageSource getSource() {
        return source;
    }
}
