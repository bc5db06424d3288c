package com.valdedor.disableanything;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Prevents placing, dropping (from blocks and mobs), and picking up any disabled blocks/items.
 *
 * Also hides disabled content from the creative menu by clearing the creative tab of each
 * disabled block and item, found by iterating the block and item registries located via
 * reflection.
 *
 * The creative-menu hiding is wrapped defensively: if anything fails, an error is logged and
 * the rest of the game is left untouched.
 */
public class ItemBlockDisabler {

    /**
     * Cancelling stops the block from being placed, so a disabled block never enters the world by
     * this route.
     */
    @SubscribeEvent
    public void onPlace(BlockEvent.PlaceEvent event) {
        if (isDisabled(event.getPlacedBlock().func_177230_c())) {
            event.setCanceled(true);
        }
    }

    /**
     * Multi-block placements come through their own event and are checked the same way.
     */
    @SubscribeEvent
    public void onMultiPlace(BlockEvent.MultiPlaceEvent event) {
        if (isDisabled(event.getPlacedBlock().func_177230_c())) {
            event.setCanceled(true);
        }
    }

    /**
     * Removal goes through the iterator because removing from the list inside a for-each would
     * throw ConcurrentModificationException.
     */
    @SubscribeEvent
    public void onHarvestDrops(BlockEvent.HarvestDropsEvent event) {
        Iterator<ItemStack> it = event.getDrops().iterator();
        while (it.hasNext()) {
            if (isDisabled(it.next())) {
                it.remove();
            }
        }
    }

    /**
     * Matching drops are removed from the list, so they never spawn.
     */
    @SubscribeEvent
    public void onLivingDrops(LivingDropsEvent event) {
        Iterator<EntityItem> it = event.getDrops().iterator();
        while (it.hasNext()) {
            if (isDisabled(it.next().func_92059_d())) {
                it.remove();
            }
        }
    }

    /**
     * Cancelling blocks only the pickup; the item entity stays in the world.
     */
    @SubscribeEvent
    public void onPickup(EntityItemPickupEvent event) {
        if (isDisabled(event.getItem().func_92059_d())) {
            event.setCanceled(true);
        }
    }

    // --- Shared Disabled Logic ---

    /** Direct stack check (used by the crafting recipe filter and by this class's own listeners). */
    public static boolean isDisabled(ItemStack stack) {
        // Null and empty stacks are never disabled, and are checked before the stack's item is
        // read.
        if (stack == null || stack.func_190926_b()) {
            return false;
        }
        return isDisabled(stack.func_77973_b());
    }

    /**
     * Item check. Disabled if the item's own registry name is listed, or if it's an ItemBlock
     * whose block is disabled.
     */
    public static boolean isDisabled(Item item) {
        if (item == null) {
            return false;
        }
        // An item with no registry name cannot be disabled by name, but an ItemBlock can still be
        // disabled through its block.
        ResourceLocation registryName = item.getRegistryName();
        if (registryName != null && DisableConfig.isItemDisabled(registryName.toString())) {
            return true;
        }
        if (item instanceof ItemBlock) {
            return isDisabled(((ItemBlock) item).func_179223_d());
        }
        return false;
    }

    public static boolean isDisabled(Block block) {
        if (block == null) {
            return false;
        }
        // A block with no registry name is never disabled.
        ResourceLocation registryName = block.getRegistryName();
        return registryName != null && DisableConfig.isBlockDisabled(registryName.toString());
    }

    /**
     * Removes disabled blocks and items from the creative menu (by clearing their creative tab).
     *
     * Blocks are handled first, then items; for an ItemBlock the tab of its block is cleared
     * as well.
     *
     * Everything here is best-effort: if a registry can't be found on a given build, it's
     * logged and skipped; the other half, and the core place/drop/pickup prevention above,
     * keep working regardless.
     */
    public static void hideDisabledFromCreative() {
        // This catches Throwable, so linkage and reflection errors cannot escape. An exception
        // thrown out of hideBlocks() skips hideItems(); a registry that is not found only logs and
        // returns, so the other half still runs.
        try {
            hideBlocks();
            hideItems();
        } catch (Throwable t) {
            DisableAnythingMod.LOG.error(
                    "Disable Anything: failed while hiding disabled content from the creative menu: " + t);
        }
    }

    private static void hideBlocks() {
        Iterable<?> registry = findIterableField(
                "net.minecraftforge.registries.ForgeRegistries", "BLOCKS",
                "net.minecraft.block.Block", "REGISTRY",
                "net.minecraft.block.Block", "field_149771_c");
        if (registry == null) {
            DisableAnythingMod.LOG.error("Disable Anything: could not locate the block registry to "
                    + "hide disabled blocks from creative - place/drop/pickup prevention is unaffected.");
            logStaticFields(net.minecraft.block.Block.class, "Block");
            return;
        }

        // If the located object wraps an IForgeRegistry, that wrapped registry is iterated
        // instead.
        registry = preferDelegateRegistry(registry);

        int hidden = 0;
        for (Object obj : registry) {
            if (obj instanceof Block && isDisabled((Block) obj)) {
                // Each block has its own try, so one failure does not stop the loop. Only
                // successful clears are counted.
                try {
                    Block block = (Block) obj;
                    block.func_149647_a(null);
                    hidden++;
                } catch (Throwable e) {
                    // Skip this one.
                }
            }
        }
        DisableAnythingMod.LOG.info("Disable Anything: hid " + hidden
                + " disabled block(s) from the creative menu.");
    }

    /**
     * Returns null if no candidate location holds an Iterable.
     */
    public static Iterable<?> findItemRegistry() {
        Iterable<?> registry = findIterableField(
                "net.minecraftforge.registries.ForgeRegistries", "ITEMS",
                "net.minecraft.item.Item", "REGISTRY",
                "net.minecraft.item.Item", "field_150901_e");
        if (registry == null) {
            return null;
        }
        return preferDelegateRegistry(registry);
    }

    private static void hideItems() {
        Iterable<?> registry = findItemRegistry();
        if (registry == null) {
            DisableAnythingMod.LOG.error("Disable Anything: could not locate the item registry to "
                    + "hide disabled items from creative - place/drop/pickup prevention is unaffected.");
            logStaticFields(net.minecraft.item.Item.class, "Item");
            return;
        }
        int hidden = 0;
        for (Object obj : registry) {
            // isDisabled() here checks both the item's own name AND whether it's a block-item
            // for a disabled block.
            if (obj instanceof Item && isDisabled((Item) obj)) {
                try {
                    Item item = (Item) obj;
                    item.func_77637_a(null);
                    // The block's tab is cleared as well. A block whose item is disabled only by
                    // name is therefore hidden too, even if the block itself is not listed.
                    if (item instanceof ItemBlock) {
                        ((ItemBlock) item).func_179223_d().func_149647_a(null);
                    }
                    hidden++;
                } catch (Throwable e) {
                    // Skip this one.
                }
            }
        }
        DisableAnythingMod.LOG.info("Disable Anything: hid " + hidden
                + " disabled item(s) from the creative menu.");
    }

    /**
     * If the given registry object holds an IForgeRegistry in one of its fields (including
     * inherited ones), returns that instead; otherwise returns the registry unchanged.
     */
    private static Iterable<?> preferDelegateRegistry(Iterable<?> registry) {
        if (registry == null) {
            return null;
        }
        // Fields are searched from the runtime class up through its superclasses, and the first
        // IForgeRegistry found wins. Fields that cannot be made accessible or read are skipped.
        for (Class<?> cls = registry.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Field f : cls.getDeclaredFields()) {
                try {
                    f.setAccessible(true);
                    Object value = f.get(registry);
                    if (!(value instanceof IForgeRegistry)) {
                        continue;
                    }
                    return (Iterable<?>) value;
                } catch (Throwable ignored) {
                }
            }
        }
        return registry;
    }

    // --- Reflection Helpers ---

    /**
     * Tries the ForgeRegistries accessor first, then the older-style registry field, then the
     * raw SRG field name. Returns the first one that is an Iterable, or null if nothing matches.
     */
    private static Iterable<?> findIterableField(String forgeRegistriesClass, String forgeRegistriesField,
            String registryClass, String registryField, String srgClass, String srgField) {
        // A value that exists but is not Iterable counts as not found, and the next location is
        // tried.
        Object value = tryStaticField(forgeRegistriesClass, forgeRegistriesField);
        if (value instanceof Iterable) {
            return (Iterable<?>) value;
        }

        value = tryStaticField(registryClass, registryField);
        if (value instanceof Iterable) {
            return (Iterable<?>) value;
        }

        value = tryStaticField(srgClass, srgField);
        if (value instanceof Iterable) {
            return (Iterable<?>) value;
        }

        return null;
    }

    private static Object tryStaticField(String className, String fieldName) {
        try {
            Class<?> cls = Class.forName(className);
            // getField only finds public fields. A missing class, a missing field or a read
            // failure all give null.
            Field field = cls.getField(fieldName);
            return field.get(null);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /** Logs an error line listing the given class's actual static fields, for diagnosing other builds. */
    private static void logStaticFields(Class<?> cls, String label) {
        try {
            StringBuilder sb = new StringBuilder(
                    "Disable Anything: " + label + "'s actual static fields on this build - ");
            // Only fields declared on this class are listed, not inherited ones.
            for (Field f : cls.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    sb.append(f.getName()).append(" (").append(f.getType().getName()).append("), ");
                }
            }
            DisableAnythingMod.LOG.error(sb.toString());
        } catch (Throwable ignored) {
            DisableAnythingMod.LOG.error(
                    "Disable Anything: could not even inspect " + label + "'s fields via reflection.");
        }
    }
}
