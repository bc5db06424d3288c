// Stand-in for Forge's EventBus: calls the @SubscribeEvent methods whose event type matches, in priority order.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private final List<Object[]> listeners = new ArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            SubscribeEvent subscription = method.getAnnotation(SubscribeEvent.class);
            if (subscription != null && method.getParameterCount() == 1) {
                listeners.add(new Object[] { target, method, subscription.priority() });
            }
        }
        listeners.sort(Comparator.comparing(listener -> (EventPriority) listener[2]));
    }

    /** Returns whether the event was cancelled. */
    public boolean post(Event event) {
        for (Object[] listener : listeners) {
            Method method = (Method) listener[1];
            // Matching listeners still run after the event is cancelled, unlike Forge, which skips
            // those not marked to receive cancelled events.
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(listener[0], event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return event.isCanceled();
    }
}
