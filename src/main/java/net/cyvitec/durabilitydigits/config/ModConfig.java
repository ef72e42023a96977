package net.cyvitec.durabilitydigits.config;

import net.cyvitec.durabilitydigits.enums.DisplayPosition;
import net.cyvitec.durabilitydigits.enums.PercentageMode;

/**
 * Holds all mod settings. Instances are serialized to JSON via Gson.
 */
public final class ModConfig {

	/**
	 * These initial values are the defaults. Keys missing from the JSON keep them because Gson
	 * builds the object through the no-arg constructor. Each field name is also its JSON key, so
	 * renaming a field drops its saved value.
	 */
	private boolean enabled = true;
	private boolean showVanillaBar = true;
	private DisplayPosition position = DisplayPosition.BOTTOM_CENTER;
	private boolean useColoredText = true;
	private boolean usePercentage = false;
	private PercentageMode percentageMode = PercentageMode.INTEGER;
	private boolean showPercentageSymbol = true;

	/**
	 * Package-private, so outside this package instances come only from defaults() or from
	 * deserialization.
	 */
	ModConfig() {
	}

	/**
	 * Returns a new instance with all fields set to their default values,
	 * without touching the instance held by {@link ConfigManager}.
	 */
	public static ModConfig defaults() {
		return new ModConfig();
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isShowVanillaBar() {
		return showVanillaBar;
	}

	public DisplayPosition getPosition() {
		return position;
	}

	public boolean isUseColoredText() {
		return useColoredText;
	}

	public boolean isUsePercentage() {
		return usePercentage;
	}

	public PercentageMode getPercentageMode() {
		return percentageMode;
	}

	public boolean isShowPercentageSymbol() {
		return showPercentageSymbol;
	}

	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}

	public void setShowVanillaBar(final boolean showVanillaBar) {
		this.showVanillaBar = showVanillaBar;
	}

	public void setPosition(final DisplayPosition position) {
		this.position = position;
	}

	public void setUseColoredText(final boolean useColoredText) {
		this.useColoredText = useColoredText;
	}

	public void setUsePercentage(final boolean usePercentage) {
		this.usePercentage = usePercentage;
	}

	public void setPercentageMode(final PercentageMode percentageMode) {
		this.percentageMode = percentageMode;
	}

	public void setShowPercentageSymbol(final boolean show) {
		this.showPercentageSymbol = show;
	}

	/**
	 * Toggles the master enabled flag and returns the new value.
	 */
	public boolean toggle() {
		// Changes only the in-memory flag; the caller must save to persist it.
		this.enabled = !this.enabled;
		return this.enabled;
	}

	/**
	 * Validates loaded config values.
	 * Nullable enum fields can be null after deserialization if the JSON
	 * sets them to null or to an unknown value; they are reset to defaults.
	 * Called automatically by {@link ConfigManager#load}.
	 */
	public void validate() {
		// Only the enum fields are checked, since boolean fields are primitives and can't be null.
		final ModConfig def = defaults();
		if (position == null) {
			position = def.position;
		}
		if (percentageMode == null) {
			percentageMode = def.percentageMode;
		}
	}
}
