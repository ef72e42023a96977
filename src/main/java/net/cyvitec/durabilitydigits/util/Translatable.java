/*
 * A single-method contract for types that report a translation key.
 */
package net.cyvitec.durabilitydigits.util;

public interface Translatable {
   String getTranslationKey();
}
