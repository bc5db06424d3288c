/*
 * Forge mod entry point that turns the lists read by DisableConfig into behaviour. preInit loads
 * the config, then registers this class and ItemBlockDisabler on the event buses, plus
 * ClientMechanics on a client. postInit strips recipes and creative entries. The handlers then act
 * on the game: they cancel XP orbs and listed mobs as they join a world, swap map generators for
 * empty ones, deny decoration and population steps by keyword, clear disabled blocks from new
 * chunks in two sweeps and keep hunger off. Every decision reads DisableConfig's static sets, so
 * initConfig has to run before any handler fires.
 */
package com.valdedor.disableanything;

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

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.terraingen.ChunkGeneratorEvent;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.event.terraingen.InitMapGenEvent;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = DisableAnythingMod.MODID, name = DisableAnythingMod.NAME, version = DisableAnythingMod.VERSION, acceptedMinecraftVersions = "[1.12.2]")
public class DisableAnythingMod {
	public static final String MODID = "disable-anything";
	public static final String NAME = "Disable Anything";
	public static final String VERSION = "1.0.0";
	/**
	 * Shared logger; DisableConfig.logSummary also writes through it.
	 */
	public static final Logger LOG = LogManager.getLogger(NAME);

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// Runs before any registration, because the config sets start empty and a handler firing
		// earlier would treat nothing as disabled.
		DisableConfig.initConfig(event.getSuggestedConfigurationFile());
		DisableConfig.logSummary();
		// Registering on both buses lets each handler receive its event from whichever bus Forge
		// posts it on.
		MinecraftForge.EVENT_BUS.register(this);
		MinecraftForge.TERRAIN_GEN_BUS.register(this);
		// The item/block disabler is registered on both sides; the overlay handler only on a client.
		MinecraftForge.EVENT_BUS.register(new ItemBlockDisabler());
		// ClientMechanics is only registered when preInit runs on the client side.
		if (event.getSide() == Side.CLIENT) {
			MinecraftForge.EVENT_BUS.register(new ClientMechanics());
		}
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		// Recipes are removed before creative entries are hidden. A failure in the first call
		// skips the second.
		try {
			RecipeDisabler.disableConfiguredRecipes();
			ItemBlockDisabler.hideDisabledFromCreative();
		} catch (Throwable t) {
			// Log instead of letting a failure here stop the mod from finishing loading.
			LOG.error("Disable Anything: unexpected failure during postInit: " + t);
		}
	}

	@SubscribeEvent
	public void onEntityJoinWorld(EntityJoinWorldEvent event) {
		Entity entity = event.getEntity();
		// Orbs return here whatever the setting, so they never reach the mob lookup below.
		if (entity instanceof EntityXPOrb) {
			if (DisableConfig.isMechanicDisabled("exp")) {
				event.setCanceled(true);
			}
			return;
		}
		if (entity instanceof EntityLiving) {
			// An entity with no registered name gives null and is never cancelled.
			ResourceLocation name = EntityList.func_191301_a(entity);
			if (name != null && DisableConfig.isMobDisabled(name.toString())) {
				event.setCanceled(true);
			}
		}
	}

	/**
	 * LOWEST priority makes this handler run after the others, so its setNewGen wins over a
	 * generator an earlier handler installed.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onMapGen(InitMapGenEvent event) {
		// Each case passes one or two keywords, and either one enables it. For example, listing
		// "fortress" disables NETHER_BRIDGE just as "nether_bridge" would.
		switch (event.getType()) {
			case CAVE:
				if (DisableConfig.isStructureDisabled("cave", "caves")) {
					event.setNewGen(new MapGenCaveEmpty());
				}
				break;
			case MINESHAFT:
				if (DisableConfig.isStructureDisabled("mineshaft")) {
					event.setNewGen(new MapGenMineshaftEmpty());
				}
				break;
			case NETHER_BRIDGE:
				if (DisableConfig.isStructureDisabled("nether_bridge", "fortress")) {
					event.setNewGen(new MapGenFortressEmpty());
				}
				break;
			case NETHER_CAVE:
				if (DisableConfig.isStructureDisabled("nether_cave")) {
					// Nether caves and ravines have no dedicated class and share the generic
					// MapGenEmpty.
					event.setNewGen(new MapGenEmpty());
				}
				break;
			case OCEAN_MONUMENT:
				if (DisableConfig.isStructureDisabled("ocean_monument", "monument")) {
					event.setNewGen(new MapGenOceanMonumentEmpty());
				}
				break;
			case RAVINE:
				if (DisableConfig.isStructureDisabled("ravine")) {
					event.setNewGen(new MapGenEmpty());
				}
				break;
			case SCATTERED_FEATURE:
				// Witch huts, igloos, desert pyramids and jungle temples all come from the same generator, so it is
				// always replaced and the shared generator decides per structure type.
				event.setNewGen(new MapGenScatteredFeaturesEmpty());
				break;
			case STRONGHOLD:
				if (DisableConfig.isStructureDisabled("stronghold")) {
					event.setNewGen(new MapGenStrongholdEmpty());
				}
				break;
			case VILLAGE:
				if (DisableConfig.isStructureDisabled("village")) {
					event.setNewGen(new MapGenVillageEmpty());
				}
				break;
			case END_CITY:
				if (DisableConfig.isStructureDisabled("end_city")) {
					event.setNewGen(new MapGenEndCityEmpty());
				}
				break;
			case WOODLAND_MANSION:
				if (DisableConfig.isStructureDisabled("woodland_mansion", "mansion")) {
					event.setNewGen(new MapGenWoodlandMansionEmpty());
				}
				break;
			// Any other type keeps the generator it already has.
			default:
				break;
		}
	}

	@SubscribeEvent
	public void onDecorate(DecorateBiomeEvent.Decorate event) {
		if (isDecorationDisabled(event.getType())) {
			// DENY stops this single decoration step; other steps for the chunk still run.
			event.setResult(Event.Result.DENY);
		}
	}

	/**
	 * Water and lava lakes are placed while a chunk is populated, not decorated, so their keywords are checked here too.
	 */
	@SubscribeEvent
	public void onPopulate(PopulateChunkEvent.Populate event) {
		if (isDecorationDisabled(event.getType())) {
			event.setResult(Event.Result.DENY);
		}
	}

	/**
	 * Shared by onDecorate and onPopulate, so a name such as LAKE_LAVA is recognised whichever
	 * event carries it. A null type or any name not listed returns false, which leaves generation
	 * untouched.
	 */
	private static boolean isDecorationDisabled(Enum<?> type) {
		if (type == null) {
			return false;
		}
		String name = type.name();
		// Event types are matched by their enum names rather than by constant.
		if (name.equals("FLOWERS")) {
			return DisableConfig.isStructureDisabled("flowers", "flower");
		}
		if (name.equals("GRASS")) {
			return DisableConfig.isStructureDisabled("grass");
		}
		// Both tree event names map to the same keywords, so "trees" or "tree" removes small and
		// big trees alike.
		if (name.equals("TREE") || name.equals("BIG_TREE")) {
			return DisableConfig.isStructureDisabled("trees", "tree");
		}
		if (name.equals("BIG_SHROOM")) {
			return DisableConfig.isStructureDisabled("big_mushrooms", "big_mushroom");
		}
		if (name.equals("SHROOM")) {
			return DisableConfig.isStructureDisabled("mushrooms", "mushroom");
		}
		if (name.equals("REED")) {
			return DisableConfig.isStructureDisabled("reeds", "sugar_cane");
		}
		if (name.equals("PUMPKIN")) {
			return DisableConfig.isStructureDisabled("pumpkins", "pumpkin");
		}
		if (name.equals("CACTUS")) {
			return DisableConfig.isStructureDisabled("cactus", "cacti");
		}
		if (name.equals("LAKE") || name.equals("LAKE_WATER") || name.equals("LAKE_LAVA") || name.equals("LAVA")) {
			return DisableConfig.isStructureDisabled("lakes", "lake");
		}
		if (name.equals("DEAD_BUSH")) {
			return DisableConfig.isStructureDisabled("dead_bush", "deadbush");
		}
		if (name.equals("LILYPAD") || name.equals("LILY_PAD")) {
			return DisableConfig.isStructureDisabled("lily_pad", "lilypad");
		}
		if (name.equals("CLAY")) {
			return DisableConfig.isStructureDisabled("clay");
		}
		if (name.equals("SAND") || name.equals("SAND_PASS2")) {
			return DisableConfig.isStructureDisabled("sand");
		}
		if (name.equals("DESERT_WELL")) {
			return DisableConfig.isStructureDisabled("desert_well", "well");
		}
		if (name.equals("FOSSIL")) {
			return DisableConfig.isStructureDisabled("fossils", "fossil");
		}
		return false;
	}

	/**
	 * Static, so the log message below appears once per run for all worlds, not once per world.
	 */
	private static boolean loggedFirstPrimerSweep = false;

	/**
	 * Clears disabled blocks straight out of a chunk's raw generation data (ChunkPrimer), replacing them with air
	 * before the chunk is lit or populated.
	 */
	@SubscribeEvent
	public void onReplaceBiomeBlocks(ChunkGeneratorEvent.ReplaceBiomeBlocks event) {
		if (!loggedFirstPrimerSweep) {
			loggedFirstPrimerSweep = true;
			LOG.info("Disable Anything: early terrain sweep is active (first chunk primer received).");
		}
		// Returning early avoids reading 16 × 16 × 256 = 65,536 states per chunk when no block is
		// listed.
		if (!DisableConfig.hasDisabledBlocks()) {
			return;
		}

		try {
			ChunkPrimer primer = event.getPrimer();
			// The replacement state is fetched once and reused for every cell.
			IBlockState replacement = Blocks.field_150350_a.func_176223_P();
			int replaced = 0;

			// The three loops cover the primer's full 16 × 16 × 256 volume in chunk-local
			// coordinates.
			for (int x = 0; x < 16; x++) {
				for (int z = 0; z < 16; z++) {
					for (int y = 0; y < 256; y++) {
						IBlockState state = primer.func_177856_a(x, y, z);
						Block block = state.func_177230_c();
						// Cells already holding the replacement block are skipped, so they are
						// neither rewritten nor counted.
						if (block != Blocks.field_150350_a && ItemBlockDisabler.isDisabled(block)) {
							primer.func_177855_a(x, y, z, replacement);
							replaced++;
						}
					}
				}
			}

			// Chunks with nothing to clear log nothing, which keeps the log to one line per
			// affected chunk.
			if (replaced > 0) {
				LOG.info("Disable Anything: cleared " + replaced
						+ " disabled block(s) from a chunk's terrain before its first lighting pass.");
			}
		} catch (Throwable t) {
			// The post-population sweep in onChunkPopulatePost still runs for this chunk - log and move on rather
			// than propagating into chunk generation itself.
			LOG.error("Disable Anything: early terrain sweep failed for a chunk (falling back to the later, post-population sweep for it): " + t);
		}
	}

	/**
	 * Separate from loggedFirstPrimerSweep, so each sweep reports its own first chunk once.
	 */
	private static boolean loggedFirstSweep = false;

	/**
	 * Backstop to {@link #onReplaceBiomeBlocks}: after a chunk is populated, replaces any disabled block left in it
	 * (for example one placed by a feature during population) with air. setBlockState with a flag of 2 sends the change
	 * to clients without notifying neighbouring blocks.
	 */
	@SubscribeEvent
	public void onChunkPopulatePost(PopulateChunkEvent.Post event) {
		if (!loggedFirstSweep) {
			loggedFirstSweep = true;
			LOG.info("Disable Anything: post-population block sweep is active (first chunk received).");
		}
		if (!DisableConfig.hasDisabledBlocks()) {
			return;
		}
		World world = event.getWorld();
		// When world.field_72995_K is set, the sweep is skipped entirely.
		if (world.field_72995_K) {
			return;
		}

		int chunkX = event.getChunkX();
		int chunkZ = event.getChunkZ();
		int swept = 0;

		try {
			for (int x = 0; x < 16; x++) {
				for (int z = 0; z < 16; z++) {
					for (int y = 0; y < 256; y++) {
						// Converts chunk-local to world coordinates. For example, chunkX = -2 and
						// x = 3 give -2 × 16 + 3 = -29.
						BlockPos pos = new BlockPos(chunkX * 16 + x, y, chunkZ * 16 + z);
						IBlockState state = world.func_180495_p(pos);
						Block block = state.func_177230_c();
						// Uses the same test as the primer sweep, so a block the early sweep
						// already cleared is not counted again here.
						if (block != Blocks.field_150350_a && ItemBlockDisabler.isDisabled(block)) {
							world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2);
							swept++;
						}
					}
				}
			}
		} catch (Throwable t) {
			// Log the failure and keep whatever was swept before it, rather than propagating into world population.
			LOG.error("Disable Anything: block sweep failed for chunk (" + chunkX + ", " + chunkZ + "): " + t);
		}

		// This sits outside the try, so a partial sweep that later threw still reports the blocks
		// it cleared before the failure.
		if (swept > 0) {
			LOG.info("Disable Anything: cleared " + swept + " disabled block(s) from chunk (" + chunkX + ", " + chunkZ + ") after population.");
		}
	}

	/**
	 * Cancels starvation damage while the "hunger" mechanic is disabled.
	 */
	@SubscribeEvent
	public void onHurt(LivingHurtEvent event) {
		// The config is checked first, so with hunger enabled no damage source is compared.
		if (!DisableConfig.isMechanicDisabled("hunger")) {
			return;
		}
		if (event.getSource() == DamageSource.field_76366_f) {
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// The check for the END phase lets the food update run once per tick instead of twice. A
		// null player, or a world whose field_72995_K flag is set, is skipped.
		if (event.phase != TickEvent.Phase.END || event.player == null || event.player.field_70170_p.field_72995_K) {
			return;
		}
		if (DisableConfig.isMechanicDisabled("hunger")) {
			// Keep food level and saturation topped up server-side while hunger is disabled.
			if (event.player.func_71024_bL().func_75116_a() < 20 || event.player.func_71024_bL().func_75115_e() < 20.0F) {
				event.player.func_71024_bL().func_75122_a(20, 20.0F);
			}
		}
	}
}
