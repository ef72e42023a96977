/*
 * Gives Mod Menu a factory that builds this mod's settings screen, passing Mod Menu's current
 * screen as its parent.
 */
package net.cyvitec.durabilitydigits.config.integration;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.cyvitec.durabilitydigits.config.integration.yacl.YetAnotherConfigLib;

public final class ModMenu implements ModMenuApi {

	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return YetAnotherConfigLib::create;
	}
}
