/*
 * Six placements for the durability text, each keyed by a string id that also forms its
 * translation key.
 */
package net.cyvitec.durabilitydigits.util;

import net.minecraft.network.chat.Component;

public enum TextPosition {
    TOP_LEFT("top_left"),
    TOP_MIDDLE("top_middle"),
    TOP_RIGHT("top_right"),
    BOTTOM_LEFT("bottom_left"),
    BOTTOM_MIDDLE("bottom_middle"),
    BOTTOM_RIGHT("bottom_right");

    private final String id;

    TextPosition(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Component getDisplayName() {
        return Component.translatable("config.durability-digits.position." + id);
    }

    /**
     * Scans every constant by id and returns BOTTOM_MIDDLE when none matches, null included, since
     * equals(null) is false.
     */
    public static TextPosition fromId(String id) {
        for (TextPosition position : values()) {
            if (position.id.equals(id)) {
                return position;
            }
        }
        return BOTTOM_MIDDLE; // Por defecto
    }
}
