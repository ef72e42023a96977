/*
 * Offers two percentage display modes, integer and decimal, each giving a translation key made
 * from a fixed prefix plus its id.
 */
package net.cyvitec.durabilitydigits.enums;

import net.cyvitec.durabilitydigits.util.Translatable;

public enum PercentageMode implements Translatable {
   INTEGER("integer"),
   DECIMAL("decimal");

   private final String id;

   PercentageMode(String id) {
      this.id = id;
   }

   @Override
   public String getTranslationKey() {
      return "durabilitydigits.percentage." + this.id;
   }
}
