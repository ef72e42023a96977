/*
 * Injects at the start of itemBar and cancels it only when the mod is enabled and showVanillaBar
 * is off. A disabled mod always lets the bar draw, whatever showVanillaBar holds.
 */
package net.cyvitec.durabilitydigits.mixin;

import net.cyvitec.durabilitydigits.config.ConfigManager;
import net.cyvitec.durabilitydigits.config.ModConfig;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiGraphicsExtractor.class)
public class DurabilityBarMixin {

    @Inject(method = "itemBar", at = @At("HEAD"), cancellable = true)
    private void onDrawItemBar(CallbackInfo ci) {
        // Verificar si el mod está activo
        ModConfig config = ConfigManager.get();
        if (!config.isEnabled()) {
            return;
        }

        // Si la barra está desactivada, cancelar su renderizado
        if (!config.isShowVanillaBar()) {
            ci.cancel();
        }
    }
}
