/*
 * Stand-in for the Unity Ads SDK (an ad service, not rebuilt). It serves the two placements a new
 * Unity project has, "video" and "rewardedVideo": each loads on the main looper a short while after
 * initialize and after each view; show plays a ready placement to its end there and plays nothing
 * when it isn't ready.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
	public enum UnityAdsError {
	}

	/**
	 * Only COMPLETED here; the real SDK also has ERROR and SKIPPED.
	 */
	public enum FinishState {
		COMPLETED
	}

	static final long LOAD_MILLIS = 1000;

	private static final Set<String> sReady = new HashSet<String>();
	private static IUnityAdsListener sListener = null;

	public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
		sListener = listener;
		sReady.clear();
		load("video");
		load("rewardedVideo");
	}

	public static void setDebugMode(boolean debugMode) {
	}

	public static boolean isReady(String placementId) {
		return sReady.contains(placementId);
	}

	public static void show(Activity activity, final String placementId) {
		if (!sReady.remove(placementId)) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				sListener.onUnityAdsStart(placementId);
				sListener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
				load(placementId);
			}
		});
	}

	private static void load(final String placementId) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				sReady.add(placementId);
				sListener.onUnityAdsReady(placementId);
			}
		}, LOAD_MILLIS);
	}
}
