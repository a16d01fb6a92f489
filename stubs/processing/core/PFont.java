// Stand-in for the Processing engine's font class: an Android Typeface and its size.
package processing.core;

import android.graphics.Typeface;

public class PFont {
	public Typeface typeface;
	public float size;

	public PFont(Typeface typeface, float size) {
		this.typeface = typeface;
		this.size = size;
	}
}
