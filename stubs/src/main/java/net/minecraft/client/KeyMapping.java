// Stand-in for the game's KeyMapping (Minecraft is not served here): a named key binding that counts its clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.resources.Identifier;

public class KeyMapping {

	private final String name;
	private int key;
	private int clicks;

	public KeyMapping(final String name, final int key, final Category category) {
		this.name = name;
		this.key = key;
	}

	public String getName() {
		return name;
	}

	/** Binds the mapping to a key code, as the controls screen does. */
	public void setKey(final int key) {
		this.key = key;
	}

	/** A press of the key code counts as one click when the mapping is bound to it. */
	public void click(final int pressed) {
		if (pressed != InputConstants.UNKNOWN.getValue() && pressed == key) {
			clicks++;
		}
	}

	public boolean consumeClick() {
		if (clicks == 0) {
			return false;
		}
		clicks--;
		return true;
	}

	public record Category(Identifier id) {

		public static Category register(final Identifier id) {
			return new Category(id);
		}
	}
}
