/*
 * Checks each rule the mod enforces by writing a config into a temporary folder, registering the
 * example's content, loading the mod and then posting events or reading back generators,
 * registries and world blocks. start is the setup used by every test except the first. newGen asks
 * the terrain bus which generator replaces the shared vanilla one. Tests that call start more than
 * once rely on each later config taking the place of the earlier one.
 */
package com.valdedor.disableanything;

import static com.valdedor.disableanything.example.DisableAnythingExample.block;
import static com.valdedor.disableanything.example.DisableAnythingExample.names;
import static com.valdedor.disableanything.example.DisableAnythingExample.stack;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static net.minecraftforge.common.MinecraftForge.TERRAIN_GEN_BUS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.valdedor.disableanything.example.DisableAnythingExample;
import com.valdedor.disableanything.jei.DisableAnythingJeiPlugin;
import com.valdedor.disableanything.world.gen.MapGenCaveEmpty;
import com.valdedor.disableanything.world.gen.MapGenEmpty;
import com.valdedor.disableanything.world.gen.MapGenEndCityEmpty;
import com.valdedor.disableanything.world.gen.MapGenFortressEmpty;
import com.valdedor.disableanything.world.gen.MapGenMineshaftEmpty;
import com.valdedor.disableanything.world.gen.MapGenOceanMonumentEmpty;
import com.valdedor.disableanything.world.gen.MapGenScatteredFeaturesEmpty;
import com.valdedor.disableanything.world.gen.MapGenStrongholdEmpty;
import com.valdedor.disableanything.world.gen.MapGenVillageEmpty;
import com.valdedor.disableanything.world.gen.MapGenWoodlandMansionEmpty;

import mezz.jei.api.ingredients.IIngredientBlacklist;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.MapGenBase;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.terraingen.ChunkGeneratorEvent;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.event.terraingen.InitMapGenEvent;
import net.minecraftforge.event.terraingen.InitMapGenEvent.EventType;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each job of the mod, driven as the game drives it: the config file is written, the mod is loaded (preInit, then
 * postInit over freshly registered content) and the game's events are posted on the bus the game uses.
 *
 * Only the hunger test loads the mod on a client, and it checks the server first, since the game's event bus keeps
 * every handler registered for the rest of the run.
 */
public class DisableAnythingModTest {
    /**
     * A fresh temporary folder per test, so no config file carries over from one test to the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Passed as the default in every map-gen event; comparing the result to it by identity shows
     * whether the mod replaced the generator.
     */
    private final MapGenBase vanilla = new MapGenBase();

    /** Loads the mod with a config holding the given lists, each written as "category=entry,entry". */
    private void start(Side side, String... lists) throws IOException {
        // The same file name is used on every call, so each start overwrites the config written by
        // any earlier start in the same test.
        File configFile = new File(folder.getRoot(), "disable-anything.cfg");
        StringBuilder config = new StringBuilder();
        for (String list : lists) {
            // A limit of 2 splits only at the first equals sign, keeping everything after it as
            // the entry list.
            String[] parts = list.split("=", 2);
            // Writes the category in Forge's config syntax with one entry per line; for example
            // mobs=a,b becomes a mobs block whose S:mobs list holds a and b on their own lines
            // before the closing marks.
            config.append(parts[0]).append(" {\n    S:").append(parts[0]).append(" <\n")
                    .append(parts[1].replace(',', '\n')).append("\n     >\n}\n");
        }
        Files.write(configFile.toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
        // Registering again before each load gives postInit fresh blocks, items, tabs and recipes,
        // undoing removals made by an earlier start.
        DisableAnythingExample.registerContent();
        DisableAnythingMod mod = new DisableAnythingMod();
        mod.preInit(new FMLPreInitializationEvent(configFile, side));
        mod.postInit(new FMLPostInitializationEvent());
    }

    private MapGenBase newGen(EventType type) {
        InitMapGenEvent event = new InitMapGenEvent(type, vanilla);
        TERRAIN_GEN_BUS.post(event);
        return event.getNewGen();
    }

    // Config

    @Test
    public void firstStartWritesEveryCategoryWithItsComment() throws IOException {
        // The path sits in a folder that does not exist yet and start is not used, so the file
        // read afterwards can only be one that preInit wrote.
        File configFile = new File(folder.getRoot(), "config/disable-anything.cfg");
        new DisableAnythingMod().preInit(new FMLPreInitializationEvent(configFile, Side.SERVER));

        String written = new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8);
        // Each pair holds a category name and a fragment of the comment expected to be written
        // with it.
        String[][] categories = { { "mobs", "# Entity registry names" }, { "blocks", "# Block registry names" },
                { "items", "# Item registry names" }, { "mechanics", "# hunger: no starvation damage" },
                { "structures", "# desert_pyramid (or pyramid)" }, { "recipes", "# Recipe registry names" } };
        for (String[] category : categories) {
            // Both the category header and its string-list line must appear for every category.
            assertTrue(category[0], written.contains(category[0] + " {\n") && written.contains("S:" + category[0] + " <"));
            assertTrue(category[1], written.contains(category[1]));
        }
    }

    @Test
    public void listsAreReadBackTrimmedCaseInsensitiveAndWithoutBlanks() throws IOException {
        // Entries carry surrounding spaces, mixed case and a blank entry between commas, to check
        // that each is trimmed, matching ignores case on both sides and blanks are dropped.
        start(Side.SERVER, "mobs=  Minecraft:Zombie  ,   ,minecraft:creeper");

        assertTrue(DisableConfig.isMobDisabled("minecraft:zombie"));
        assertTrue(DisableConfig.isMobDisabled("MINECRAFT:CREEPER"));
        // Even with a blank entry in the file, the empty name must not count as disabled.
        assertFalse(DisableConfig.isMobDisabled(""));
        assertFalse(DisableConfig.isMobDisabled("minecraft:pig"));
    }

    // Mobs and experience orbs

    @Test
    public void listedMobsNeverJoinTheWorld() throws IOException {
        start(Side.SERVER, "mobs=minecraft:zombie");
        // The false flag makes a server world; joining needs no biome provider, so null is passed.
        World world = new World(false, null);
        EntityLiving zombie = new EntityLiving(world) { };
        EntityLiving pig = new EntityLiving(world) { };
        EntityList.register(zombie.getClass(), new ResourceLocation("minecraft:zombie"));
        EntityList.register(pig.getClass(), new ResourceLocation("minecraft:pig"));

        // post returns true when a listener cancelled the join.
        assertTrue(EVENT_BUS.post(new EntityJoinWorldEvent(zombie)));
        assertFalse(EVENT_BUS.post(new EntityJoinWorldEvent(pig)));
    }

    @Test
    public void experienceOrbsNeverJoinTheWorldWhileExpIsOff() throws IOException {
        start(Side.SERVER, "mechanics=exp");
        assertTrue(EVENT_BUS.post(new EntityJoinWorldEvent(new EntityXPOrb(null))));

        // The second start rewrites the config with hunger only, and the orb must then be allowed,
        // so the newer config replaces the earlier one instead of adding to it.
        start(Side.SERVER, "mechanics=hunger");
        assertFalse(EVENT_BUS.post(new EntityJoinWorldEvent(new EntityXPOrb(null))));
    }

    // Hunger

    @Test
    public void hungerOffStopsStarvationKeepsFoodUpAndHidesTheFoodBarOnAClientOnly() throws IOException {
        start(Side.SERVER, "mechanics=hunger");
        // Only this damage source is expected to be cancelled; the fall damage after it must still
        // go through.
        assertTrue(EVENT_BUS.post(new LivingHurtEvent(DamageSource.field_76366_f)));
        assertFalse(EVENT_BUS.post(new LivingHurtEvent(new DamageSource("fall"))));

        // One player in a server world and one in a client world each start at 5 and get one
        // end-of-tick event.
        EntityPlayer player = new EntityPlayer(new World(false, null));
        EntityPlayer clientPlayer = new EntityPlayer(new World(true, null));
        for (EntityPlayer each : Arrays.asList(player, clientPlayer)) {
            each.func_71024_bL().func_75114_a(5);
            EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, each));
        }
        // The server player is expected at 20 after that single tick, while the client player
        // stays at 5.
        assertEquals(20, player.func_71024_bL().func_75116_a());
        assertEquals("the server keeps food up, not the client", 5, clientPlayer.func_71024_bL().func_75116_a());

        RenderGameOverlayEvent.ElementType food = RenderGameOverlayEvent.ElementType.FOOD;
        // Every start so far in this test was a server start, so the overlay event must not be
        // cancelled yet.
        assertFalse("no food bar on a server", EVENT_BUS.post(new RenderGameOverlayEvent.Pre(food)));
        start(Side.CLIENT, "mechanics=hunger");
        // After the client start the same FOOD overlay event is expected to be cancelled.
        assertTrue(EVENT_BUS.post(new RenderGameOverlayEvent.Pre(food)));
    }

    // Structures

    @Test
    public void eachStructureKeywordAndAliasSwapsInItsEmptyGenerator() throws Exception {
        // Each row holds a keyword, the map-gen type it targets and the class expected for that
        // type; pairs such as cave and caves or fortress and nether_bridge check that aliases pick
        // the same class.
        Object[][] keywords = { { "cave", EventType.CAVE, MapGenCaveEmpty.class },
                { "caves", EventType.CAVE, MapGenCaveEmpty.class },
                { "mineshaft", EventType.MINESHAFT, MapGenMineshaftEmpty.class },
                { "nether_bridge", EventType.NETHER_BRIDGE, MapGenFortressEmpty.class },
                { "fortress", EventType.NETHER_BRIDGE, MapGenFortressEmpty.class },
                { "nether_cave", EventType.NETHER_CAVE, MapGenEmpty.class },
                { "ocean_monument", EventType.OCEAN_MONUMENT, MapGenOceanMonumentEmpty.class },
                { "monument", EventType.OCEAN_MONUMENT, MapGenOceanMonumentEmpty.class },
                { "ravine", EventType.RAVINE, MapGenEmpty.class },
                { "stronghold", EventType.STRONGHOLD, MapGenStrongholdEmpty.class },
                { "village", EventType.VILLAGE, MapGenVillageEmpty.class },
                { "end_city", EventType.END_CITY, MapGenEndCityEmpty.class },
                { "woodland_mansion", EventType.WOODLAND_MANSION, MapGenWoodlandMansionEmpty.class },
                { "mansion", EventType.WOODLAND_MANSION, MapGenWoodlandMansionEmpty.class } };
        for (Object[] keyword : keywords) {
            // Each keyword gets its own start, so only that one structure is listed while every
            // type is checked.
            start(Side.SERVER, "structures=" + keyword[0]);
            for (EventType type : EventType.values()) {
                MapGenBase gen = newGen(type);
                if (type == keyword[1]) {
                    assertEquals(keyword[0].toString(), keyword[2], gen.getClass());
                } else if (type != EventType.SCATTERED_FEATURE) {
                    assertSame(keyword[0] + " leaves " + type, vanilla, gen);
                }
            }
        }
        for (Object[] keyword : keywords) {
            // Each class is built through its no-argument constructor by reflection, so every
            // class in the table must have one.
            MapGenBase gen = ((Class<?>) keyword[2]).asSubclass(MapGenBase.class).newInstance();
            // The two plain generators are skipped; each structure generator must refuse chunk
            // 0,0, checked by calling its overridden method by name.
            if (!(gen instanceof MapGenEmpty || gen instanceof MapGenCaveEmpty)) {
                assertEquals(keyword[0].toString(), false, gen.getClass().getMethod("func_75047_a", int.class, int.class).invoke(gen, 0, 0));
            }
        }
    }

    @Test
    public void eachScatteredFeatureIsRefusedOnlyInItsOwnBiomes() throws IOException {
        // Each row is a keyword followed by the biomes where that feature is expected to be
        // refused; pyramid is an alias with the same biomes as desert_pyramid.
        Object[][] features = { { "witch_hut", Biomes.field_76780_h },
                { "desert_pyramid", Biomes.field_76769_d, Biomes.field_76786_s },
                { "pyramid", Biomes.field_76769_d, Biomes.field_76786_s },
                { "igloo", Biomes.field_76774_n, Biomes.field_150584_S },
                { "jungle_temple", Biomes.field_76782_w, Biomes.field_76792_x } };
        // The list ends with a new Biome that belongs to no row, so every feature is expected to
        // allow chunks there.
        Biome[] biomes = { Biomes.field_76780_h, Biomes.field_76769_d, Biomes.field_76786_s, Biomes.field_76774_n,
                Biomes.field_150584_S, Biomes.field_76782_w, Biomes.field_76792_x, new Biome() };
        for (Object[] feature : features) {
            start(Side.SERVER, "structures=" + feature[0]);
            MapGenScatteredFeaturesEmpty gen = (MapGenScatteredFeaturesEmpty) newGen(EventType.SCATTERED_FEATURE);
            // Two events must give two instances, so no generator is shared between worlds.
            assertNotSame("each world keeps its own structures", gen, newGen(EventType.SCATTERED_FEATURE));
            for (int i = 0; i < biomes.length; i++) {
                // The generator is run over a single-biome world first, and the chunk check that
                // follows is expected to use that biome.
                gen.func_186125_a(new World(false, new BiomeProvider(biomes[i])), 0, 0, new ChunkPrimer());
                // The row also holds the keyword string, but a string never equals a biome, so
                // contains matches only the listed biomes.
                boolean own = Arrays.asList(feature).contains(biomes[i]);
                // Traced for witch_hut: only the first of the eight biomes is in its row, so the
                // check must return false there and true for the other seven.
                assertEquals(feature[0] + " in biome " + i, !own, gen.func_75047_a(2, 3));
            }
        }
    }

    // Decoration

    @Test
    public void listedDecorationIsDenied() throws IOException {
        // trees is expected to deny the TREE decoration event and lakes the LAKE population event,
        // though both are listed under structures.
        start(Side.SERVER, "structures=trees,lakes");
        DecorateBiomeEvent.Decorate tree = new DecorateBiomeEvent.Decorate(DecorateBiomeEvent.Decorate.EventType.TREE);
        DecorateBiomeEvent.Decorate flowers = new DecorateBiomeEvent.Decorate(DecorateBiomeEvent.Decorate.EventType.FLOWERS);
        PopulateChunkEvent.Populate lake = new PopulateChunkEvent.Populate(PopulateChunkEvent.Populate.EventType.LAKE);
        PopulateChunkEvent.Populate dungeon = new PopulateChunkEvent.Populate(PopulateChunkEvent.Populate.EventType.DUNGEON);
        TERRAIN_GEN_BUS.post(tree);
        TERRAIN_GEN_BUS.post(flowers);
        TERRAIN_GEN_BUS.post(lake);
        TERRAIN_GEN_BUS.post(dungeon);

        assertEquals(Event.Result.DENY, tree.getResult());
        // Unlisted types stay at DEFAULT rather than being set to ALLOW.
        assertEquals(Event.Result.DEFAULT, flowers.getResult());
        assertEquals("lakes are placed while populating", Event.Result.DENY, lake.getResult());
        assertEquals(Event.Result.DEFAULT, dungeon.getResult());
    }

    // Blocks in new terrain

    @Test
    public void listedBlocksAreClearedFromNewTerrainAndFromPopulatedChunksOnTheServer() throws IOException {
        start(Side.SERVER, "blocks=minecraft:cobblestone");
        ChunkPrimer primer = new ChunkPrimer();
        // Cobblestone and stone sit in the same column one block apart, so one event shows a
        // listed block turned to air while its neighbour stays.
        primer.func_177855_a(3, 10, 4, block("minecraft:cobblestone").func_176223_P());
        primer.func_177855_a(3, 11, 4, block("minecraft:stone").func_176223_P());
        EVENT_BUS.post(new ChunkGeneratorEvent.ReplaceBiomeBlocks(primer));
        assertSame(Blocks.field_150350_a, primer.func_177856_a(3, 10, 4).func_177230_c());
        assertSame(block("minecraft:stone"), primer.func_177856_a(3, 11, 4).func_177230_c());

        World server = new World(false, null);
        World client = new World(true, null);
        // At x 19 and z 20 the position falls in the second 16-block chunk on each axis, chunk
        // 1,1, which is the chunk the Post event names.
        BlockPos pos = new BlockPos(16 + 3, 70, 16 + 4);
        for (World world : Arrays.asList(server, client)) {
            world.func_180501_a(pos, block("minecraft:cobblestone").func_176223_P(), 2);
            EVENT_BUS.post(new PopulateChunkEvent.Post(world, 1, 1));
        }
        assertSame(Blocks.field_150350_a, server.func_180495_p(pos).func_177230_c());
        // The client world still holds the cobblestone, so population clears blocks only on the
        // server.
        assertSame(block("minecraft:cobblestone"), client.func_180495_p(pos).func_177230_c());
    }

    // Placing, drops, pickup and the creative menu

    @Test
    public void listedBlocksAndItemsCannotBePlacedDroppedOrPickedUp() throws IOException {
        start(Side.SERVER, "blocks=minecraft:cobblestone", "items=minecraft:bread");
        assertTrue(EVENT_BUS.post(new BlockEvent.PlaceEvent(block("minecraft:cobblestone").func_176223_P())));
        assertTrue(EVENT_BUS.post(new BlockEvent.MultiPlaceEvent(block("minecraft:cobblestone").func_176223_P())));
        assertFalse(EVENT_BUS.post(new BlockEvent.PlaceEvent(block("minecraft:stone").func_176223_P())));

        // The cobblestone item is an ItemBlock, disabled through its block.
        List<ItemStack> blockDrops = new ArrayList<>(Arrays.asList(stack("minecraft:cobblestone"), stack("minecraft:stone")));
        // The list is an ArrayList so it can shrink; only stone is expected to remain.
        EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(blockDrops));
        assertEquals("minecraft:stone", names(blockDrops));

        List<EntityItem> mobDrops = new ArrayList<>(Arrays.asList(
                new EntityItem(null, stack("minecraft:bread")), new EntityItem(null, stack("minecraft:wheat"))));
        EVENT_BUS.post(new LivingDropsEvent(mobDrops));
        // Bread was first in the list, so once it is removed the first remaining drop is expected
        // to be wheat.
        assertEquals("minecraft:wheat", names(Arrays.asList(mobDrops.get(0).func_92059_d())));

        // Picking up a listed item is cancelled, while an unlisted one goes through.
        assertTrue(EVENT_BUS.post(new EntityItemPickupEvent(new EntityItem(null, stack("minecraft:bread")))));
        assertFalse(EVENT_BUS.post(new EntityItemPickupEvent(new EntityItem(null, stack("minecraft:wheat")))));
    }

    @Test
    public void disabledBlocksAndItemsLeaveTheCreativeMenu() throws IOException {
        // Glass is listed as an item even though it is a block's item form, to check that the
        // block leaves the menu with it.
        start(Side.SERVER, "blocks=minecraft:cobblestone", "items=minecraft:bread,minecraft:glass");

        // A null tab, for a block or an item, is what the example reads as absence from the
        // creative menu.
        assertNull(block("minecraft:cobblestone").func_149708_J());
        assertNull(stack("minecraft:bread").func_77973_b().func_77640_w());
        assertNull("an ItemBlock's block leaves with it", block("minecraft:glass").func_149708_J());
        assertNotNull(stack("minecraft:wheat").func_77973_b().func_77640_w());
    }

    // Recipes

    @Test
    public void recipesListedByNameOrUsingOrMakingDisabledContentAreRemoved() throws IOException {
        // The lists are chosen so that three of the four crafting recipes and two of the three
        // furnace pairs each fall to a different rule, leaving one of each.
        start(Side.SERVER, "blocks=minecraft:cobblestone,minecraft:glass", "items=minecraft:bread",
                "recipes=minecraft:coarse_dirt");

        List<String> crafting = new ArrayList<>();
        for (IRecipe recipe : ForgeRegistries.RECIPES) {
            crafting.add(recipe.getRegistryName().toString());
        }
        // coarse_dirt by name, bread by output, cobblestone_wall by ingredient.
        assertEquals(Arrays.asList("minecraft:stonebrick"), crafting);
        // cobblestone -> stone by input, sand -> glass by output.
        assertEquals(1, FurnaceRecipes.func_77602_a().func_77599_b().size());
        // The surviving key is compared through names, so the check looks at registry names rather
        // than stack objects.
        assertEquals("minecraft:stonebrick", names(new ArrayList<>(FurnaceRecipes.func_77602_a().func_77599_b().keySet())));
    }

    // JEI

    @Test
    public void disabledItemsAndAllTheirVariantsAreBlacklistedFromJei() throws IOException {
        start(Side.SERVER, "blocks=minecraft:cobblestone", "items=minecraft:bread");
        List<ItemStack> hidden = new ArrayList<>();
        new DisableAnythingJeiPlugin().register(() -> () -> new IIngredientBlacklist() {
            @Override
            public <V> void addIngredientToBlacklist(V ingredient) {
                hidden.add((ItemStack) ingredient);
            }
        });

        // Cobblestone is expected first and bread second, one entry each, with nothing for
        // unlisted content.
        assertEquals("minecraft:cobblestone, minecraft:bread", names(hidden));
        // The hidden stack carries OreDictionary's wildcard value, which Forge uses to stand for
        // every variant of an item.
        assertEquals(OreDictionary.WILDCARD_VALUE, hidden.get(0).func_77960_j());
    }
}
