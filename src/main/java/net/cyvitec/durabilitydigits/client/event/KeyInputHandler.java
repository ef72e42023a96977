/*
 * Registers two key mappings under one mod category and polls them at the end of every client
 * tick. The toggle key flips the master enabled flag, saves it at once and shows the new state as
 * an overlay message. The settings key opens the config screen only when no other screen is open.
 * register must run before ticks are handled, because the tick handler reads the static key fields
 * it assigns.
 */
package net.cyvitec.durabilitydigits.client.event;

import com.mojang.blaze3d.platform.InputConstants;

import net.cyvitec.durabilitydigits.DurabilityDigits;
import net.cyvitec.durabilitydigits.config.ConfigManager;
import net.cyvitec.durabilitydigits.config.integration.yacl.YetAnotherConfigLib;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

@Environment(EnvType.CLIENT)
public final class KeyInputHandler {

	private static KeyMapping toggleModKey;
	private static KeyMapping openSettingsKey;

	private KeyInputHandler() {
	}

	public static void register() {
		KeyMapping.Category category = KeyMapping.Category.register(DurabilityDigits.id("main"));
		// InputConstants.UNKNOWN leaves both keys unbound until the player assigns them in the
		// controls screen.
		toggleModKey = KeyMappingHelper.registerKeyMapping(
				new KeyMapping("key.durabilitydigits.toggle", InputConstants.UNKNOWN.getValue(), category));
		openSettingsKey = KeyMappingHelper.registerKeyMapping(
				new KeyMapping("key.durabilitydigits.settings", InputConstants.UNKNOWN.getValue(), category));
		ClientTickEvents.END_CLIENT_TICK.register(KeyInputHandler::onClientTick);
	}

	private static void onClientTick(final Minecraft client) {
		// Without a player in a world, neither key is consumed or acted on.
		if (client.player == null) {
			return;
		}

		// The loop drains every click queued since the last tick, so two quick presses toggle
		// twice and end in the starting state.
		while (toggleModKey.consumeClick()) {
			handleToggle(client);
		}

		while (openSettingsKey.consumeClick()) {
			// Opening only when no screen is shown keeps the key from replacing another open
			// screen; null is passed as the parent.
			if (client.gui.screen() == null) {
				client.gui.setScreen(YetAnotherConfigLib.create(null));
			}
		}
	}

	private static void handleToggle(final Minecraft client) {
		// Saving right after the flip keeps the file in step, so the new state survives a restart.
		boolean nowEnabled = ConfigManager.get().toggle();
		ConfigManager.save();

		Component stateComponent = nowEnabled
				? Component.translatable("msg.durabilitydigits.on").withStyle(ChatFormatting.GREEN)
				: Component.translatable("msg.durabilitydigits.off").withStyle(ChatFormatting.RED);

		if (client.player != null) {
			client.player.sendOverlayMessage(
					Component.translatable("msg.durabilitydigits.toggle", stateComponent)
			);
		}
	}
}
