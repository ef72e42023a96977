/*
 * Defines six anchor positions for a text label inside a rectangle. Each position turns the
 * rectangle's bounds and the text width into a drawing coordinate, and supplies its own
 * translation key.
 */
package net.cyvitec.durabilitydigits.enums;

import net.cyvitec.durabilitydigits.util.Translatable;

public enum DisplayPosition implements Translatable {
   TOP_LEFT("top_left"),
   TOP_CENTER("top_center"),
   TOP_RIGHT("top_right"),
   BOTTOM_LEFT("bottom_left"),
   BOTTOM_CENTER("bottom_center"),
   BOTTOM_RIGHT("bottom_right");

   private final String id;

   DisplayPosition(String id) {
      this.id = id;
   }

   @Override
   public String getTranslationKey() {
      return "durabilitydigits.position." + this.id;
   }

   public float getX(float rectLeft, float rectRight, float centerX, int textWidth) {
      return switch (this) {
         case TOP_LEFT, BOTTOM_LEFT -> rectLeft + 2;
         // Right-side positions align the text's right edge 2 units inside the rectangle, e.g.
         // rectRight 100 and textWidth 20 give 78.
         case TOP_RIGHT, BOTTOM_RIGHT -> rectRight - textWidth - 2;
         // Center positions return centerX as given, with no adjustment for textWidth.
         default -> centerX;
      };
   }

   public float getY(float rectTop, float rectBottom) {
      return switch (this) {
         case TOP_LEFT, TOP_CENTER, TOP_RIGHT -> rectTop + 2;
         // Bottom positions return rectBottom itself, with none of the 2-unit inset that the top
         // row gets.
         default -> rectBottom;
      };
   }
}
