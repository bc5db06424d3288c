/*
 * Hides every disabled item, with all its metadata variants, from JEI's ingredient list when JEI
 * calls register on this plugin. It walks the iterable from ItemBlockDisabler.findItemRegistry,
 * skips entries that are not Item instances or that ItemBlockDisabler.isDisabled does not flag,
 * and adds a wildcard-metadata stack for each remaining item to JEI's ingredient blacklist.
 */
package com.valdedor.disableanything.jei;

import com.valdedor.disableanything.DisableAnythingMod;
import com.valdedor.disableanything.ItemBlockDisabler;

import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.ingredients.IIngredientBlacklist;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * JEI integration: removes disabled items/blocks from JEI's ingredient list.
 */
@JEIPlugin
public class DisableAnythingJeiPlugin implements IModPlugin {

    @Override
    public void register(IModRegistry registry) {
        // Any Throwable is caught and only logged, so a failure here never propagates out of
        // register.
        try {
            IJeiHelpers helpers = registry.getJeiHelpers();
            IIngredientBlacklist blacklist = helpers.getIngredientBlacklist();

            // Reuse the shared item registry lookup.
            Iterable<?> registryIterable = ItemBlockDisabler.findItemRegistry();
            // With no registry there is nothing to walk, so it logs and returns before anything is
            // blacklisted.
            if (registryIterable == null) {
                DisableAnythingMod.LOG.error("Disable Anything: could not locate the item registry to remove disabled items from JEI - the vanilla creative menu fix is unaffected.");
                return;
            }

            // Counts only blacklisted items for the summary log, not skipped entries.
            int removed = 0;
            for (Object entry : registryIterable) {
                if (!(entry instanceof Item)) {
                    continue;
                }
                Item item = (Item) entry;
                if (!ItemBlockDisabler.isDisabled(item)) {
                    continue;
                }
                // The wildcard metadata hides the item and all
                // of its meta variants.
                ItemStack stack = new ItemStack(item, 1, OreDictionary.WILDCARD_VALUE);
                blacklist.addIngredientToBlacklist(stack);
                removed++;
            }

            DisableAnythingMod.LOG.info("Disable Anything: removed " + removed + " disabled item(s) from JEI's ingredient list.");
        } catch (Throwable t) {
            DisableAnythingMod.LOG.error("Disable Anything: failed while removing disabled items from JEI: " + t);
        }
    }
}
