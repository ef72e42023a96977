package net.cyvitec.durabilitydigits.mixin;

import net.cyvitec.durabilitydigits.Main;
import net.cyvitec.durabilitydigits.config.ModConfig;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_332.class)
public class DurabilityBarMixin {

    @Inject(method = "drawItemBar", at = @At("HEAD"), cancellable = true)
    private void onDrawItemBar(CallbackInfo ci) {
        // Verificar si el mod está activo
        if (!Main.CONFIG.enabled) {
            // With the mod disabled, the item bar draws as usual whatever the other options say.
            return;
        }

        ModConfig config = ModConfig.getInstance();

        // Si la barra está desactivada o hideEverything está activo, cancelar su renderizado
        if (config.hideEverything || !config.durabilityBarToggled) {
            // Cancelling at HEAD skips the whole bar draw, not just part of it.
            ci.cancel();
        }
    }
}
