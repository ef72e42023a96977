// Replacement of YACL's Option (YACL is not served here): a named value read and written through its binding.
// A changed value stays pending until it is applied on save.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public final class Option<T> {

	private final Component name;
	private final Supplier<T> getter;
	private final Consumer<T> setter;
	private ControllerBuilder<T> controller;
	private T pendingValue;

	private Option(final Component name, final Supplier<T> getter, final Consumer<T> setter) {
		this.name = name;
		this.getter = getter;
		this.setter = setter;
		this.pendingValue = getter.get();
	}

	public static <T> Builder<T> createBuilder() {
		return new Builder<>();
	}

	public Component name() {
		return name;
	}

	String pendingText() {
		return controller.format(pendingValue).getString();
	}

	void requestSet(final String text) {
		pendingValue = controller.parse(text);
	}

	void applyValue() {
		if (!Objects.equals(pendingValue, getter.get())) {
			setter.accept(pendingValue);
		}
	}

	public static final class Builder<T> {

		private Component name;
		private Supplier<T> getter;
		private Consumer<T> setter;
		private Function<Option<T>, ControllerBuilder<T>> controller;

		public Builder<T> name(final Component name) {
			this.name = name;
			return this;
		}

		/** The screen lists no descriptions. */
		public Builder<T> description(final OptionDescription description) {
			return this;
		}

		/** The default value serves a reset that this screen does not offer. */
		public Builder<T> binding(final T defaultValue, final Supplier<T> getter, final Consumer<T> setter) {
			this.getter = getter;
			this.setter = setter;
			return this;
		}

		public Builder<T> controller(final Function<Option<T>, ControllerBuilder<T>> controller) {
			this.controller = controller;
			return this;
		}

		public Option<T> build() {
			final Option<T> option = new Option<>(name, getter, setter);
			option.controller = controller.apply(option);
			return option;
		}
	}
}
