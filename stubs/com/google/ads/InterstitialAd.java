// Stand-in for the old Google ads SDK's InterstitialAd (not served by any registry). Ad services
// are not rebuilt here: loadAd answers, with no network, by posting onReceiveAd to the main thread
// for the listener set on the ad, and show() only logs that it shows the interstitial. See
// README.md.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
	private static final String TAG = "InterstitialAd";

	private final String adUnitId;
	private AdListener listener;

	/**
	 * The activity is ignored here, while the SDK's interstitial uses it to present the
	 * full-screen ad.
	 */
	public InterstitialAd(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		Log.i(TAG, "requests an interstitial for " + adUnitId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onReceiveAd(InterstitialAd.this);
				}
			}
		});
	}

	public void show() {
		Log.i(TAG, "shows the interstitial for " + adUnitId);
	}
}
