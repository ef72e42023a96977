/*
 * Two precision modes for percentage text, each with a string id that builds its translation key.
 * fromId returns INTEGER for any unmatched id, null included.
 */
package net.cyvitec.durabilitydigits.util;

import net.minecraft.network.chat.Component;

public enum PercentageType {
    INTEGER("integer"),
    DECIMAL("decimal");

    private final String id;

    PercentageType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Component getDisplayName() {
        return Component.translatable("config.durability-digits.percentageType." + id);
    }

    public static PercentageType fromId(String id) {
        for (PercentageType type : values()) {
            if (type.id.equals(id)) {
                return type;
            }
        }
        return INTEGER; // Por defecto
    }
}
