/*
 * Checks the durability digits by running the game through Game.play with draw commands, sometimes
 * after writing a config file into the temporary game dir, and matching the printed bar and text
 * lines. The first two numbers of a draw act as maximum and damage: 250 and 100 leave 150, or 60%.
 */
package net.cyvitec.durabilitydigits;

import static net.cyvitec.durabilitydigits.Game.config;
import static net.cyvitec.durabilitydigits.Game.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DigitsTest {

	@TempDir
	Path dir;

	/**
	 * Writes the config before the game starts. Each call overwrites the file in dir, so a later
	 * call in the same test does not keep the earlier settings.
	 */
	private String drawn(final String json, final String... draws) throws Exception {
		config(dir, json);
		return play(dir, draws);
	}

	@Test
	void damagedItemShowsItsDurabilityOverTheBar() throws Exception {
		assertEquals("bar at 2,13 color ccff00\ntext \"150\" at 3.5,9.0 color ffccff00\n",
				play(dir, "draw 250 100 0 0"));
	}

	@Test
	void vanillaBarHiddenWhenAskedAndDrawnWhenTheModIsOff() throws Exception {
		// Without the bar, the default bottom text moves down from y 9.0 to 11.5.
		assertEquals("text \"150\" at 3.5,11.5 color ffccff00\n", drawn("{\"showVanillaBar\": false}", "draw 250 100 0 0"));
		// Turning the mod off brings the vanilla bar back even though showVanillaBar is false, and
		// no text is drawn.
		assertEquals("bar at 2,13 color ccff00\n",
				drawn("{\"enabled\": false, \"showVanillaBar\": false}", "draw 250 100 0 0"));
	}

	@Test
	void rawDurabilityKeepsOneDecimalPerUnit() throws Exception {
		// 1561 minus 61 leaves 1500, shown as 1.5k, and 2000 shows as 2k with no .0. 999999 shows
		// 1000k, not 999.9k or 1m, so the unit comes from the raw value and the rounding to one
		// decimal comes after it.
		final String out = play(dir, "draw 1000 1 0 0", "draw 1561 61 0 0", "draw 2001 1 0 0", "draw 1000000 1 0 0",
				"draw 2340001 1 0 0", "draw 1500000001 1 0 0");
		assertTrue(out.contains("\"999\""), out);
		assertTrue(out.contains("\"1.5k\""), out);
		assertTrue(out.contains("\"2k\""), out);
		assertTrue(out.contains("\"1000k\""), out);
		assertTrue(out.contains("\"2.3m\""), out);
		assertTrue(out.contains("\"1.5b\""), out);
	}

	@Test
	void percentageIsWholeOrDecimalWithOptionalSymbol() throws Exception {
		// Max 3 with damage 2 leaves 1 of 3, or 33.33%. That is 33 in whole mode and 33.3 in
		// DECIMAL.
		assertTrue(drawn("{\"usePercentage\": true}", "draw 250 100 0 0", "draw 3 2 0 0")
				.matches("(?s).*\"60%\".*\"33%\".*"));
		assertTrue(drawn("{\"usePercentage\": true, \"percentageMode\": \"DECIMAL\"}", "draw 3 2 0 0")
				.contains("\"33.3%\""));
		assertTrue(drawn("{\"usePercentage\": true, \"showPercentageSymbol\": false}", "draw 250 100 0 0")
				.contains("\"60\" "));
	}

	@Test
	void positionsMoveTheDigitsWithinTheSlot() throws Exception {
		// The x offset is 1, 3.5 or 6 for left, centre or right, and the y offset is 1 for top or
		// 9 for bottom.
		final String[][] cases = {{"TOP_LEFT", "1.0,1.0"}, {"TOP_CENTER", "3.5,1.0"}, {"TOP_RIGHT", "6.0,1.0"},
				{"BOTTOM_LEFT", "1.0,9.0"}, {"BOTTOM_CENTER", "3.5,9.0"}, {"BOTTOM_RIGHT", "6.0,9.0"}};
		for (String[] position : cases) {
			final String out = drawn("{\"position\": \"" + position[0] + "\"}", "draw 250 100 0 0");
			assertTrue(out.contains("\"150\" at " + position[1] + " "), position[0] + ": " + out);
		}
		// The slot at 16,32 adds the bottom-centre offsets, 16+3.5 and 32+9. With coloured text
		// off, the colour is opaque white.
		assertTrue(drawn("{\"useColoredText\": false}", "draw 250 100 16 32").contains("at 19.5,41.0 color ffffffff"));
	}

	@Test
	void undamagedOrUndamageableItemsShowNoDigits() throws Exception {
		// 250 0 has no damage and 0 0 has no durability at all.
		final String out = play(dir, "draw 250 0 0 0", "draw 0 0 0 0");
		assertFalse(out.contains("text"), out);
	}
}
