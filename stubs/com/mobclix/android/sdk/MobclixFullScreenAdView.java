// Stand-in for the Mobclix ad service: the ad is requested and nothing is shown.
package com.mobclix.android.sdk;

import android.app.Activity;
import android.util.Log;

public class MobclixFullScreenAdView {

	public MobclixFullScreenAdView(Activity activity) {
	}

	public void requestAndDisplayAd() {
		Log.i("Mobclix", "full-screen ad requested (stand-in: nothing is shown)");
	}
}
