/*
 * Keeps the single live ModConfig, reads it from a pretty-printed JSON file in the loader's config
 * directory and writes it back. Until load runs, get returns defaults. load replaces the instance,
 * so code holding an earlier reference keeps the old settings.
 */
package net.cyvitec.durabilitydigits.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.cyvitec.durabilitydigits.DurabilityDigits;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Responsible for loading, saving, and serving the mod configuration.
 * The config file can be found in the config directory as {@code durability-digits.json}.
 */
public final class ConfigManager {

	private static final Path CONFIG_PATH =
			FabricLoader.getInstance().getConfigDir().resolve(DurabilityDigits.MOD_ID + ".json");
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static ModConfig instance = ModConfig.defaults();

	private ConfigManager() {
	}

	public static ModConfig get() {
		return instance;
	}

	public static void load() {
		ModConfig loaded = null;

		// A missing file, an unreadable file or malformed JSON all end in defaults; load never
		// writes the file.
		if (Files.exists(CONFIG_PATH)) {
			try {
				// An empty file makes Gson return null, which the null check below also turns into
				// defaults.
				loaded = GSON.fromJson(Files.readString(CONFIG_PATH), ModConfig.class);
			} catch (Exception e) {
				DurabilityDigits.getLogger().error("[Durability Digits] Failed to load config, using defaults", e);
			}
		}

		instance = loaded != null ? loaded : ModConfig.defaults();
		// Runs on every path, so enum fields the JSON left null are restored before use.
		instance.validate();
	}

	public static void save() {
		try {
			// Creates the config directory if it is absent; a failed write is only logged, and the
			// settings in memory stay as they are.
			Files.createDirectories(CONFIG_PATH.getParent());
			Files.writeString(CONFIG_PATH, GSON.toJson(instance));
		} catch (IOException e) {
			DurabilityDigits.getLogger().error("[Durability Digits] Failed to save config", e);
		}
	}
}
