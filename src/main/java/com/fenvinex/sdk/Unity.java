/*
 * Wraps a video ad service with two placements, one rewarded and one not. The can and play methods
 * check each placement's readiness. When an ad finishes, this listener tells the activity which
 * kind of view completed.
 */
package com.fenvinex.sdk;

import com.fenvinex.main.AppActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class Unity extends SdkInterface implements IUnityAdsListener {
	private String GAME_ID = "YOUR_UNITY_GAME_ID";
	private String placementId_rewarded = "rewardedVideo";
	private String placementId_no_reward = "video";
	
	public Unity(AppActivity activity) {
		super(activity);
		initSdk();
	}
	
	@Override
	protected void initSdk() {
		// Registers this object as the listener, so every finish, error, ready and start event
		// comes back through the callbacks below.
		UnityAds.initialize(mActivity, GAME_ID, this);
		UnityAds.setDebugMode(false);
	}
	
	public boolean canPlayAd() {
		return UnityAds.isReady(placementId_rewarded);
	}
	
	public boolean canPlayShortAd() {
		return UnityAds.isReady(placementId_no_reward);
	}
	
	public boolean playAd() {
		// True only when readiness held and show was issued. Otherwise nothing is shown and false
		// is returned.
		boolean ret = false;
		if(UnityAds.isReady(placementId_rewarded)) {
			UnityAds.show(mActivity, placementId_rewarded);
			ret = true;
		}
		
		return ret;
	}
	
	public boolean playShortAd() {
		boolean ret = false;
		if(UnityAds.isReady(placementId_no_reward)) {
			UnityAds.show(mActivity, placementId_no_reward);
			ret = true;
		}
		
		return ret;
	}
	
	@Override
	public void onResume() {
		
	}
	
	@Override
	public void onPause() {
		
	}
	
	@Override
	public void onDestroy() {
		
	}

	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
		System.out.println("onUnityAdsError: " + error + " " + message);
	}

	@Override
	public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
		System.out.println("onUnityAdsFinish: " + placementId + " " + result);
		
		// Skipped or errored views send no message, so only fully watched ads can grant anything.
		if(result == UnityAds.FinishState.COMPLETED) {
			if(placementId.equals(placementId_no_reward)) {
				mActivity.transMessage("NO_REWARD_AD_VIEWED", "Unity", "");
			}
			else {
				mActivity.transMessage("REWARDED_AD_VIEWED", "Unity", "");
			}
		}
	}

	@Override
	public void onUnityAdsReady(String placementId) {
		System.out.println("onUnityAdsReady: " + placementId);
	}

	@Override
	public void onUnityAdsStart(String placementId) {
		System.out.println("onUnityAdsStart: " + placementId);
	}
}
