// Stand-in for the Processing engine (Android mode): a plain Activity that runs setup() and
// draw() on the main looper onto an offscreen Bitmap, hands the drawing calls on to
// android.graphics.Canvas and the touches and keys on to the sketch's fields and callbacks.
package processing.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PApplet extends Activity {
	public static final float PI = (float) Math.PI;
	public static final int CORNER = 0, CENTER = 3, LEFT = 37;
	public static final int PORTRAIT = 1;
	public static final char CODED = 0xffff;

	public int width, height, displayWidth, displayHeight;
	public int mouseX, mouseY;
	public boolean mousePressed;
	public char key;
	public int keyCode;

	private final Random random = new Random();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Paint textPaint = new Paint();
	private long start;
	private int frameCount;
	private boolean fill = true;
	private int imageMode = CORNER;
	private Bitmap frame;
	private Canvas canvas;
	private View view;

	private final Runnable loop = new Runnable() {
		@Override
		public void run() {
			canvas.setMatrix(new Matrix());
			if (frameCount++ == 0) {
				setup();
			} else {
				draw();
			}
			view.invalidate();
			handler.postDelayed(this, 16);
		}
	};

	public void setup() {
	}

	public void draw() {
	}

	public void keyPressed() {
	}

	public void mouseReleased() {
	}

	public void mouseClicked() {
	}

	public int sketchWidth() {
		return displayWidth;
	}

	public int sketchHeight() {
		return displayHeight;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		displayWidth = metrics.widthPixels;
		displayHeight = metrics.heightPixels;
		width = sketchWidth();
		height = sketchHeight();
		frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(frame);
		textPaint.setColor(Color.WHITE);
		view = new SketchView(this);
		setContentView(view);
		start = SystemClock.uptimeMillis();
		handler.post(loop);
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(loop);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int code, KeyEvent event) {
		// Every key gets key CODED in this stub, unlike Processing, which puts a printable key's
		// character in key.
		key = CODED;
		keyCode = code;
		keyPressed();
		return super.onKeyDown(code, event);
	}

	private class SketchView extends View {
		SketchView(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas screen) {
			screen.drawBitmap(frame, 0, 0, null);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			mouseX = (int) event.getX();
			mouseY = (int) event.getY();
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				mousePressed = true;
				break;
			case MotionEvent.ACTION_UP:
				mousePressed = false;
				mouseReleased();
				mouseClicked();
				break;
			}
			return true;
		}
	}

	// files: a path under the device's /data/data/<package> stands for the app's data folder, a bare
	// name for its files folder

	private File file(String path) {
		path = path.replaceAll("/+", "/");
		String device = "/data/data/" + getPackageName();
		if (path.startsWith(device)) {
			return new File(getApplicationInfo().dataDir + path.substring(device.length()));
		}
		return path.startsWith("/") ? new File(path) : new File(getFilesDir(), path);
	}

	public String dataPath(String path) {
		return file(path).getAbsolutePath();
	}

	public String[] loadStrings(String name) {
		try (InputStream in = file(name).exists() ? new FileInputStream(file(name))
				: getAssets().open(name)) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			List<String> lines = new ArrayList<String>();
			for (String line; (line = reader.readLine()) != null;) {
				lines.add(line);
			}
			return lines.toArray(new String[0]);
		} catch (IOException e) {
			return null;
		}
	}

	public void saveStrings(String name, String[] lines) {
		File target = file(name);
		target.getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(new FileWriter(target))) {
			for (String line : lines) {
				out.println(line);
			}
		} catch (IOException e) {
			throw new RuntimeException("can't write " + target, e);
		}
	}

	public PImage loadImage(String name) {
		try (InputStream in = getAssets().open(name)) {
			return new PImage(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			return null;
		}
	}

	// drawing

	public void imageMode(int mode) {
		imageMode = mode;
	}

	public void image(PImage img, float x, float y) {
		image(img, x, y, img.width, img.height);
	}

	public void image(PImage img, float x, float y, float w, float h) {
		if (imageMode == CENTER) {
			x -= w / 2;
			y -= h / 2;
		}
		canvas.drawBitmap(img.bitmap, null, new RectF(x, y, x + w, y + h), imagePaint);
	}

	private static int clamp(float v) {
		return Math.max(0, Math.min(255, (int) v));
	}

	public void tint(float r, float g, float b, float a) {
		imagePaint.setColorFilter(new LightingColorFilter(Color.rgb(clamp(r), clamp(g), clamp(b)), 0));
		imagePaint.setAlpha(clamp(a));
	}

	public void tint(float r, float g, float b) {
		tint(r, g, b, 255);
	}

	public void tint(float gray, float a) {
		tint(gray, gray, gray, a);
	}

	public void noTint() {
		imagePaint.setColorFilter(null);
		imagePaint.setAlpha(255);
	}

	public void fill(float r, float g, float b, float a) {
		fill = true;
		textPaint.setColor(Color.argb(clamp(a), clamp(r), clamp(g), clamp(b)));
	}

	public void fill(float r, float g, float b) {
		fill(r, g, b, 255);
	}

	public void fill(float gray) {
		fill(gray, gray, gray, 255);
	}

	public void noFill() {
		fill = false;
	}

	public void textAlign(int align) {
		textPaint.setTextAlign(align == CENTER ? Paint.Align.CENTER : Paint.Align.LEFT);
	}

	public PFont createFont(String name, float size, boolean smooth) {
		Typeface face;
		try {
			face = Typeface.createFromAsset(getAssets(), name + ".ttf");
		} catch (RuntimeException e) {
			face = Typeface.create(name, Typeface.NORMAL);
		}
		return new PFont(face, size);
	}

	public void textFont(PFont font) {
		textPaint.setTypeface(font.typeface);
		textPaint.setTextSize(font.size);
	}

	public void text(String s, float x, float y) {
		if (fill) {
			canvas.drawText(s, x, y, textPaint);
		}
	}

	public void text(int n, float x, float y) {
		text(String.valueOf(n), x, y);
	}

	public void background(float gray) {
		canvas.drawColor(Color.rgb(clamp(gray), clamp(gray), clamp(gray)));
	}

	public void rotate(float angle) {
		canvas.rotate((float) Math.toDegrees(angle));
	}

	public void translate(float x, float y) {
		canvas.translate(x, y);
	}

	public void scale(float x, float y) {
		canvas.scale(x, y);
	}

	public void smooth() {
		imagePaint.setAntiAlias(true);
		textPaint.setAntiAlias(true);
	}

	public void noSmooth() {
		imagePaint.setAntiAlias(false);
		textPaint.setAntiAlias(false);
	}

	// maths and the rest

	public float random(float low, float high) {
		return low + random.nextFloat() * (high - low);
	}

	public int millis() {
		return (int) (SystemClock.uptimeMillis() - start);
	}

	public static float dist(float x1, float y1, float x2, float y2) {
		return (float) Math.hypot(x2 - x1, y2 - y1);
	}

	public static float atan2(float y, float x) {
		return (float) Math.atan2(y, x);
	}

	public static float abs(float n) {
		return Math.abs(n);
	}

	public static float radians(float degrees) {
		return degrees * PI / 180;
	}

	public float green(int color) {
		return (color >> 8) & 0xff;
	}

	public void orientation(int which) {
		// The argument is ignored and portrait is always requested, unlike Processing, where
		// orientation(LANDSCAPE) asks for landscape.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	public void link(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public void link(String url, String target) {
		link(url);
	}

	public void exit() {
		finish();
	}
}
