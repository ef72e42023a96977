// Replacement of YACL's enum controller (YACL is not served here): an enum value shown through formatValue, and
// typed as that text or as the constant's name.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.util.function.Function;

import net.minecraft.network.chat.Component;

public final class EnumControllerBuilder<E extends Enum<E>> implements ControllerBuilder<E> {

	private Class<E> enumClass;
	private Function<E, Component> formatter;

	public static <E extends Enum<E>> EnumControllerBuilder<E> create(final Option<E> option) {
		return new EnumControllerBuilder<>();
	}

	public EnumControllerBuilder<E> enumClass(final Class<E> enumClass) {
		this.enumClass = enumClass;
		return this;
	}

	public EnumControllerBuilder<E> formatValue(final Function<E, Component> formatter) {
		this.formatter = formatter;
		return this;
	}

	@Override
	public Component format(final E value) {
		return formatter.apply(value);
	}

	@Override
	public E parse(final String text) {
		for (E value : enumClass.getEnumConstants()) {
			if (value.name().equalsIgnoreCase(text) || format(value).getString().equalsIgnoreCase(text)) {
				return value;
			}
		}
		throw new IllegalArgumentException("no such value: " + text);
	}
}
