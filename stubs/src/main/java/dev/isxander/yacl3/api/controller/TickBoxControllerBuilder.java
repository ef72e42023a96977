// Replacement of YACL's tick box controller (YACL is not served here): a boolean shown and typed as true or false.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import net.minecraft.network.chat.Component;

public final class TickBoxControllerBuilder implements ControllerBuilder<Boolean> {

	public static TickBoxControllerBuilder create(final Option<Boolean> option) {
		return new TickBoxControllerBuilder();
	}

	@Override
	public Component format(final Boolean value) {
		return Component.literal(value.toString());
	}

	@Override
	public Boolean parse(final String text) {
		if (!text.equals("true") && !text.equals("false")) {
			throw new IllegalArgumentException("not true or false: " + text);
		}
		return Boolean.valueOf(text);
	}
}
