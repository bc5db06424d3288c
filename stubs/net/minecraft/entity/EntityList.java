// Stand-in for Minecraft's EntityList: the registry name each entity class was registered under.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class EntityList {
    private static final Map<Class<? extends Entity>, ResourceLocation> KEYS = new HashMap<>();

    public static void register(Class<? extends Entity> entityClass, ResourceLocation name) {
        KEYS.put(entityClass, name);
    }

    public static ResourceLocation func_191301_a(Entity entity) {
        return KEYS.get(entity.getClass());
    }
}
