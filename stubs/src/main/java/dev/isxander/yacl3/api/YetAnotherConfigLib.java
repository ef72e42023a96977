// Small working replacement of YACL (not served here): builds a settings screen of categories, groups and
// options. The screen lists each option with its value; "set N VALUE" changes option N, "save" applies every
// changed value through its binding and then runs the save callback, and closing returns to the parent.
package dev.isxander.yacl3.api;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class YetAnotherConfigLib {

	private final Component title;
	private final List<ConfigCategory> categories;
	private final Runnable saveFunction;

	private YetAnotherConfigLib(final Component title, final List<ConfigCategory> categories,
			final Runnable saveFunction) {
		this.title = title;
		this.categories = categories;
		this.saveFunction = saveFunction;
	}

	public static Builder createBuilder() {
		return new Builder();
	}

	public Screen generateScreen(final Screen parent) {
		return new ConfigScreen(parent);
	}

	public static final class Builder {

		private Component title;
		private final List<ConfigCategory> categories = new ArrayList<>();
		private Runnable saveFunction = () -> { };

		public Builder title(final Component title) {
			this.title = title;
			return this;
		}

		public Builder category(final ConfigCategory category) {
			categories.add(category);
			return this;
		}

		public Builder save(final Runnable saveFunction) {
			this.saveFunction = saveFunction;
			return this;
		}

		public YetAnotherConfigLib build() {
			return new YetAnotherConfigLib(title, List.copyOf(categories), saveFunction);
		}
	}

	private final class ConfigScreen extends Screen {

		private final Screen parent;
		private final List<Option<?>> options;

		ConfigScreen(final Screen parent) {
			super(YetAnotherConfigLib.this.title);
			this.parent = parent;
			this.options = categories.stream().flatMap(category -> category.groups().stream())
					.flatMap(group -> group.options().stream()).toList();
		}

		@Override
		public void render(final PrintStream out) {
			super.render(out);
			for (ConfigCategory category : categories) {
				out.println(" " + category.name().getString());
				for (OptionGroup group : category.groups()) {
					out.println("  " + group.name().getString());
					for (Option<?> option : group.options()) {
						out.println("   " + (options.indexOf(option) + 1) + ". " + option.name().getString() + ": "
								+ option.pendingText());
					}
				}
			}
		}

		/**
		 * Unlike YACL's graphical screen, this one runs on text commands. set takes a 1-based
		 * number across all categories and groups in listed order. A number out of range, or a
		 * value the controller cannot parse, throws.
		 */
		@Override
		public boolean command(final String[] args) {
			switch (args[0]) {
				case "set" -> options.get(Integer.parseInt(args[1]) - 1)
						.requestSet(String.join(" ", Arrays.copyOfRange(args, 2, args.length)));
				case "save" -> {
					options.forEach(Option::applyValue);
					saveFunction.run();
				}
				default -> {
					return false;
				}
			}
			return true;
		}

		@Override
		public void onClose() {
			Minecraft.getInstance().gui.setScreen(parent);
		}
	}
}
