// Stand-in for APWidgets' media player: plays a file from the app's assets through Android's
// MediaPlayer.
package apwidgets;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import processing.core.PApplet;

public class APMediaPlayer {
	private final PApplet applet;
	private final MediaPlayer player = new MediaPlayer();

	public APMediaPlayer(PApplet applet) {
		this.applet = applet;
	}

	public void setMediaFile(String asset) {
		player.reset();
		try (AssetFileDescriptor fd = applet.getAssets().openFd(asset)) {
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			player.prepare();
		} catch (IOException e) {
			throw new RuntimeException("can't play " + asset, e);
		}
	}

	public void setLooping(boolean looping) {
		player.setLooping(looping);
	}

	public void setVolume(float left, float right) {
		player.setVolume(left, right);
	}

	public void start() {
		player.start();
	}

	public void pause() {
		player.pause();
	}

	public void release() {
		player.release();
	}
}
