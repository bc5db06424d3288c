package com.valdedor.disableanything;

import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Client-side mechanic hiding. Only hide-able mechanics (eg. hiding the food/hunger bar when the "hunger" mechanic gets
 * turned off) live here - the actual disabling lives in DisableAnythingMod or ItemBlockDisabler, so the mod works on
 * servers too rather than only on a client.
 */
public class ClientMechanics {

	/**
	 * Cancelling the Pre event skips drawing only the food bar; every other HUD element is drawn
	 * as usual.
	 */
	@SubscribeEvent
	public void onRenderOverlay(RenderGameOverlayEvent.Pre event) {
		if (event.getType() == RenderGameOverlayEvent.ElementType.FOOD && DisableConfig.isMechanicDisabled("hunger")) {
			event.setCanceled(true);
		}
	}
}
