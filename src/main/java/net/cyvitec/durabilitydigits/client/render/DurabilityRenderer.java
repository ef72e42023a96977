package net.cyvitec.durabilitydigits.client.render;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.cyvitec.durabilitydigits.config.ConfigManager;
import net.cyvitec.durabilitydigits.config.ModConfig;
import net.cyvitec.durabilitydigits.enums.PercentageMode;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;

/**
 * Renders the durability number onto item slots at half scale.
 */
@Environment(EnvType.CLIENT)
public final class DurabilityRenderer {

	/**
	 * Scale factor so that all calculations are done in virtual space.
	 *
	 * <p>Any computation applied to {@code virtualX = slotX * 2} and {@code virtualY = slotY * 2}
	 * must be mapped back to integer screen pixels with {@link Math#round(float)} before drawing.
	 */
	private static final float SCALE = 0.5f;
	private static final float INV_SCALE = 1.0f / SCALE; // 2.0f
	private static final float VIRTUAL_SLOT = 16.0f * INV_SCALE; // 32.0f - size of a slot in virtual space

	// Locale.ROOT prevents comma separators in some locales
	private static final DecimalFormat UNIT_FORMAT = new DecimalFormat("0.#",
			DecimalFormatSymbols.getInstance(Locale.ROOT));

	private static final DecimalFormat PCT_FORMAT = new DecimalFormat("0.0",
			DecimalFormatSymbols.getInstance(Locale.ROOT));

	private DurabilityRenderer() {
	}

	/**
	 * Draws nothing when the mod is off or the stack can't be damaged or is undamaged, so items at
	 * full durability show no number.
	 */
	public static void render(final GuiGraphicsExtractor extractor, final Font font, final ItemStack stack,
			final int x, final int y) {
		ModConfig config = ConfigManager.get();
		if (!config.isEnabled() || !stack.isDamageableItem() || !stack.isDamaged()) {
			return;
		}

		String text = buildDisplayText(config, stack);
		// Uses the vanilla bar colour when coloured text is on, otherwise white. The alpha byte is
		// set when drawing.
		int color = config.isUseColoredText() ? stack.getBarColor() : 0xffffff;
		drawScaledText(extractor, font, text, color, x, y, config);
	}

	private static void drawScaledText(final GuiGraphicsExtractor extractor, final Font font, final String text,
			final int color, final int slotX, final int slotY, final ModConfig config) {
		// Push and pop keep the half scale from leaking into later slot rendering. Every
		// coordinate until the pop is in virtual space.
		extractor.pose().pushMatrix();
		extractor.pose().scale(SCALE, SCALE);

		float vx = slotX * INV_SCALE;
		float vy = slotY * INV_SCALE;

		// Horizontal center: +16 px in virtual space (= half a virtual slot)
		// Bottom line: +18 px when the vanilla durability bar is shown (leaving room for it), otherwise +23 px
		float centerX = vx + 16f - font.width(text) / 2.0f; // virtual space (float)
		float bottomY = vy + (config.isShowVanillaBar() ? 18f : 23f);

		// The position decides between the slot's left edge, right edge and the centred x. Both
		// results are rounded to whole pixels only at the draw call.
		float finalX = config.getPosition().getX(vx, vx + VIRTUAL_SLOT, centerX, font.width(text));
		float finalY = config.getPosition().getY(vy, bottomY);
		// OR-ing in 0xff000000 forces full alpha on the RGB colour.
		extractor.text(font, text, Math.round(finalX), Math.round(finalY), 0xff000000 | color, true);

		extractor.pose().popMatrix();
	}

	private static String buildDisplayText(final ModConfig config, final ItemStack stack) {
		final int remaining = stack.getMaxDamage() - stack.getDamageValue();

		if (config.isUsePercentage()) {
			return formatPercentage(config, stack.getMaxDamage(), remaining);
		}

		return formatRaw(remaining);
	}

	private static String formatPercentage(final ModConfig config, final int maxDamage, final int remaining) {
		// For example, 1 of 3 left gives 33.333…, shown as 33.3 in DECIMAL mode and 33 otherwise.
		final float pct = ((float) remaining / maxDamage) * 100.0f;

		final String value = (config.getPercentageMode() == PercentageMode.DECIMAL)
				? PCT_FORMAT.format(pct)
				: Integer.toString((int) pct);

		return config.isShowPercentageSymbol() ? value + "%" : value;
	}

	private static String formatRaw(final int durability) {
		// Thresholds are checked largest first, keeping at most one decimal and dropping a
		// trailing zero. For example, 1500 gives 1.5k, 2000 gives 2k, and 999999 rounds to 1000k.
		if (durability >= 1_000_000_000) {
			return UNIT_FORMAT.format(durability / 1_000_000_000d) + "b";
		}
		if (durability >= 1_000_000) {
			return UNIT_FORMAT.format(durability / 1_000_000d) + "m";
		}
		if (durability >= 1_000) {
			return UNIT_FORMAT.format(durability / 1_000d) + "k";
		}
		return Integer.toString(durability);
	}
}
