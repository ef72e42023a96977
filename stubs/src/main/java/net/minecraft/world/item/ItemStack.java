// Stand-in for the game's ItemStack (Minecraft is not served here): an item with a maximum damage (0 when it
// can't be damaged) and its damage taken.
package net.minecraft.world.item;

import java.awt.Color;

public final class ItemStack {

	private final int maxDamage;
	private final int damage;

	public ItemStack(final int maxDamage, final int damage) {
		this.maxDamage = maxDamage;
		this.damage = damage;
	}

	public boolean isDamageableItem() {
		return maxDamage > 0;
	}

	public boolean isDamaged() {
		return isDamageableItem() && damage > 0;
	}

	public int getMaxDamage() {
		return maxDamage;
	}

	public int getDamageValue() {
		return damage;
	}

	/** The durability bar's colour: its hue goes from green for a whole item to red for a worn one. */
	public int getBarColor() {
		final float left = Math.max(0.0f, (float) (maxDamage - damage) / maxDamage);
		return Color.HSBtoRGB(left / 3.0f, 1.0f, 1.0f) & 0xffffff;
	}
}
