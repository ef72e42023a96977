/*
 * Client entry point that loads the saved settings first, then registers the key bindings, then
 * logs that initialization finished.
 */
package net.cyvitec.durabilitydigits.client;

import net.cyvitec.durabilitydigits.DurabilityDigits;
import net.cyvitec.durabilitydigits.client.event.KeyInputHandler;
import net.cyvitec.durabilitydigits.config.ConfigManager;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class DurabilityDigitsClient implements ClientModInitializer {

	// ClientModInitializer implementation.
	@Override
	public void onInitializeClient() {
		// Loading before key registration means any later ConfigManager.get call sees the file's
		// values, or defaults if the file is absent or broken.
		ConfigManager.load();
		KeyInputHandler.register();
		DurabilityDigits.getLogger().info("[Durability Digits]: Initialized");
	}
}
