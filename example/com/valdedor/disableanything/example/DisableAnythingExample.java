/*
 * Runs the mod end to end outside the game and prints each outcome. main registers a small set of
 * blocks, items and recipes, then loads the mod from a config file through preInit and postInit.
 * It hands the JEI plugin a blacklist that records names, then posts the events the game would
 * post on Forge's main and terrain buses. For each event it prints whether it was cancelled or
 * denied, or what it left behind. The registry lookups and Recipe are shared with the tests, which
 * keep the same order of content, preInit, postInit, then events.
 */
package com.valdedor.disableanything.example;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import com.valdedor.disableanything.DisableAnythingMod;
import com.valdedor.disableanything.jei.DisableAnythingJeiPlugin;
import com.valdedor.disableanything.world.gen.MapGenScatteredFeaturesEmpty;

import mezz.jei.api.ingredients.IIngredientBlacklist;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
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
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static net.minecraftforge.common.MinecraftForge.TERRAIN_GEN_BUS;

/**
 * Plays the game's and JEI's part: registers a little content, loads the mod as Forge would, hands its JEI plugin a
 * blacklist, then fires each event the mod listens to and prints what the mod decided.
 */
public class DisableAnythingExample {
    /**
     * One tab shared by every registered block and item, so each starts out in the creative menu
     * and the listing at the end shows which ones the mod took out.
     */
    private static final CreativeTabs TAB = new CreativeTabs("example");

    public static void main(String[] args) {
        // The first argument, if given, names the config folder; without one the file lives under
        // run/config relative to the working directory.
        File configFile = new File(args.length > 0 ? args[0] : "run/config", "disable-anything.cfg");
        // Checked before preInit, because the test shows preInit writing the file on a first
        // start, after which it would always exist.
        boolean firstRun = !configFile.exists();
        // Registration comes before the mod is built so that postInit finds the blocks, items and
        // recipes it is meant to strip.
        registerContent();
        DisableAnythingMod mod = new DisableAnythingMod();
        mod.preInit(new FMLPreInitializationEvent(configFile, Side.CLIENT));
        mod.postInit(new FMLPostInitializationEvent());
        List<String> hiddenByJei = new ArrayList<>();
        // The plugin receives a supplier of a supplier of the blacklist; every ingredient it
        // blacklists is taken as an ItemStack and stored by its item's registry name, for the last
        // line printed.
        new DisableAnythingJeiPlugin().register(() -> () -> new IIngredientBlacklist() {
            @Override
            public <V> void addIngredientToBlacklist(V ingredient) {
                hiddenByJei.add(((ItemStack) ingredient).func_77973_b().getRegistryName().toString());
            }
        });
        // On a first run the file was just written with defaults, so the message asks for it to be
        // filled in before another run.
        show("config", configFile + (firstRun ? " written: list what to disable there and run again" : " read"));

        // The false flag makes a world that the chunk loop below prints as server, and the
        // single-biome provider gives every position the same biome.
        World world = new World(false, new BiomeProvider(Biomes.field_76780_h));
        // Each mob is an empty anonymous subclass so the two carry distinct classes, letting
        // EntityList register a separate name for each.
        EntityLiving zombie = new EntityLiving(world) { };
        EntityLiving pig = new EntityLiving(world) { };
        EntityList.register(zombie.getClass(), new ResourceLocation("minecraft:zombie"));
        EntityList.register(pig.getClass(), new ResourceLocation("minecraft:pig"));
        // The test expects a listed mob such as minecraft:zombie to print cancelled and an
        // unlisted one allowed.
        show("minecraft:zombie joins the world", allowed(EVENT_BUS, new EntityJoinWorldEvent(zombie)));
        show("minecraft:pig joins the world", allowed(EVENT_BUS, new EntityJoinWorldEvent(pig)));
        show("experience orb joins the world", allowed(EVENT_BUS, new EntityJoinWorldEvent(new EntityXPOrb(world))));

        // With hunger disabled only this damage source is expected to be cancelled; the fall
        // damage after it stands as the control.
        show("starvation damage", allowed(EVENT_BUS, new LivingHurtEvent(DamageSource.field_76366_f)));
        show("fall damage", allowed(EVENT_BUS, new LivingHurtEvent(new DamageSource("fall"))));
        EntityPlayer player = new EntityPlayer(world);
        // Starts the player at 5 so the tick shows whether the mod raised it; the test expects 20
        // in a server world with hunger off and 5 unchanged in a client world.
        player.func_71024_bL().func_75114_a(5);
        EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        show("food level after a tick, from 5", player.func_71024_bL().func_75116_a());
        show("food bar drawn", allowed(EVENT_BUS, new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.FOOD)));

        // The same vanilla generator goes into every event, so the identity check afterwards tells
        // whether a listener swapped in a replacement.
        MapGenBase vanilla = new MapGenBase();
        List<String> generators = new ArrayList<>();
        for (InitMapGenEvent.EventType type : InitMapGenEvent.EventType.values()) {
            InitMapGenEvent event = new InitMapGenEvent(type, vanilla);
            TERRAIN_GEN_BUS.post(event);
            // Replacements are printed by simple class name, untouched types as vanilla.
            generators.add(type + "=" + (event.getNewGen() == vanilla ? "vanilla" : event.getNewGen().getClass().getSimpleName()));
        }
        show("generators", generators);
        // A fresh event is posted rather than reusing one from the loop, since the test expects
        // each scattered-feature event to yield its own generator instance.
        InitMapGenEvent scattered = new InitMapGenEvent(InitMapGenEvent.EventType.SCATTERED_FEATURE, vanilla);
        TERRAIN_GEN_BUS.post(scattered);
        MapGenScatteredFeaturesEmpty scatteredGen = (MapGenScatteredFeaturesEmpty) scattered.getNewGen();
        // The generator is first run over a world built from one biome, the order the test also
        // keeps, so the chunk check at 0,0 that follows is judged against that biome; the first
        // entry is printed as swamp and the other as desert.
        for (Biome biome : new Biome[] { Biomes.field_76780_h, Biomes.field_76769_d }) {
            scatteredGen.func_186125_a(new World(false, new BiomeProvider(biome)), 0, 0, new ChunkPrimer());
            show("scattered feature in a " + (biome == Biomes.field_76780_h ? "swamp" : "desert"),
                    scatteredGen.func_75047_a(0, 0) ? "may start" : "refused");
        }
        // Each decoration and population type is posted once, and only types whose result comes
        // back DENY are listed.
        show("decoration denied", denied(DecorateBiomeEvent.Decorate.EventType.values(), DecorateBiomeEvent.Decorate::new));
        show("population denied", denied(PopulateChunkEvent.Populate.EventType.values(), PopulateChunkEvent.Populate::new));

        // Cobblestone goes at height 0 and stone just above it, so both outcomes show in one
        // event; the test expects a listed block to become air and others to stay.
        ChunkPrimer primer = new ChunkPrimer();
        primer.func_177855_a(0, 0, 0, block("minecraft:cobblestone").func_176223_P());
        primer.func_177855_a(0, 1, 0, block("minecraft:stone").func_176223_P());
        EVENT_BUS.post(new ChunkGeneratorEvent.ReplaceBiomeBlocks(primer));
        show("primer after generation", Arrays.asList(name(primer.func_177856_a(0, 0, 0)), name(primer.func_177856_a(0, 1, 0))));
        // The same two blocks are set in a server world and a client world; the test expects
        // population to clear listed blocks only on the server.
        for (World chunkWorld : new World[] { world, new World(true, new BiomeProvider(Biomes.field_76780_h)) }) {
            // Both blocks sit at x 1, z 1, inside chunk 0,0, the chunk the Post event names.
            chunkWorld.func_180501_a(new BlockPos(1, 64, 1), block("minecraft:cobblestone").func_176223_P(), 2);
            chunkWorld.func_180501_a(new BlockPos(1, 65, 1), block("minecraft:stone").func_176223_P(), 2);
            EVENT_BUS.post(new PopulateChunkEvent.Post(chunkWorld, 0, 0));
            show((chunkWorld.field_72995_K ? "client" : "server") + " chunk after population",
                    Arrays.asList(name(chunkWorld.func_180495_p(new BlockPos(1, 64, 1))), name(chunkWorld.func_180495_p(new BlockPos(1, 65, 1)))));
        }

        // Each block is placed once, so a listed block's cancelled placement prints beside an
        // allowed one.
        for (String placed : new String[] { "minecraft:cobblestone", "minecraft:stone" }) {
            show("placing " + placed, allowed(EVENT_BUS, new BlockEvent.PlaceEvent(block(placed).func_176223_P())));
        }
        show("multi-placing minecraft:cobblestone",
                allowed(EVENT_BUS, new BlockEvent.MultiPlaceEvent(block("minecraft:cobblestone").func_176223_P())));
        // Copied into an ArrayList because the test expects the list to shrink to stone alone when
        // cobblestone is listed, and a fixed-size Arrays.asList view cannot shrink.
        List<ItemStack> harvested = new ArrayList<>(Arrays.asList(stack("minecraft:cobblestone"), stack("minecraft:stone")));
        EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(harvested));
        show("block drops left of cobblestone and stone", names(harvested));
        List<EntityItem> mobDrops = new ArrayList<>(Arrays.asList(
                new EntityItem(world, stack("minecraft:bread")), new EntityItem(world, stack("minecraft:wheat"))));
        EVENT_BUS.post(new LivingDropsEvent(mobDrops));
        // The remaining drops are read back as stacks from each dropped entity so that names can
        // print them.
        List<ItemStack> mobDropsLeft = new ArrayList<>();
        for (EntityItem drop : mobDrops) {
            mobDropsLeft.add(drop.func_92059_d());
        }
        show("mob drops left of bread and wheat", names(mobDropsLeft));
        show("picking up bread", allowed(EVENT_BUS, new EntityItemPickupEvent(new EntityItem(world, stack("minecraft:bread")))));

        // An item counts as in the creative menu while its tab is non-null; the test expects
        // listed items to lose their tab.
        List<String> inCreative = new ArrayList<>();
        for (Item item : ForgeRegistries.ITEMS) {
            if (item.func_77640_w() != null) {
                inCreative.add(item.getRegistryName().toString());
            }
        }
        show("creative menu", inCreative);
        // Recipes still in the registry after postInit are listed by name.
        List<String> recipes = new ArrayList<>();
        for (IRecipe recipe : ForgeRegistries.RECIPES) {
            recipes.add(recipe.getRegistryName().toString());
        }
        show("crafting recipes", recipes);
        List<String> smelting = new ArrayList<>();
        // Each furnace pair is joined by names as "in, out" and the separator turned into an
        // arrow, giving for example minecraft:sand -> minecraft:glass.
        FurnaceRecipes.func_77602_a().func_77599_b().forEach((in, out) -> smelting.add(names(Arrays.asList(in, out)).replace(", ", " -> ")));
        show("smelting recipes", smelting);
        show("hidden by JEI", hiddenByJei);
    }

    /**
     * Registers seven blocks with their item forms, two plain items, four crafting recipes and three smelting recipes,
     * as the game does before the mod's postInit. Registering again puts fresh content in place of the old.
     */
    public static void registerContent() {
        // Each block gets an ItemBlock under the same registry name, which is how the test reaches
        // the cobblestone item through its block.
        for (String name : new String[] { "stone", "cobblestone", "stonebrick", "cobblestone_wall", "dirt", "sand", "glass" }) {
            Block block = new Block().setRegistryName("minecraft:" + name).func_149647_a(TAB);
            ForgeRegistries.BLOCKS.register(block);
            ForgeRegistries.ITEMS.register(new ItemBlock(block).setRegistryName("minecraft:" + name).func_77637_a(TAB));
        }
        ForgeRegistries.ITEMS.register(new Item().setRegistryName("minecraft:wheat").func_77637_a(TAB));
        ForgeRegistries.ITEMS.register(new Item().setRegistryName("minecraft:bread").func_77637_a(TAB));
        // The first recipe's name differs from its output, so only a rule by name can remove it;
        // the other three share the name of what they make.
        ForgeRegistries.RECIPES.register(new Recipe("minecraft:coarse_dirt", "minecraft:dirt", "minecraft:dirt"));
        ForgeRegistries.RECIPES.register(new Recipe("minecraft:bread", "minecraft:bread", "minecraft:wheat"));
        ForgeRegistries.RECIPES.register(new Recipe("minecraft:cobblestone_wall", "minecraft:cobblestone_wall", "minecraft:cobblestone"));
        ForgeRegistries.RECIPES.register(new Recipe("minecraft:stonebrick", "minecraft:stonebrick", "minecraft:stone"));
        // Clearing first means a second call, as the tests make before every load, leaves just
        // these three pairs and none from earlier calls.
        FurnaceRecipes.func_77602_a().func_77599_b().clear();
        FurnaceRecipes.func_77602_a().func_77599_b().put(stack("minecraft:sand"), stack("minecraft:glass"));
        FurnaceRecipes.func_77602_a().func_77599_b().put(stack("minecraft:cobblestone"), stack("minecraft:stone"));
        // This pair uses neither cobblestone nor glass, so it is the one the recipe test expects
        // to survive.
        FurnaceRecipes.func_77602_a().func_77599_b().put(stack("minecraft:stonebrick"), stack("minecraft:stonebrick"));
    }

    /**
     * Linear search by registry name over all registered blocks; the first match wins, and an
     * unknown name throws rather than returning null.
     */
    public static Block block(String name) {
        for (Block block : ForgeRegistries.BLOCKS) {
            if (block.getRegistryName().toString().equals(name)) {
                return block;
            }
        }
        throw new IllegalArgumentException("No block " + name);
    }

    /**
     * Same search over items, building a new stack on each call so no two callers share one stack.
     */
    public static ItemStack stack(String name) {
        for (Item item : ForgeRegistries.ITEMS) {
            if (item.getRegistryName().toString().equals(name)) {
                return new ItemStack(item);
            }
        }
        throw new IllegalArgumentException("No item " + name);
    }

    /**
     * Joins the registry names of the stacks' items with ", ", giving an empty string for an empty
     * list.
     */
    public static String names(List<ItemStack> stacks) {
        List<String> names = new ArrayList<>();
        for (ItemStack stack : stacks) {
            names.add(stack.func_77973_b().getRegistryName().toString());
        }
        return String.join(", ", names);
    }

    private static String name(IBlockState state) {
        return state.func_177230_c().getRegistryName().toString();
    }

    private static String allowed(EventBus bus, Event event) {
        // The bus's post returns true when a listener cancelled the event; that is turned into a
        // word for printing.
        return bus.post(event) ? "cancelled" : "allowed";
    }

    /** Posts an event of each type on the terrain bus, as the game does while generating, and lists those the mod denied. */
    private static <T> List<T> denied(T[] types, Function<T, Event> event) {
        List<T> denied = new ArrayList<>();
        for (T type : types) {
            Event posted = event.apply(type);
            TERRAIN_GEN_BUS.post(posted);
            // A listener denies by setting the result; a type left at DEFAULT is not listed.
            if (posted.getResult() == Event.Result.DENY) {
                denied.add(type);
            }
        }
        return denied;
    }

    private static void show(String what, Object outcome) {
        System.out.println(what + ": " + outcome);
    }

    /** A shapeless crafting recipe of one output and its ingredients. */
    public static class Recipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
        /**
         * Output and ingredients are held as names and resolved only when asked for, so a recipe
         * still finds whatever item carries that name after content is registered again.
         */
        private final String output;
        private final String[] ingredients;

        public Recipe(String name, String output, String... ingredients) {
            setRegistryName(name);
            this.output = output;
            this.ingredients = ingredients;
        }

        @Override
        public ItemStack func_77571_b() {
            // Goes through stack, so an output name that is no longer registered throws
            // IllegalArgumentException.
            return stack(output);
        }

        @Override
        public List<Ingredient> func_192400_c() {
            // Builds a new list with one Ingredient per listed name on each call, keeping the
            // given order.
            List<Ingredient> list = new ArrayList<>();
            for (String ingredient : ingredients) {
                list.add(new Ingredient(stack(ingredient)));
            }
            return list;
        }
    }
}
