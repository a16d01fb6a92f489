/*
 * Drives the main menu: each button's screen and the way back, the back key, Exit, the links that
 * start ACTION_VIEW intents, and the vibration switch as seen in posted notifications. Play.buzz
 * reads and clears notification 1, and getNextStartedActivity takes the next intent off
 * Robolectric's list, so each check sees only what came after the previous one.
 */
package com.dranevik.ssng.racerlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class MenuTest {

	@Test
	public void eachButtonOpensItsScreenAndBackReturns() throws Exception {
		racer game = Play.menu();
		String captions = Play.shown(game);
		// Play.shown gives one drawn text per line, so the added newline makes each caption match
		// a whole text.
		for (String caption : new String[] { "Start", "Highscores", "Options", "Credits", "Settings", "Exit" }) {
			assertTrue(caption, captions.contains(caption + "\n"));
		}
		// Each row holds x, y and the expected ustufe; the tap at (87, 500) between rows returns
		// to the menu.
		int[][] buttons = { { 287, 400, 5 }, { 287, 620, 2 }, { 187, 620, 3 }, { 187, 400, 4 }, { 87, 400, 7 } };
		for (int[] button : buttons) {
			Play.tap(game, button[0], button[1]);
			assertEquals(button[2], game.ustufe);
			Play.tap(game, 87, 500);
			assertEquals(0, game.ustufe);
		}
		Play.tap(game, 287, 620);
		// The back key must return to the menu without finishing the activity, unlike the Exit tap
		// at (87, 620).
		Play.back(game);
		assertEquals(0, game.ustufe);
		assertTrue(!game.isFinishing());
		Play.tap(game, 87, 620);
		assertTrue(game.isFinishing());
	}

	@Test
	public void linksOpenTheirPages() {
		racer game = Play.menu();
		Play.tap(game, 187, 400);
		Play.tap(game, 172, 500);
		Intent credits = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, credits.getAction());
		assertEquals("http://www.facebook.com/ExampleTeam", credits.getDataString());
		Play.tap(game, 87, 500);

		Play.tap(game, 87, 400);
		Play.tap(game, 192, 500);
		Intent unlock = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, unlock.getAction());
		assertTrue(unlock.getDataString().contains("id=com.example.racerlite&"));
		Play.tap(game, 87, 500);

		Play.trackScreen(game, 1);
		Play.tap(game, 295, 500);
		Play.down(game, 460, 780);
		Play.up(game);
		Play.tap(game, 207, 466);
		assertEquals(10, game.ustufe);
		Play.tap(game, 300, 500);
		Intent full = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, full.getAction());
		assertTrue(full.getDataString().contains("id=com.example.racer&"));
	}

	@Test
	public void aControlBuzzesOnlyWithVibrationOn() {
		racer game = Play.menu();
		Play.tap(game, 287, 400);
		Play.tap(game, 313, 428);
		// This first call clears what came before, so the next one sees only the car step's buzz,
		// with pattern {0, 50}.
		Play.buzz(game);
		Play.tap(game, 260, 622);
		assertArrayEquals(new long[] { 0, 50 }, Play.buzz(game).vibrate);

		Play.tap(game, 87, 500);
		Play.tap(game, 87, 400);
		Play.tap(game, 259, 600);
		assertEquals(0, game.vib);
		Play.tap(game, 87, 500);
		Play.tap(game, 287, 400);
		Play.tap(game, 313, 428);
		Play.buzz(game);
		Play.tap(game, 260, 622);
		assertNull(Play.buzz(game));
	}
}
