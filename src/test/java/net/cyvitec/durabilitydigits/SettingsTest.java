/*
 * Drives the toggle and settings keys, the settings screen and Mod Menu's entry through Game.play,
 * then checks the printed overlay and screen lines and the saved config file. A bind command has
 * to come before a press can reach a mapping. Each play starts a fresh game in the same temp dir,
 * so what one run saves, the next run loads.
 */
package net.cyvitec.durabilitydigits;

import static net.cyvitec.durabilitydigits.Game.config;
import static net.cyvitec.durabilitydigits.Game.configFile;
import static net.cyvitec.durabilitydigits.Game.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsTest {

	/**
	 * The bind commands give each mapping a key code, and the press commands send the same
	 * numbers.
	 */
	private static final String TOGGLE = "bind key.durabilitydigits.toggle 72";
	private static final String SETTINGS = "bind key.durabilitydigits.settings 79";

	@TempDir
	Path dir;

	@Test
	void toggleKeyFlipsSavesAndTellsTheState() throws Exception {
		// The first press comes before the binding and does nothing. The second press flips
		// enabled from its default to OFF and writes it to the file.
		assertEquals("overlay: [Durability Digits]: <red>OFF</red>\n", play(dir, "press 72", TOGGLE, "press 72"));
		assertTrue(Files.readString(configFile(dir)).contains("\n  \"enabled\": false,\n"));
		// This run starts from the saved false, so two presses give ON and then OFF. After leave,
		// the last press prints nothing.
		assertEquals("overlay: [Durability Digits]: <green>ON</green>\noverlay: [Durability Digits]: <red>OFF</red>\n",
				play(dir, TOGGLE, "press 72 72", "leave", "press 72"));
		assertTrue(Files.readString(configFile(dir)).contains("\"enabled\": false"));
	}

	@Test
	void settingsKeyOpensTheScreenOnlyOverTheGame() throws Exception {
		// The second 79 prints nothing while the settings screen is open; close returns to no
		// screen.
		assertEquals("screen: Durability Digits\nscreen: none\n", play(dir, SETTINGS, "press 79 79", "close"));
	}

	@Test
	void settingsScreenAppliesChangesOnlyOnSave() throws Exception {
		// Options 3 and 6 are typed by their shown names, in any case. The first visit closes
		// unsaved, so the following draw stays bottom centre. The second visit saves only the
		// position, so the file keeps INTEGER.
		final String out = play(dir, SETTINGS, "press 79", "set 3 Top Right", "set 6 decimal", "show", "close",
				"draw 250 100 0 0", "press 79", "set 3 top right", "save", "close", "draw 250 100 0 0");
		assertTrue(out.contains("""
				screen: Durability Digits
				 Settings
				  General
				   1. Enabled: true
				   2. Show Vanilla Bar: true
				  Appearance
				   3. Position: Top Right
				   4. Colored Text: true
				  Formatting
				   5. Show Percentage: false
				   6. Percentage Mode: Decimal
				   7. Percentage Symbol: true
				"""), out);
		// 150 is drawn first at bottom centre 3.5,9.0 and then at top right 6.0,1.0, after the
		// save.
		assertTrue(out.matches("(?s).*\"150\" at 3\\.5,9\\.0 .*\"150\" at 6\\.0,1\\.0 .*"), out);
		assertTrue(Files.readString(configFile(dir)).contains("\"percentageMode\": \"INTEGER\""));
	}

	@Test
	void modMenuOpensTheSettingsOverItsScreen() throws Exception {
		// Closing the settings returns to the Mods screen that opened them, not to the game.
		assertEquals("screen: Mods\nscreen: Durability Digits\nscreen: Mods\n",
				play(dir, "modmenu", "configure durability-digits", "close"));
	}

	@Test
	void configFileIsLoadedBeforeTheFirstToggle() throws Exception {
		config(dir, "{\"enabled\": false}");
		// The file has the mod off before the first press, so that press turns it ON.
		assertTrue(play(dir, TOGGLE, "press 72").contains("ON"));
	}

	@Test
	void badConfigFilesFallBackToDefaults() throws Exception {
		config(dir, "");
		assertTrue(play(dir, "draw 250 100 0 0").contains("\"150\" at 3.5,9.0"));
		// A null position and an unknown mode fall back to their defaults, while the valid
		// usePercentage still applies.
		config(dir, "{\"position\": null, \"percentageMode\": \"HALF\", \"usePercentage\": true}");
		final String fallback = play(dir, "draw 3 2 0 0", SETTINGS, "press 79", "show");
		assertTrue(fallback.contains("\"33%\" at 3.5,9.0") && fallback.contains("Percentage Mode: Integer"), fallback);

		config(dir, "{not json");
		// System.err is swapped for a buffer to catch the load failure message. It is restored in
		// finally so that later output goes to the real stream.
		final PrintStream err = System.err;
		final ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log, true));
		try {
			assertTrue(play(dir, "draw 250 100 0 0").contains("\"150\" at 3.5,9.0"));
		} finally {
			System.setErr(err);
		}
		assertTrue(log.toString().contains("Failed to load config, using defaults"), log.toString());
	}
}
