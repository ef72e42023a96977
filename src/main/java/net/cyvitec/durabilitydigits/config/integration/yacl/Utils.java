package net.cyvitec.durabilitydigits.config.integration.yacl;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.cyvitec.durabilitydigits.util.Translatable;
import net.minecraft.network.chat.Component;

/**
 * Internal helpers for building YACL {@link Option} instances.
 */
final class Utils {

	private Utils() {
	}

	/**
	 * Builds a boolean toggle option whose translation keys are derived from {@code field}:
	 * {@code config.durabilitydigits.option.<field>} and
	 * {@code config.durabilitydigits.option.<field>.desc}.
	 */
	static Option<Boolean> boolOption(final String field, final boolean defaultValue,
			final Supplier<Boolean> getter, final Consumer<Boolean> setter) {
		// The field name must match the language file. A missing key makes Minecraft show the raw
		// key text.
		final String key = "config.durabilitydigits.option." + field;
		return Option.<Boolean>createBuilder()
				.name(tr(key))
				.description(OptionDescription.of(tr(key + ".desc")))
				.binding(defaultValue, getter, setter)
				.controller(TickBoxControllerBuilder::create)
				.build();
	}

	/**
	 * Builds an enum cycling option whose translation keys are derived from {@code field}:
	 * {@code config.durabilitydigits.option.<field>} and
	 * {@code config.durabilitydigits.option.<field>.desc}.
	 * Each enum value's label is taken from its {@link Translatable} implementation.
	 */
	static <T extends Enum<T> & Translatable> Option<T> enumOption(final String field, final T defaultValue,
			final Supplier<T> getter, final Consumer<T> setter, final Class<T> enumClass) {
		// Same key scheme as boolOption. enumClass supplies the values to cycle through, and each
		// label comes from the value's own translation key, not its name.
		final String key = "config.durabilitydigits.option." + field;
		return Option.<T>createBuilder()
				.name(tr(key))
				.description(OptionDescription.of(tr(key + ".desc")))
				.binding(defaultValue, getter, setter)
				.controller(opt -> EnumControllerBuilder.create(opt)
						.enumClass(enumClass)
						.formatValue(value -> tr(value.getTranslationKey())))
				.build();
	}

	/**
	 * Shorthand used for every title, group and option label.
	 */
	static Component tr(final String key) {
		return Component.translatable(key);
	}
}
