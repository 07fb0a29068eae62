/*
 * Stand-in for Google Mobile Ads' interstitial (an ad service, not rebuilt). loadAd loads an ad on
 * the main looper a short while later; show plays a loaded ad to its close there and shows nothing
 * when none is loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	static final long LOAD_MILLIS = 1000;

	private AdListener mAdListener = new AdListener();
	private boolean mLoaded = false;

	public InterstitialAd(Context context) {
	}

	/**
	 * Ignored here; the real class needs it set before loadAd.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		mLoaded = false;
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				mLoaded = true;
				mAdListener.onAdLoaded();
			}
		}, LOAD_MILLIS);
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		if (!mLoaded) {
			return;
		}
		mLoaded = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mAdListener.onAdClosed();
			}
		});
	}
}
