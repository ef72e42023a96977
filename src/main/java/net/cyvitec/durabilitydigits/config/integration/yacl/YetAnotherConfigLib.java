/*
 * Builds the settings screen in one builder chain: one category holding three groups (general,
 * appearance, formatting) of options bound directly to the live config object. Each option reads
 * through a getter and writes through a setter on that object, and its reset value comes from a
 * fresh defaults instance. Saving the screen calls ConfigManager.save, which writes the whole live
 * object to disk.
 */
package net.cyvitec.durabilitydigits.config.integration.yacl;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.OptionGroup;

import net.cyvitec.durabilitydigits.config.ConfigManager;
import net.cyvitec.durabilitydigits.config.ModConfig;
import net.cyvitec.durabilitydigits.enums.DisplayPosition;
import net.cyvitec.durabilitydigits.enums.PercentageMode;
import net.minecraft.client.gui.screens.Screen;

public final class YetAnotherConfigLib {

	private YetAnotherConfigLib() {
	}

	/**
	 * parent is handed to the generated screen; the key handler passes null and Mod Menu passes
	 * its own screen.
	 */
	public static Screen create(final Screen parent) {
		// Fetched once per screen, so the options edit whichever instance is live when the screen
		// is built.
		final ModConfig config = ConfigManager.get();
		// A separate defaults object supplies each option's reset value without touching the live
		// settings.
		final ModConfig def = ModConfig.defaults();
		// Written fully qualified because this class has the same simple name as the library's
		// builder class.
		return dev.isxander.yacl3.api.YetAnotherConfigLib.createBuilder()
				.title(Utils.tr("config.durabilitydigits.title"))
				.category(ConfigCategory.createBuilder()
						.name(Utils.tr("config.durabilitydigits.category.main"))
						.group(OptionGroup.createBuilder()
								.name(Utils.tr("config.durabilitydigits.group.general"))
								.option(Utils.boolOption("enabled", def.isEnabled(),
										config::isEnabled, config::setEnabled))
								.option(Utils.boolOption("showVanillaBar", def.isShowVanillaBar(),
										config::isShowVanillaBar, config::setShowVanillaBar))
								.build())
						.group(OptionGroup.createBuilder()
								.name(Utils.tr("config.durabilitydigits.group.appearance"))
								.option(Utils.enumOption("position", def.getPosition(),
										config::getPosition, config::setPosition, DisplayPosition.class))
								.option(Utils.boolOption("useColoredText", def.isUseColoredText(),
										config::isUseColoredText, config::setUseColoredText))
								.build())
						.group(OptionGroup.createBuilder()
								.name(Utils.tr("config.durabilitydigits.group.formatting"))
								.option(Utils.boolOption("usePercentage", def.isUsePercentage(),
										config::isUsePercentage, config::setUsePercentage))
								.option(Utils.enumOption("percentageMode", def.getPercentageMode(),
										config::getPercentageMode, config::setPercentageMode, PercentageMode.class))
								.option(Utils.boolOption("showPercentageSymbol", def.isShowPercentageSymbol(),
										config::isShowPercentageSymbol, config::setShowPercentageSymbol))
								.build())
						.build())
				.save(ConfigManager::save)
				.build()
				.generateScreen(parent);
	}
}
