package net.cyvitec.durabilitydigits;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import host.Launch;

/**
 * Runs the game through the host as the start command does, with the mod's mixins applied.
 */
final class Game {

	private Game() {
	}

	/** Plays the commands in a game with dir as its game dir, and returns what the game printed. */
	static String play(final Path dir, final String... commands) throws Exception {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		Launch.run(dir, new ByteArrayInputStream(String.join("\n", commands).getBytes(StandardCharsets.UTF_8)),
				new PrintStream(out, true, StandardCharsets.UTF_8));
		return out.toString(StandardCharsets.UTF_8);
	}

	static void config(final Path dir, final String json) throws IOException {
		Files.createDirectories(dir.resolve("config"));
		Files.writeString(configFile(dir), json);
	}

	static Path configFile(final Path dir) {
		return dir.resolve("config/durability-digits.json");
	}
}
