/*
 * Stand-in for the Vungle publisher SDK (an ad service, not rebuilt). An ad loads on the main
 * looper a short while after init and after each view; playAd plays a ready ad to its end there,
 * with the callbacks of a completed view, and plays nothing when no ad is ready.
 */
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VunglePub {
	static final long LOAD_MILLIS = 1000;
	static final int VIDEO_MILLIS = 30000;

	private static final VunglePub sInstance = new VunglePub();

	private final AdConfig mGlobalAdConfig = new AdConfig();
	private EventListener mListener = null;
	private boolean mPlayable = false;

	public static VunglePub getInstance() {
		return sInstance;
	}

	public void init(Context context, String appId) {
		mPlayable = false;
		loadAd();
	}

	public AdConfig getGlobalAdConfig() {
		return mGlobalAdConfig;
	}

	public void setEventListeners(EventListener listener) {
		mListener = listener;
	}

	public boolean isAdPlayable() {
		return mPlayable;
	}

	/**
	 * The config is ignored here; the real SDK applies it to this play.
	 */
	public void playAd(AdConfig config) {
		if (!mPlayable) {
			return;
		}
		mPlayable = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mListener.onAdStart();
				mListener.onVideoView(true, VIDEO_MILLIS, VIDEO_MILLIS);
				mListener.onAdEnd(true);
				loadAd();
			}
		});
	}

	public void onResume() {
	}

	public void onPause() {
	}

	private void loadAd() {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				mPlayable = true;
				mListener.onAdPlayableChanged(true);
			}
		}, LOAD_MILLIS);
	}
}
