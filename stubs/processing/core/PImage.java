// Stand-in for the Processing engine's image class: a decoded Android Bitmap with its size and,
// after loadPixels(), its ARGB pixels.
package processing.core;

import android.graphics.Bitmap;

public class PImage {
	public Bitmap bitmap;
	public int width, height;
	public int[] pixels;

	public PImage(Bitmap bitmap) {
		this.bitmap = bitmap;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
	}

	public void loadPixels() {
		pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
	}
}
