/*
 * Holds translation key constants for the toggle message, its on and off states, and the toggle
 * and settings key labels; the private constructor blocks instantiation.
 */
package net.cyvitec.durabilitydigits.util;

public final class ModTexts {
   public static final String MSG_TOGGLE = "msg.durabilitydigits.toggle";
   public static final String STATE_ON = "msg.durabilitydigits.on";
   public static final String STATE_OFF = "msg.durabilitydigits.off";

   public static final String KEY_TOGGLE = "key.durabilitydigits.toggle";
   public static final String KEY_SETTINGS = "key.durabilitydigits.settings";

   private ModTexts() {}
}
