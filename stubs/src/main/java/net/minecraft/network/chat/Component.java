// Stand-in for the game's chat Component (Minecraft is not served here): literal text or a translation key
// with arguments, translated from the en_us.json of each loaded mod, and a colour.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;

public final class Component {

	private static Map<String, String> language;

	private final String text;
	private final boolean translate;
	private final Object[] args;
	private ChatFormatting style;

	private Component(final String text, final boolean translate, final Object[] args) {
		this.text = text;
		this.translate = translate;
		this.args = args;
	}

	public static Component literal(final String text) {
		return new Component(text, false, new Object[0]);
	}

	public static Component translatable(final String key, final Object... args) {
		return new Component(key, true, args);
	}

	public Component withStyle(final ChatFormatting style) {
		this.style = style;
		return this;
	}

	/**
	 * The text as shown, with %s filled from the arguments; a key that no file holds shows as itself, and
	 * coloured text is marked as {@code <green>text</green>}.
	 */
	public String getString() {
		final Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
		final String value = translate ? String.format(language().getOrDefault(text, text), shown) : text;
		if (style == null) {
			return value;
		}
		final String colour = style.name().toLowerCase(Locale.ROOT);
		return "<" + colour + ">" + value + "</" + colour + ">";
	}

	private static Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			for (String namespace : FabricLoader.getInstance().modIds()) {
				try (InputStream in = Component.class.getClassLoader()
						.getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
					if (in != null) {
						language.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
								new TypeToken<Map<String, String>>() { }.getType()));
					}
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}
		}
		return language;
	}
}
