// Stand-in for Fabric API's KeyMappingHelper (Fabric API is not served here).
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public final class KeyMappingHelper {

	private KeyMappingHelper() {
	}

	/** Adds the mapping to the game's key list and returns it. */
	public static KeyMapping registerKeyMapping(final KeyMapping mapping) {
		Minecraft.getInstance().keyMappings.add(mapping);
		return mapping;
	}
}
