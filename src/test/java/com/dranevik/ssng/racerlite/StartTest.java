package com.dranevik.ssng.racerlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class StartTest {

	@Test
	public void startsThroughLogoAndIntroToTheMenuAndMakesItsFilesOnce() {
		racer game = Play.start();
		assertEquals(480, game.width);
		assertEquals(800, game.height);
		Play.frames(130);
		assertEquals("logo passed", -2, game.stufe);
		Play.frames(60);
		Play.tap(game, 240, 400);
		Play.frames(2);
		assertEquals(0, game.stufe);
		assertEquals(0, game.ustufe);
		for (int i = 1; i <= 8; i++) {
			assertTrue("score" + i + ".dat", new File(game.getFilesDir(), "score" + i + ".dat").exists());
		}
		String[] saves = game.loadStrings("saves.dat");
		assertEquals("0", saves[0]);

		saves[0] = "777";
		game.saveStrings("saves.dat", saves);
		String[] best = game.loadStrings("score1.dat");
		best[0] = "12.5";
		game.saveStrings("score1.dat", best);
		// The new activity shares the files folder, so 777 and 12.5 must survive its start.
		racer again = Play.start();
		Play.frames(200);
		Play.tap(again, 240, 400);
		Play.frames(2);
		assertEquals(0, again.stufe);
		assertArrayEquals(saves, again.loadStrings("saves.dat"));
		assertArrayEquals(best, again.loadStrings("score1.dat"));
	}
}
