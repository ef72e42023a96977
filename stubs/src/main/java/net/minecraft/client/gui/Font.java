// Stand-in for the game's Font (Minecraft is not served here): every character is 6 pixels wide, a 5-pixel
// glyph and 1 pixel of spacing.
package net.minecraft.client.gui;

public class Font {

	public int width(final String text) {
		return text.length() * 6;
	}
}
