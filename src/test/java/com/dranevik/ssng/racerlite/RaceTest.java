/*
 * Runs whole races: each player's drawn line becomes the car's path, and race holds the start area
 * until stufe is 4. The tests then check the order, the times in rang, the money and score files
 * written afterwards, retry, pause and the way to the menu. Two checks use racer's inner classes
 * directly: a CarEng step on grass and score.save5 on an 11-line time list.
 */
package com.dranevik.ssng.racerlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class RaceTest {
	/**
	 * A lap from (360, 510) with an extra run from (80, 80) down to (80, 400) and back, which
	 * makes its line longer than LAP1.
	 */
	static final int[][] LONGER = { { 360, 510 }, { 400, 720 }, { 70, 720 }, { 220, 400 }, { 80, 80 }, { 80, 400 },
			{ 80, 80 }, { 380, 80 }, { 400, 620 } };

	/** Holds the start area until the results show. */
	static void race(racer game) {
		assertEquals(2, game.stufe);
		Play.down(game, 230, 400);
		// The 4000-frame limit, about 64 s at 16 ms a frame, makes a race that never ends fail the
		// stufe check below instead of hanging.
		for (int frame = 0; game.stufe != 4 && frame < 4000; frame++) {
			Play.frames(1);
		}
		Play.up(game);
		assertEquals("results", 4, game.stufe);
	}

	@Test
	public void theShorterLineWinsAndItsTimeIsPaidAndRecorded() throws Exception {
		racer game = Play.menu();
		String[] saves = game.loadStrings("saves.dat");
		saves[0] = "1000";
		game.saveStrings("saves.dat", saves);
		String[] best = new String[11];
		for (int i = 0; i < 11; i++) {
			best[i] = String.valueOf(30f + 10 * i);
		}
		game.saveStrings("score1.dat", best);

		Play.trackScreen(game, 2);
		Play.tap(game, 295, 500);
		Play.drag(game, Play.LAP1);
		Play.drag(game, LONGER);
		race(game);
		assertEquals(1, game.erster);
		assertEquals(2, game.zweiter);
		// rang[0] must equal player 1's time since TimerStart in seconds exactly, the shorter line
		// must beat the longer, and both must lie between 5 and 100 s.
		float seconds = (game.player1.getTime() - game.TimerStart) / 1000f;
		assertEquals(seconds, game.rang[0], 0);
		assertTrue(game.rang[0] > 5 && game.rang[0] < game.rang[1] && game.rang[1] < 100);

		int money = Integer.parseInt(game.loadStrings("saves.dat")[0]);
		// With money = 1200 + zufallplus, the range 1200 to 1299 limits zufallplus to 0..99.
		assertTrue(money >= 1200 && money < 1300);
		assertEquals(1200 + game.zufallplus, money);
		assertTrue(Play.shown(game).contains("+ 200 $\n"));

		String[] recorded = game.loadStrings("score1.dat");
		// The new time takes index 0 and the rest move down one: 30.0 goes to index 1, and 110.0
		// goes from index 8 to index 9.
		assertEquals(String.valueOf(game.rang[0]), recorded[0]);
		assertEquals("30.0", recorded[1]);
		assertEquals("the tenth drops out", "110.0", recorded[9]);

		Play.tap(game, 45, 516);
		Play.tap(game, 87, 500);
		Play.trackScreen(game, 1);
		assertTrue(Play.shown(game).contains("Best time : " + recorded[0] + "\n"));
		Play.tap(game, 87, 500);
		Play.tap(game, 287, 620);
		assertTrue(Play.shown(game).contains("1.          " + recorded[0] + "\n"));
	}

	@Test
	public void retryRacesAgainAndMenuLeadsToTheFullVersionScreen() throws Exception {
		racer game = Play.menu();
		Play.trackScreen(game, 1);
		Play.tap(game, 295, 500);
		Play.drag(game, Play.LAP1);
		race(game);
		float first = game.rang[0];
		// (45, 276) on the results retries: stufe is 1 again and the lap count is 0, so the line
		// has to be drawn anew.
		Play.tap(game, 45, 276);
		Play.frames(1);
		assertEquals(1, game.stufe);
		assertEquals(0, game.player1.getLap());
		Play.drag(game, Play.LAP1);
		race(game);
		assertEquals(first, game.rang[0], 0.1f);
		assertEquals(String.valueOf(game.rang[0]), game.loadStrings("score1.dat")[1]);

		Play.tap(game, 45, 516);
		assertEquals(0, game.stufe);
		assertEquals(10, game.ustufe);
		assertTrue(SettingsTest.music(game));
	}

	@Test
	public void pauseResumesTheSameStageOrQuitsToTheMenu() {
		racer game = Play.menu();
		Play.trackScreen(game, 1);
		Play.tap(game, 295, 500);
		Play.down(game, 460, 780);
		Play.up(game);
		assertEquals(6, game.stufe);
		Play.tap(game, 207, 330);
		Play.frames(1);
		assertEquals(1, game.stufe);
		Play.drag(game, Play.LAP1);
		assertEquals(2, game.stufe);
		Play.down(game, 460, 780);
		Play.up(game);
		assertEquals(6, game.stufe);
		Play.tap(game, 207, 330);
		Play.down(game, 230, 400);
		Play.up(game);
		Play.frames(30);
		Play.down(game, 460, 780);
		Play.up(game);
		assertEquals("paused while racing", 3, game.oldstufe);
		Play.tap(game, 207, 466);
		assertEquals(0, game.stufe);
		assertEquals(10, game.ustufe);
		assertNotNull(game.musicplayer);

		Play.tap(game, 87, 500);
		Play.trackScreen(game, 1);
		Play.tap(game, 295, 500);
		Play.drag(game, Play.LAP1);
		// millis counts from the activity's start, so a TimerStart at or after this reading shows
		// the clock was set again for this race.
		int start = game.millis();
		race(game);
		assertTrue("the next race starts a fresh clock", game.TimerStart >= start);
	}

	@Test
	public void aCarOnGrassMovesAtAThirdOfItsSpeed() {
		racer game = Play.menu();
		racer.CarEng car = game.new CarEng(1, 1, 255, 255, 255, 1, 0, 0);
		assertTrue(car.track.grasCheck(240, 730));
		assertFalse(car.track.grasCheck(100, 100));
		for (int y : new int[] { 730, 100 }) {
			car.zielX.clear();
			car.zielY.clear();
			for (int x = 240; x <= 360; x += 30) {
				car.zielX.add(x);
				car.zielY.add(y);
			}
			car.a = 1;
			car.xcar = 240;
			car.ycar = y;
			car.zeichnen();
			// One zeichnen step moves the car 2.5 pixels on the track and 2.5 / 3 ≈ 0.833 on the
			// grass at y 730.
			assertEquals(y == 730 ? 2.5f / 3 : 2.5f, car.xcar - 240, 0.001f);
		}
	}

	@Test
	public void aFasterTimeIsInsertedInOrderAndASlowerOneChangesNothing() {
		racer game = Play.menu();
		String[] list = new String[11];
		for (int i = 0; i < 11; i++) {
			list[i] = String.valueOf(10f * (i + 1));
		}
		game.saveStrings("score5.dat", list);
		// 15.0 goes between 10.0 and 20.0 and 110.0 falls off, so the list stays 11 long; 500 is
		// slower than every entry and changes nothing.
		game.score.save5(15f);
		String[] after = game.loadStrings("score5.dat");
		assertArrayEquals(new String[] { "10.0", "15.0", "20.0", "30.0", "40.0", "50.0", "60.0", "70.0", "80.0",
				"90.0", "100.0" }, after);
		game.score.save5(500f);
		assertArrayEquals(after, game.loadStrings("score5.dat"));
	}
}
