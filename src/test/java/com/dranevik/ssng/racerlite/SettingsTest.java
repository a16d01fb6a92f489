/*
 * Checks that the Settings toggles act on the running game at once and that saves.dat brings them
 * back on the next start. smooth and music read private fields of PApplet and APMediaPlayer by
 * reflection, so they depend on those field names.
 */
package com.dranevik.ssng.racerlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.media.MediaPlayer;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import apwidgets.APMediaPlayer;
import processing.core.PApplet;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class SettingsTest {

	static boolean smooth(racer game) throws Exception {
		Field paint = PApplet.class.getDeclaredField("imagePaint");
		paint.setAccessible(true);
		return ((Paint) paint.get(game)).isAntiAlias();
	}

	static boolean music(racer game) throws Exception {
		Field player = APMediaPlayer.class.getDeclaredField("player");
		player.setAccessible(true);
		return ((MediaPlayer) player.get(game.musicplayer)).isPlaying();
	}

	@Test
	public void togglesActAtOnceAndSaveIsReadOnTheNextStart() throws Exception {
		racer game = Play.start();
		// 190 frames reach the intro, whose music must already be playing.
		Play.frames(190);
		assertTrue("intro music", music(game));
		Play.tap(game, 240, 400);
		Play.frames(2);
		Play.tap(game, 87, 400);
		assertTrue(smooth(game));
		Play.tap(game, 355, 600);
		assertEquals(0, game.ant);
		assertFalse(smooth(game));
		Play.tap(game, 355, 600);
		assertEquals(1, game.ant);
		assertTrue(smooth(game));
		// A third tap leaves ant at 0 for the save; aud likewise ends at 0 below.
		Play.tap(game, 355, 600);

		Play.tap(game, 307, 600);
		assertEquals(0, game.aud);
		assertFalse(music(game));
		Play.tap(game, 307, 600);
		assertTrue(music(game));
		Play.tap(game, 307, 600);
		Play.tap(game, 259, 600);
		assertEquals(0, game.vib);

		Play.tap(game, 87, 500);
		assertEquals(0, game.ustufe);
		String[] saves = game.loadStrings("saves.dat");
		assertEquals(Arrays.asList("0", "0", "1", "0"), Arrays.asList(saves[1], saves[2], saves[3], saves[4]));

		// A second activity shares the files folder, so it starts with these settings: no music,
		// no buzz on the first tap and no anti-aliasing.
		racer again = Play.start();
		Play.frames(190);
		Play.buzz(again);
		Play.tap(again, 240, 400);
		assertEquals(0, again.stufe);
		assertFalse(music(again));
		assertNull(Play.buzz(again));
		assertFalse(smooth(again));
	}
}
