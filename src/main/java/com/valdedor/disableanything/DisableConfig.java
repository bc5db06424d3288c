/*
 * Loads a Forge Configuration file in initConfig, reads six string lists from their own categories
 * and normalises each into a trimmed, lowercased set. Each query method lowercases its argument
 * before testing membership and returns false for null. isStructureDisabled accepts several alias
 * keywords at once. Because the sets start empty, every query reports nothing disabled until
 * initConfig has run.
 */
package com.valdedor.disableanything;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import net.minecraftforge.common.config.Configuration;

/**
 * Reads and caches the mod's configuration: lists of disabled mobs, blocks, items, mechanics, world generation
 * features and recipes.
 */
public class DisableConfig {
	/**
	 * Kept after loading only so initConfig can save it. Queries read the sets, not this object.
	 */
	private static Configuration config;

	// Stored lowercased so comparisons against block/item/entity registry names are case-insensitive (a registry name
	// like "minecraft:stone" is already lowercase anyway, so this just avoids a silent mismatch if someone types
	// "Minecraft:Stone" in the config by mistake).
	private static Set<String> mobs = new HashSet<>();
	/**
	 * Each of these sets is replaced wholesale by initConfig, not added to, so calling it again
	 * reloads the lists from scratch.
	 */
	private static Set<String> blocks = new HashSet<>();
	private static Set<String> items = new HashSet<>();
	private static Set<String> mechanics = new HashSet<>();
	private static Set<String> structures = new HashSet<>();
	private static Set<String> recipes = new HashSet<>();

	/**
	 * Each getStringList call creates its list with an empty default if the file lacks it, so a
	 * first run disables nothing.
	 */
	public static void initConfig(File configFile) {
		config = new Configuration(configFile);
		config.load();

		config.setCategoryComment("mobs", "Entity registry names that should never be allowed to spawn or join the world, e.g. minecraft:pig");
		mobs = toLowerSet(config.getStringList("mobs", "mobs", new String[0],
				"One entity registry name per line.\nSyntax: modid:entity_name"));

		config.setCategoryComment("blocks",
				"Block registry names to stop generating and stop being placeable, e.g. minecraft:stone or\n" +
				"minecraft:dirt.\n");
		blocks = toLowerSet(config.getStringList("blocks", "blocks", new String[0],
				"One block registry name per line.\nSyntax: modid:block_name"));

		config.setCategoryComment("items",
				"Item registry names to disable (non-block items, or an item form you want disabled without touching the\n" +
				"block - most of the time what you want is the blocks category above instead).\n" +
				"Disabled items can't be crafted, dropped, or picked up.");
		items = toLowerSet(config.getStringList("items", "items", new String[0],
				"One item registry name per line, e.g. minecraft:wheat\nSyntax: modid:item_name"));

		config.setCategoryComment("mechanics", "Gameplay mechanics to switch off. Supported keywords:\n\n" +
				"hunger: no starvation damage, food stays topped up and the hunger bar is hidden from the HUD\n" +
				"exp: experience orbs never spawn");
		mechanics = toLowerSet(config.getStringList("mechanics", "mechanics", new String[0], "One keyword per line."));

		config.setCategoryComment("structures", "World generation features to stop from ever generating. Supported keywords:\n\n" +
				"Structures:\n" +
				"cave (or caves), mineshaft, nether_bridge (or fortress), nether_cave, ocean_monument (or monument),\n" +
				"ravine, stronghold, village, end_city, woodland_mansion (or mansion), witch_hut, igloo,\n" +
				"desert_pyramid (or pyramid), jungle_temple\n\n" +
				"Decoration:\n" +
				"flowers, grass, trees, mushrooms, big_mushrooms, reeds, pumpkins, cactus, lakes, dead_bush, lily_pad,\n" +
				"clay, sand, desert_well, fossils");
		structures = toLowerSet(config.getStringList("structures", "structures", new String[0], "One keyword per line."));

		config.setCategoryComment("recipes",
				"Recipe registry names to remove directly, e.g. minecraft:bread.\n" +
				"Any recipe that uses or produces a disabled block/item above is also removed automatically - you don't\n" +
				"need to list those separately.");
		recipes = toLowerSet(config.getStringList("recipes", "recipes", new String[0],
				"One recipe registry name per line.\nSyntax: modid:recipe_name"));

		// On a first run the new empty lists and comments mark the config changed, which writes
		// the file. Later loads of an unchanged file skip the save.
		if (config.hasChanged()) {
			config.save();
		}
	}

	/**
	 * Null and blank entries are dropped and duplicates collapse. For example, "  Minecraft:Pig "
	 * and "minecraft:pig" both become the single entry "minecraft:pig".
	 */
	private static Set<String> toLowerSet(String[] array) {
		Set<String> set = new HashSet<>();
		for (String s : array) {
			if (s == null) {
				continue;
			}
			String trimmed = s.trim();
			if (!trimmed.isEmpty()) {
				set.add(trimmed.toLowerCase());
			}
		}
		return set;
	}

	public static boolean isMobDisabled(String registryName) {
		return registryName != null && mobs.contains(registryName.toLowerCase());
	}

	public static boolean isBlockDisabled(String registryName) {
		return registryName != null && blocks.contains(registryName.toLowerCase());
	}

	/**
	 * Lets both chunk sweeps return before scanning any blocks.
	 */
	public static boolean hasDisabledBlocks() {
		return !blocks.isEmpty();
	}

	public static boolean isItemDisabled(String registryName) {
		return registryName != null && items.contains(registryName.toLowerCase());
	}

	public static boolean isMechanicDisabled(String keyword) {
		return keyword != null && mechanics.contains(keyword.toLowerCase());
	}

	/**
	 * Returns true on the first matching keyword. An empty argument list or all-null keywords
	 * return false.
	 */
	public static boolean isStructureDisabled(String... keywords) {
		for (String keyword : keywords) {
			if (keyword != null && structures.contains(keyword.toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	public static boolean isRecipeDisabledByName(String registryName) {
		return registryName != null && recipes.contains(registryName.toLowerCase());
	}

	/**
	 * Prints each set's size and contents, so a typo in the config shows up in the log right after
	 * loading.
	 */
	public static void logSummary() {
		DisableAnythingMod.LOG.info("Disable Anything: config loaded - "
				+ mobs.size() + " mob(s) " + mobs + ", "
				+ blocks.size() + " block(s) " + blocks + ", "
				+ items.size() + " item(s) " + items + ", "
				+ mechanics.size() + " mechanic(s) " + mechanics + ", "
				+ structures.size() + " structure keyword(s) " + structures + ", "
				+ recipes.size() + " recipe(s) " + recipes + ".");
	}
}
