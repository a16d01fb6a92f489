/*
 * Checks how a drawn line becomes laps: Stage counts checkpoints only in order and ends a lap in
 * the finish box. Lifting the finger starts the count again, and a press beside the car starts the
 * line once the finger reaches the car. Play's drags move at most 5 pixels per frame, so each
 * point on the way reaches the game.
 */
package com.dranevik.ssng.racerlite;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class LineTest {

	@Test
	public void aLapCountsThroughAllCheckpointsThenTheNextPlayerDraws() {
		racer game = Play.menu();
		Play.trackScreen(game, 2);
		Play.tap(game, 295, 500);
		assertEquals(1, game.stufe);
		// This path leaves out LAP1's point (220, 400), so no lap counts and zielX is cut back to
		// one point.
		Play.drag(game, new int[][] { { 399, 527 }, { 400, 720 }, { 70, 720 }, { 80, 80 }, { 380, 80 }, { 400, 620 } });
		assertEquals("checkpoint 3 skipped", 0, game.player1.getLap());
		assertEquals(1, game.turn);
		assertEquals("the line starts again", 1, game.player1.zielX.size());

		Play.drag(game, Play.LAP1);
		assertEquals(2, game.turn);
		assertEquals(1, game.stufe);
		// clone copies only the outer array, so replacing row 0 leaves Play.LAP1 as it is; the
		// second line begins at (360, 510).
		int[][] lap2 = Play.LAP1.clone();
		lap2[0] = new int[] { 360, 510 };
		Play.drag(game, lap2);
		assertEquals("start prompt", 2, game.stufe);
	}

	@Test
	public void liftingTheFingerStartsTheLapCountAgain() {
		racer game = Play.menu();
		Play.trackScreen(game, 1);
		Play.down(game, 193, 450);
		Play.move(game, 193, 500);
		Play.up(game);
		Play.tap(game, 295, 500);
		assertEquals(2, game.lap);
		Play.down(game, 399, 527);
		for (int[] point : Play.LAP1) {
			Play.move(game, point[0], point[1]);
		}
		assertEquals(1, game.player1.getLap());
		assertEquals("round 2 shown", 1, game.player1.anzeigen);
		// If the count were kept past this lift, the first lap below would already be the second,
		// and stufe would be 2 after it.
		Play.up(game);
		Play.down(game, 399, 527);
		for (int i = 0; i < 2; i++) {
			for (int[] point : Play.LAP1) {
				Play.move(game, point[0], point[1]);
			}
			assertEquals(i == 0 ? 1 : 2, game.stufe);
		}
	}

	@Test
	public void aPressBesideTheCarStartsTheLineOnceItReachesTheCar() {
		racer game = Play.menu();
		Play.trackScreen(game, 1);
		Play.tap(game, 295, 500);
		int[][] lap = new int[Play.LAP1.length + 1][];
		lap[0] = new int[] { 340, 470 };
		System.arraycopy(Play.LAP1, 0, lap, 1, Play.LAP1.length);
		Play.drag(game, lap);
		assertEquals("start prompt", 2, game.stufe);
	}

	@Test
	public void checkpointsCountOnlyInOrderAndTheFinishBoxEndsTheLap() {
		racer game = Play.menu();
		racer.Stage stage = game.new Stage(1, 999);
		// (400, 600) arrives while checkpoint is 2 and counts for nothing; it acts as the finish
		// point only after checkpoint 5.
		int[][] order = { { 400, 700 }, { 70, 720 }, { 400, 600 }, { 220, 400 }, { 80, 80 }, { 380, 80 } };
		int[] reached = { 1, 2, 2, 3, 4, 5 };
		for (int i = 0; i < order.length; i++) {
			game.mouseX = order[i][0];
			game.mouseY = order[i][1];
			stage.check();
			assertEquals(reached[i], stage.checkpoint);
		}
		game.mouseX = 400;
		game.mouseY = 700;
		stage.check();
		assertEquals("the first box comes before the finish", 1, stage.checkpoint);
		assertEquals(0, stage.getLap());
		stage.checkpoint = 5;
		game.mouseY = 600;
		stage.check();
		assertEquals(1, stage.getLap());
		assertEquals(0, stage.checkpoint);
	}
}
