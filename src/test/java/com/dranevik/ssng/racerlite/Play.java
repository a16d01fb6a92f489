package com.dranevik.ssng.racerlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;

import processing.core.PApplet;

/**
 * The device's part, and no more: builds the real racer activity on a 480x800 portrait screen,
 * runs its frames on the main looper and replays a touch script (-Dplay.script: lines "down X Y",
 * "move X Y", "up", "wait N" frames, "back"); then writes the screen to -Dplay.shot and prints
 * the app's files. Tests use its touch and frame helpers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class Play {
	static float fingerX, fingerY;
	static long downTime;

	/** Starts the game as a launch does; the sounds last one second for Robolectric's player. */
	static racer start() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		return Robolectric.buildActivity(racer.class).setup().get();
	}

	/** Runs n frames of 16 ms each. */
	static void frames(int n) {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
		}
	}

	static void touch(Activity game, int action, float x, float y) {
		fingerX = x;
		fingerY = y;
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = SystemClock.uptimeMillis();
		}
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		game.dispatchTouchEvent(event);
		event.recycle();
	}

	static void down(Activity game, float x, float y) {
		touch(game, MotionEvent.ACTION_DOWN, x, y);
		frames(1);
	}

	/** Moves the held finger to (x, y) in steps of at most 5 pixels, one frame each. */
	static void move(Activity game, float x, float y) {
		int steps = (int) Math.ceil(Math.hypot(x - fingerX, y - fingerY) / 5);
		float fromX = fingerX, fromY = fingerY;
		for (int i = 1; i <= steps; i++) {
			touch(game, MotionEvent.ACTION_MOVE, fromX + (x - fromX) * i / steps, fromY + (y - fromY) * i / steps);
			frames(1);
		}
	}

	static void up(Activity game) {
		touch(game, MotionEvent.ACTION_UP, fingerX, fingerY);
		frames(1);
	}

	static void tap(Activity game, float x, float y) {
		touch(game, MotionEvent.ACTION_DOWN, x, y);
		up(game);
	}

	/** A drag from the first point through the others, lifted at the end. */
	static void drag(Activity game, int[][] points) {
		touch(game, MotionEvent.ACTION_DOWN, points[0][0], points[0][1]);
		frames(1);
		for (int[] point : points) {
			move(game, point[0], point[1]);
		}
		up(game);
	}

	/** One lap of track 1 from player 1's car through its five checkpoints into the finish box. */
	static final int[][] LAP1 = { { 399, 527 }, { 400, 720 }, { 70, 720 }, { 220, 400 }, { 80, 80 },
			{ 380, 80 }, { 400, 620 } };

	/** Starts the game and taps through the intro to the main menu. */
	static racer menu() {
		racer game = start();
		frames(200);
		tap(game, 240, 400);
		frames(2);
		return game;
	}

	/** From the menu: Start, the player count, car 1 for each player: the track screen. */
	static void trackScreen(racer game, int player) {
		tap(game, 287, 400);
		tap(game, player == 2 ? 206 : 313, 428);
		for (int i = 0; i < player; i++) {
			tap(game, 265, 475);
		}
	}

	/** The texts that the next frame draws, a line each (Robolectric's legacy canvas). */
	static String shown(racer game) throws Exception {
		Field field = PApplet.class.getDeclaredField("canvas");
		field.setAccessible(true);
		ShadowCanvas canvas = shadowOf((Canvas) field.get(game));
		canvas.resetCanvasHistory();
		frames(1);
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
			texts.append(canvas.getDrawnTextEvent(i).text).append('\n');
		}
		return texts.toString();
	}

	/** The buzz that the game last posted, or null; each call clears it. */
	static Notification buzz(racer game) {
		NotificationManager manager = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification last = shadowOf(manager).getNotification(1);
		manager.cancelAll();
		return last;
	}

	static void back(Activity game) {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	@Test
	public void play() throws Exception {
		racer game = start();
		String script = System.getProperty("play.script");
		List<String> lines = script == null ? Arrays.asList("wait 625") : Files.readAllLines(Paths.get(script));
		for (String line : lines) {
			String[] word = line.trim().split("\\s+");
			switch (word[0]) {
			case "down":
				down(game, Float.parseFloat(word[1]), Float.parseFloat(word[2]));
				break;
			case "move":
				move(game, Float.parseFloat(word[1]), Float.parseFloat(word[2]));
				break;
			case "up":
				up(game);
				break;
			case "wait":
				frames(Integer.parseInt(word[1]));
				break;
			case "back":
				back(game);
				break;
			}
		}
		View screen = game.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		File file = new File(System.getProperty("play.shot", "target/screen.png"));
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("stufe " + game.stufe + ", ustufe " + game.ustufe + "; screen: " + file);
		File[] files = game.getFilesDir().listFiles();
		Arrays.sort(files);
		for (File saved : files) {
			System.out.println(saved.getName() + ": " + String.join(" | ", Files.readAllLines(saved.toPath())));
		}
	}
}
