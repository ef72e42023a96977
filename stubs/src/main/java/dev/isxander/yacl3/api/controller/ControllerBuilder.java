// Replacement of YACL's ControllerBuilder (YACL is not served here): how an option shows its value and reads
// a typed one.
package dev.isxander.yacl3.api.controller;

import net.minecraft.network.chat.Component;

public interface ControllerBuilder<T> {

	Component format(T value);

	/** Throws IllegalArgumentException when the text names no value. */
	T parse(String text);
}
