package net.cyvitec.durabilitydigits.mixin;

import java.text.DecimalFormat;

import net.cyvitec.durabilitydigits.Main;
import net.cyvitec.durabilitydigits.config.ModConfig;
import net.cyvitec.durabilitydigits.util.PercentageType;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2378;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_5455;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3x2fStack;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_332.class)
public abstract class ItemDurabilityRendererMixin {

  @Shadow
  @Final
  private class_310 field_44656;

  @Shadow
  public abstract Matrix3x2fStack method_51448();

  @Shadow
  public abstract void method_51433(class_327 textRenderer, @Nullable String text, int x, int y, int color, boolean shadow);

  @Unique
  private static final DecimalFormat DURABILITY_FORMAT = new DecimalFormat("0.#");
  @Unique
  private static final DecimalFormat PERCENTAGE_DECIMAL_FORMAT = new DecimalFormat("0.#");
  @Unique
  private static final DecimalFormat PERCENTAGE_INTEGER_FORMAT = new DecimalFormat("0");
  @Unique
  private static final int SCALE_FACTOR = 2;

  /**
   * This runs after the normal overlay, so the text is drawn on top of it.
   */
  @Inject(at = @At("TAIL"), method = "drawStackOverlay(Lnet/minecraft/client/font/TextRenderer;Lnet/minecraft/item/ItemStack;IILjava/lang/String;)V")
  public void drawStackOverlay(class_327 textRenderer, class_1799 stack, int x, int y, @Nullable String countOverride, CallbackInfo info) {
    // Only renders if mod is enabled
    if (!Main.CONFIG.enabled) {
      return;
    }

    // Obtener la configuración
    ModConfig config = ModConfig.getInstance();

    // Si hideEverything está activo, ocultar totalmente el HUD
    if (config.hideEverything) {
      return;
    }

    // Si el item no tiene durabilidad, salir
    if (stack.method_7960() || !stack.method_7986() || field_44656.field_1687 == null) {
      return;
    }

    // Every return after pushMatrix must pop first, or the stack stays unbalanced for later draws.
    Matrix3x2fStack matrices = method_51448();
    matrices.pushMatrix();
    class_5455 registryManager = field_44656.field_1687.method_30349();
    class_2378<class_1887> enchantmentRegistry = registryManager.method_30530(class_7924.field_41265);
    class_6880.class_6883<class_1887> unbreakingEntry;

    try {
      unbreakingEntry = enchantmentRegistry.method_46747(class_1893.field_9119);
    } catch (Exception e) {
      matrices.popMatrix();
      return;
    }

    int unbreakingLevel = class_1890.method_8225(unbreakingEntry, stack);
    int maxDamage = stack.method_7936();
    int damage = stack.method_7919();
    int actualDurability = maxDamage - damage;

    // Calcular el texto según el modo
    String text;
    if (config.percentageText) {
      // Mostrar porcentaje
      double percentage = (double) actualDurability / maxDamage * 100;
      PercentageType precisionType = PercentageType.fromId(config.percentagePrecision);
      String percVal = precisionType == PercentageType.INTEGER
          ? PERCENTAGE_INTEGER_FORMAT.format(percentage)
          : PERCENTAGE_DECIMAL_FORMAT.format(percentage);
      text = config.showPercentageSymbol ? percVal + "%" : percVal;
    } else {
      // Mostrar durabilidad absoluta
      int effectiveDurability = actualDurability * (unbreakingLevel + 1);
      text = formatDurability(effectiveDurability);
    }

    // Determinar si la barra está VISUALMENTE visible (considerando config toggle)
    boolean barVisible = config.durabilityBarToggled && stack.method_31578();

    // Calcular posición del texto usando las coordenadas originales
    int textWidth = textRenderer.method_1727(text);
    int[] pos = calculateTextPosition(config.textPosition, x, y, textWidth, barVisible);

    int itemX = pos[0];
    int itemY = pos[1];

    // Calcular color (blanco o según la durabilidad restante)
    int color = config.whiteText
        ? -1
        : class_3532.method_15369(((float) actualDurability / maxDamage) / 3.0F, 1.0F, 1.0F) | 0xFF000000;

    matrices.translate(0.0F, 0.0F);
    // Half scale pairs with the doubled coordinates from calculateTextPosition, so changing one
    // means changing SCALE_FACTOR too.
    matrices.scale(0.5F, 0.5F);

    method_51433(textRenderer, text, itemX, itemY, color, true);

    matrices.popMatrix();
  }

  /**
   * Calcula la posición del texto basada en las opciones configuradas.
   * Posiciones disponibles:
   * - top_left: Arriba a la izquierda
   * - top_middle: Arriba en el centro
   * - top_right: Arriba a la derecha
   * - bottom_left: Abajo a la izquierda
   * - bottom_middle: Abajo en el centro (por defecto)
   * - bottom_right: Abajo a la derecha
   */
  @Unique
  private int[] calculateTextPosition(String position, int x, int y, int textWidth, boolean barVisible) {
    // El texto se renderiza a escala 0.5x, así que trabajamos en
    // coordenadas al doble: base = coordenada * 2
    int baseX = x * SCALE_FACTOR;
    int baseY = y * SCALE_FACTOR;

    // Asumimos ranura base de 16x16 (en coordenadas base) -> 32x32 tras scale*2
    int slotW = 32;
    int slotH = 32;

    int posX, posY;

    // Position ids must match the TextPosition ids. Any unknown id falls to bottom_middle, just as
    // TextPosition.fromId does.
    switch (position) {
      case "top_left":
        posX = baseX + 1;
        posY = baseY + 1;
        break;

      case "top_middle":
        // For example, with x=10 and textWidth=12, baseX=20 and posX=20+16-6=30, centred in the
        // 32-wide slot.
        posX = baseX + (slotW >> 1) - (textWidth >> 1);
        posY = baseY + 1;
        break;

      case "top_right":
        posX = baseX + slotW - textWidth - 1;
        posY = baseY + 1;
        break;

      case "bottom_left":
        posX = baseX + 1;
        // When the bar is visible, the text moves up 6 more units to clear it.
        posY = baseY + slotH - 9 - (barVisible ? 6 : 0);
        break;

      case "bottom_right":
        posX = baseX + slotW - textWidth - 1;
        posY = baseY + slotH - 9 - (barVisible ? 6 : 0);
        break;

      case "bottom_middle":
      default:
        posX = baseX + (slotW >> 1) - (textWidth >> 1);
        posY = baseY + slotH - 9 - (barVisible ? 6 : 0);
        break;
    }

    return new int[]{posX, posY};
  }

  @Unique
  private String formatDurability(int durability) {
    // The largest suffix is checked first: 1500 gives "1.5k", 2_340_000 gives "2.3m", and 999
    // stays "999".
    if (durability >= 1_000_000_000) {
      return DURABILITY_FORMAT.format(durability / 1_000_000_000.0) + "b";
    }
    if (durability >= 1_000_000) {
      return DURABILITY_FORMAT.format(durability / 1_000_000.0) + "m";
    }
    if (durability >= 1_000) {
      return DURABILITY_FORMAT.format(durability / 1_000.0) + "k";
    }
    return String.valueOf(durability);
  }
}
