package net.cyvitec.durabilitydigits.util;

import net.minecraft.class_2561;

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

    public class_2561 getDisplayName() {
        return class_2561.method_43471("config.durability-digits.percentageType." + id);
    }

    /**
     * An unknown or null id falls back to INTEGER, since equals on null is false, so config values
     * need no check before use.
     */
    public static PercentageType fromId(String id) {
        for (PercentageType type : values()) {
            if (type.id.equals(id)) {
                return type;
            }
        }
        return INTEGER; // Por defecto
    }
}
