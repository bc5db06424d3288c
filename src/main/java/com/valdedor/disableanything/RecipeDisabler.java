package com.valdedor.disableanything;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryModifiable;

/**
 * Removes crafting and furnace recipes that involve any disabled item/block (inputs or outputs),
 * plus crafting recipes disabled by name.
 *
 * Entirely defensive: best effort only, failures are logged. If the recipe registry is (or wraps)
 * an IForgeRegistryModifiable, its remove() is used; otherwise any Map fields of the registry
 * object are edited directly as a fallback.
 */
public class RecipeDisabler {

    public static void disableConfiguredRecipes() {
        try {
            // Prefer ForgeRegistries.RECIPES, falling back to the CraftingManager registry fields.
            Object registryObj = findRecipeRegistryObject();
            if (registryObj == null) {
                DisableAnythingMod.LOG.error(
                        "Disable Anything: could not locate the recipe registry on this build "
                                + "through any known method - recipes will not be removed, but "
                                + "everything else in the mod (mobs, blocks, items, mechanics, "
                                + "structures) is unaffected.");
                logStaticFields(CraftingManager.class, "CraftingManager");
                return;
            }

            if (!(registryObj instanceof Iterable)) {
                DisableAnythingMod.LOG.error(
                        "Disable Anything: found something at the recipe registry field, but it "
                                + "isn't iterable - recipes will not be removed.");
                return;
            }

            // Matches are collected first and removed afterwards, so the registry is not changed
            // while it is being iterated.
            List<IRecipe> toRemove = new ArrayList<IRecipe>();
            for (Object obj : (Iterable<?>) registryObj) {
                if (!(obj instanceof IRecipe)) {
                    continue;
                }
                IRecipe recipe = (IRecipe) obj;

                ResourceLocation name = recipe.getRegistryName();
                // Recipes without a registry name are skipped, since both removal paths look
                // recipes up by name.
                if (name == null) {
                    continue;
                }

                // A recipe disabled by name is queued without inspecting its items.
                if (DisableConfig.isRecipeDisabledByName(name.toString())) {
                    toRemove.add(recipe);
                    continue;
                }

                // Each recipe has its own try, so one recipe that throws while being inspected
                // does not stop the scan.
                try {
                    // Matches on the recipe output first, then on any ingredient's matching stacks.
                    if (ItemBlockDisabler.isDisabled(recipe.func_77571_b())) {
                        toRemove.add(recipe);
                        continue;
                    }

                    boolean matched = false;
                    // Both loops stop at the first disabled stack, so each recipe is queued at
                    // most once.
                    for (Ingredient ing : recipe.func_192400_c()) {
                        if (ing == null) {
                            continue;
                        }
                        for (ItemStack stack : ing.func_193365_a()) {
                            if (ItemBlockDisabler.isDisabled(stack)) {
                                matched = true;
                                break;
                            }
                        }
                        if (matched) {
                            break;
                        }
                    }
                    if (matched) {
                        toRemove.add(recipe);
                    }
                } catch (Throwable ignored) {
                    // Can't inspect this recipe, skip it.
                }
            }

            // On the modifiable path, every named recipe handed to remove() is counted.
            int removedCount = 0;
            Object modifiableObj = unwrapModifiableRegistry(registryObj);
            if (modifiableObj instanceof IForgeRegistryModifiable) {
                IForgeRegistryModifiable<IRecipe> modifiable =
                        (IForgeRegistryModifiable<IRecipe>) modifiableObj;
                for (IRecipe recipe : toRemove) {
                    ResourceLocation name = recipe.getRegistryName();
                    if (name != null) {
                        modifiable.remove(name);
                        removedCount++;
                    }
                }
            } else {
                // Fallback: scan every field of the actual runtime registry object without
                // filtering by field name; try every Map field found and remove the recipe from
                // any that contain it.
                for (IRecipe recipe : toRemove) {
                    if (removeFromRawRegistry(registryObj, recipe)) {
                        removedCount++;
                    }
                }

                // Field details are logged only when matches existed but the fallback removed none
                // of them.
                if (removedCount == 0 && !toRemove.isEmpty()) {
                    logInstanceFields(registryObj, "the recipe registry object (" +
                            registryObj.getClass().getName() + ")");
                }
            }

            DisableAnythingMod.LOG.info("Disable Anything: removed " + removedCount + " of "
                    + toRemove.size() + " matched crafting recipe(s).");

            // Furnace recipes.
            Map<ItemStack, ItemStack> smelting = FurnaceRecipes.func_77602_a().func_77599_b();
            // Keys are collected first and removed afterwards, for the same
            // concurrent-modification reason. Reusing the map's own key objects lets remove() find
            // them.
            List<ItemStack> smeltRemove = new ArrayList<ItemStack>();
            for (Map.Entry<ItemStack, ItemStack> entry : smelting.entrySet()) {
                // A furnace recipe is removed if either its input or its output is disabled.
                if (ItemBlockDisabler.isDisabled(entry.getKey())
                        || ItemBlockDisabler.isDisabled(entry.getValue())) {
                    smeltRemove.add(entry.getKey());
                }
            }
            for (ItemStack key : smeltRemove) {
                smelting.remove(key);
            }
            if (!smeltRemove.isEmpty()) {
                DisableAnythingMod.LOG.info("Disable Anything: removed " + smeltRemove.size()
                        + " furnace recipe(s).");
            }
        } catch (Throwable t) {
            DisableAnythingMod.LOG.error(
                    "Disable Anything: failed while removing recipes (recipes are simply not "
                            + "removed, everything else in the mod is unaffected): " + t);
        }
    }

    /**
     * Tries each known recipe-registry location in order.
     * Returns the first Iterable object found, or null.
     */
    private static Object findRecipeRegistryObject() {
        Object viaForgeRegistries = tryStaticField(
                "net.minecraftforge.registries.ForgeRegistries", "RECIPES");
        if (viaForgeRegistries instanceof Iterable) {
            return viaForgeRegistries;
        }

        Object viaCraftingManager = tryStaticField(
                "net.minecraft.item.crafting.CraftingManager", "REGISTRY");
        if (viaCraftingManager instanceof Iterable) {
            return viaCraftingManager;
        }

        // Last resort: the raw SRG field name on CraftingManager.
        Object viaSrgName = tryStaticField(
                "net.minecraft.item.crafting.CraftingManager", "field_193380_a");
        if (viaSrgName instanceof Iterable) {
            return viaSrgName;
        }

        return null;
    }

    /**
     * If registryObj is already modifiable, returns it as is. Otherwise, scans its fields
     * (including inherited ones) for an IForgeRegistryModifiable and returns that, or null.
     */
    private static Object unwrapModifiableRegistry(Object registryObj) {
        // A null registryObj fails the instanceof test and then returns null below.
        if (registryObj instanceof IForgeRegistryModifiable) {
            return registryObj;
        }
        if (registryObj == null) {
            return null;
        }
        // The first IForgeRegistryModifiable found on the runtime class or a superclass is
        // returned.
        for (Class<?> cls = registryObj.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Field f : cls.getDeclaredFields()) {
                try {
                    f.setAccessible(true);
                    Object value = f.get(registryObj);
                    if (!(value instanceof IForgeRegistryModifiable)) {
                        continue;
                    }
                    return value;
                } catch (Throwable ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Fallback for when there is no IForgeRegistryModifiable available:
     * scans every field (including private, and walking up the superclass chain) of the object
     * itself for a Map containing the recipe's registry name or the recipe object itself, and
     * removes it. Field-name-agnostic.
     */
    @SuppressWarnings("unchecked")
    private static boolean removeFromRawRegistry(Object registryObj, IRecipe recipe) {
        boolean removedAny = false;
        ResourceLocation name = recipe.getRegistryName();

        for (Class<?> cls = registryObj.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Field f : cls.getDeclaredFields()) {
                try {
                    f.setAccessible(true);
                    Object value = f.get(registryObj);
                    if (!(value instanceof Map)) {
                        continue;
                    }
                    Map<Object, Object> map = (Map<Object, Object>) value;

                    // A map keyed by registry name loses that entry here; the same map may also be
                    // checked by value below.
                    if (name != null && map.containsKey(name)) {
                        map.remove(name);
                        removedAny = true;
                    }

                    // The key is found first and removed after the loop, so the map is not changed
                    // mid-iteration. Only the first entry holding this exact recipe instance is
                    // removed from each map.
                    if (map.containsValue(recipe)) {
                        Object foundKey = null;
                        for (Map.Entry<Object, Object> entry : map.entrySet()) {
                            if (entry.getValue() == recipe) {
                                foundKey = entry.getKey();
                                break;
                            }
                        }
                        // An entry stored under a null key is not removed.
                        if (foundKey != null) {
                            map.remove(foundKey);
                            removedAny = true;
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        }

        // True if any Map field on the object or its superclasses lost an entry.
        return removedAny;
    }

    // --- Reflection Helpers ---

    private static Object tryStaticField(String className, String fieldName) {
        try {
            Class<?> cls = Class.forName(className);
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

    /** Same as logStaticFields, but for an object instance (includes inherited fields). */
    private static void logInstanceFields(Object obj, String label) {
        try {
            StringBuilder sb = new StringBuilder(
                    "Disable Anything: " + label + "'s actual instance fields on this build - ");
            // Inherited fields are included here, unlike logStaticFields.
            for (Class<?> cls = obj.getClass(); cls != null; cls = cls.getSuperclass()) {
                for (Field f : cls.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        sb.append(f.getName()).append(" (").append(f.getType().getName()).append("), ");
                    }
                }
            }
            DisableAnythingMod.LOG.error(sb.toString());
        } catch (Throwable ignored) {
            DisableAnythingMod.LOG.error(
                    "Disable Anything: could not even inspect " + label + "'s fields via reflection.");
        }
    }
}
