/*
 * Injects at the end of GuiGraphicsExtractor's itemDecorations, so each decorated stack also goes
 * to DurabilityRenderer with the same font, stack and slot coordinates.
 */
package net.cyvitec.durabilitydigits.mixin;

import net.cyvitec.durabilitydigits.client.render.DurabilityRenderer;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiGraphicsExtractor.class)
public abstract class ItemDecorationsMixin {

	/**
	 * Runs after the slot's own overlay, so the digits are drawn over the durability bar.
	 */
	@Inject(method = "itemDecorations", at = @At("TAIL"))
	private void onItemDecorations(final Font font, final ItemStack stack, final int x, final int y,
			final String countText, final CallbackInfo ci) {
		// The double cast gets past the compiler, which sees this as the mixin class; once the
		// mixin is applied, this is the GuiGraphicsExtractor instance.
		DurabilityRenderer.render((GuiGraphicsExtractor) (Object) this, font, stack, x, y);
	}
}
