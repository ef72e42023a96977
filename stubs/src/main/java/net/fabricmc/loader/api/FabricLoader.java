// Stand-in for Fabric Loader (not served here): reads each fabric.mod.json on the class path, creates the
// entrypoints it lists and gives the game dir's config folder.
package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FabricLoader {

	private static FabricLoader instance;

	private final Path gameDir;
	private final Map<String, JsonObject> mods = new LinkedHashMap<>();

	private FabricLoader(final Path gameDir) {
		this.gameDir = gameDir;
	}

	public static FabricLoader getInstance() {
		return instance;
	}

	/** Called by the game before anything else, with the game dir. */
	public static void start(final Path gameDir) throws IOException {
		instance = new FabricLoader(gameDir);
		for (URL file : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
				final JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
				instance.mods.put(mod.get("id").getAsString(), mod);
			}
		}
	}

	public Path getConfigDir() {
		return gameDir.resolve("config");
	}

	public Set<String> modIds() {
		return mods.keySet();
	}

	/** Creates the entrypoints that a mod lists under a key, such as client or modmenu. */
	public <T> List<T> getEntrypoints(final String mod, final String key, final Class<T> type) {
		final List<T> entrypoints = new ArrayList<>();
		final JsonObject all = mods.get(mod).getAsJsonObject("entrypoints");
		final JsonArray names = all == null ? null : all.getAsJsonArray(key);
		for (JsonElement name : names == null ? new JsonArray() : names) {
			try {
				entrypoints.add(type.cast(Class.forName(name.getAsString(), true, FabricLoader.class.getClassLoader())
						.getDeclaredConstructor().newInstance()));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("entrypoint " + name, e);
			}
		}
		return entrypoints;
	}
}
