// Stand-in for the game's GuiGraphicsExtractor (Minecraft is not served here): it prints what it draws, each
// position as it lands on screen after the pose.
package net.minecraft.client.gui;

import java.io.PrintStream;
import java.util.Locale;

import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {

	private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
	private final PrintStream out;

	public GuiGraphicsExtractor(final PrintStream out) {
		this.out = out;
	}

	public Matrix3x2fStack pose() {
		return pose;
	}

	public void text(final Font font, final String text, final int x, final int y, final int color,
			final boolean shadow) {
		final Vector2f at = pose.transformPosition(x, y, new Vector2f());
		out.printf(Locale.ROOT, "text \"%s\" at %.1f,%.1f color %08x%n", text, at.x, at.y, color);
	}

	/** The overlay drawn over an item in its slot: the durability bar when the item is damaged. */
	public void itemDecorations(final Font font, final ItemStack stack, final int x, final int y,
			final String countText) {
		if (stack.isDamaged()) {
			itemBar(stack, x, y);
		}
	}

	private void itemBar(final ItemStack stack, final int x, final int y) {
		out.printf(Locale.ROOT, "bar at %d,%d color %06x%n", x + 2, y + 13, stack.getBarColor());
	}
}
