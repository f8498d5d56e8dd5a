// Stand-in for AdMob's InterstitialAd: draws nothing. A requested ad is ready on a later pass of the
// main Looper, as a real one arrives later; show() uses up a ready ad and counts it in shownCount.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	public int shownCount;
	private boolean loaded;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) {}

	public void loadAd(AdRequest request) {
		loaded = false;
		handler.post(() -> loaded = true);
	}

	public void show() {
		if (loaded) {
			loaded = false;
			shownCount++;
		}
	}
}
