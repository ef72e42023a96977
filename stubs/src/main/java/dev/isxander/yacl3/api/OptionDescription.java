// Replacement of YACL's OptionDescription (YACL is not served here): an option's description text.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public record OptionDescription(Component... text) {

	public static OptionDescription of(final Component... text) {
		return new OptionDescription(text);
	}
}
