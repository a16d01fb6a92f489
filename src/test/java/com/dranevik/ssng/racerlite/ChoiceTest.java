/*
 * Walks the player-count, colour, car, track and lap choices with Play's touch helpers and checks
 * the racer fields each tap sets. Each test begins at Play.menu, and every point is a pixel on the
 * screen that the earlier taps reached. The larger-screen test scales the same points by 720/480 =
 * 1.5 across and 1280/800 = 1.6 down.
 */
package com.dranevik.ssng.racerlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ChoiceTest {

	@Test
	public void oneOrTwoPlayersLeadToTheCarScreen() {
		racer game = Play.menu();
		Play.tap(game, 287, 400);
		// After Start, a tap at (300, 600) must leave ustufe at 5; only (313, 428) and (206, 428)
		// go on, to one and to two players.
		Play.tap(game, 300, 600);
		assertEquals("3 and 4 players are locked", 5, game.ustufe);
		Play.tap(game, 313, 428);
		assertEquals(1, game.ustufe);
		assertEquals(1, game.player);
		Play.tap(game, 87, 500);
		Play.tap(game, 287, 400);
		Play.tap(game, 206, 428);
		assertEquals(1, game.ustufe);
		assertEquals(2, game.player);
	}

	@Test
	public void colourAndCarAreChosenForEachPlayer() {
		racer game = Play.menu();
		Play.tap(game, 287, 400);
		Play.tap(game, 206, 428);
		Play.tap(game, 148, 376);
		assertEquals("red", 253, game.rot1);
		assertEquals(1, game.gru1);
		// The bar at y 670 changes rot1 alone: 248 at x 105, then 253 again after the taps at x
		// 402.
		Play.tap(game, 105, 670);
		assertEquals(248, game.rot1);
		Play.tap(game, 402, 670);
		Play.tap(game, 402, 670);
		assertEquals(253, game.rot1);
		Play.tap(game, 105, 750);
		assertEquals("blue stays at 128", 1, game.bla1);

		// (260, 322) steps from car 1 to 10 and (260, 622) from 10 to 1, so the arrows step down
		// and up and wrap between 1 and 10.
		Play.tap(game, 260, 322);
		assertEquals(10, game.carselection1);
		Play.tap(game, 260, 622);
		assertEquals(1, game.carselection1);
		for (int car = 2; car <= 4; car++) {
			Play.tap(game, 260, 622);
		}
		assertEquals(4, game.carselection1);
		// (265, 475) confirms a car; with car 4 players stays 1, and after three steps back to car
		// 1 it becomes 2.
		Play.tap(game, 265, 475);
		assertEquals("car 4 is locked", 1, game.players);
		for (int car = 4; car > 1; car--) {
			Play.tap(game, 260, 322);
		}
		Play.tap(game, 265, 475);
		assertEquals(2, game.players);
		assertEquals(1, game.ustufe);
		Play.tap(game, 148, 438);
		assertEquals("green for player 2", 1, game.rot2);
		assertEquals(253, game.rot1);
		Play.tap(game, 265, 475);
		assertEquals(6, game.ustufe);
	}

	@Test
	@Config(qualifiers = "w720dp-h1280dp")
	public void onALargerScreenSwatchesAndBarsGiveTheSameColours() {
		racer game = Play.menu();
		Play.tap(game, 287 * 1.5f, 400 * 1.6f);
		Play.tap(game, 313 * 1.5f, 428 * 1.6f);
		Play.tap(game, 148 * 1.5f, 376 * 1.6f);
		assertEquals("red", 253, game.rot1);
		assertEquals(1, game.gru1);
		Play.tap(game, 200 * 1.5f, 670 * 1.6f);
		assertEquals("the knob under the finger", 200 - 127, game.rot1);
	}

	@Test
	public void tracksAndLapsAreChosenBehindTheLocks() throws Exception {
		racer game = Play.menu();
		String[] best = game.loadStrings("score2.dat");
		best[0] = "42.5";
		game.saveStrings("score2.dat", best);
		Play.trackScreen(game, 1);
		String shown = Play.shown(game);
		assertTrue(shown, shown.contains("Track : Vienna X\n") && shown.contains("Country : Austria\n"));
		Play.tap(game, 295, 320);
		assertEquals(1, game.trackselect);
		Play.tap(game, 295, 680);
		shown = Play.shown(game);
		assertTrue(shown, shown.contains("Track : Desert Curves\n") && shown.contains("Best time : 42.5\n"));
		// From track 2, seven more taps would give 9, so the expected 8 means the arrow stops at
		// the last track; five taps back then reach 3.
		for (int i = 0; i < 7; i++) {
			Play.tap(game, 295, 680);
		}
		assertEquals(8, game.trackselect);
		for (int i = 0; i < 5; i++) {
			Play.tap(game, 295, 320);
		}
		assertEquals(3, game.trackselect);
		assertEquals(1, game.tracklocked);
		Play.tap(game, 295, 500);
		assertEquals("track 3 is locked", 0, game.stufe);

		int[][] laps = { { 500, 2 }, { 600, 4 }, { 540, 3 }, { 390, 1 } };
		for (int[] slider : laps) {
			Play.down(game, 193, 450);
			Play.move(game, 193, slider[0]);
			Play.up(game);
			assertEquals(slider[1], game.lap);
		}
		Play.tap(game, 295, 320);
		Play.tap(game, 295, 500);
		assertEquals(1, game.stufe);
	}
}
