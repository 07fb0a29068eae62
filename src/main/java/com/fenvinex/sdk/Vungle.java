/*
 * Wraps a rewarded video service. Init fetches the shared instance, starts it with the app ID,
 * turns on sound and auto-rotation in the global config and registers this object for events.
 * playAd plays with an incentivized override only when an ad is playable. The reward message is
 * sent from onVideoView when the view completed, and the other callbacks only log.
 */
package com.fenvinex.sdk;

import com.fenvinex.main.AppActivity;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.Orientation;
import com.vungle.publisher.VunglePub;

public class Vungle extends SdkInterface implements EventListener {
	private VunglePub mVunglePub = null;
	
	private String app_id = "YOUR_VUNGLE_APP_ID";
	
	public Vungle(AppActivity activity) {
		super(activity);
		initSdk();
	}
	
	@Override
	protected void initSdk() {
		mVunglePub = VunglePub.getInstance();
		mVunglePub.init(mActivity, app_id);
		// The global config applies to every play. The per-play config in playAd adds only the
		// incentivized setting.
		AdConfig globalAdConfig = mVunglePub.getGlobalAdConfig();
		globalAdConfig.setSoundEnabled(true);
		globalAdConfig.setOrientation(Orientation.autoRotate);
		mVunglePub.setEventListeners(this);
	}
	
	public boolean canPlayAd() {
		return mVunglePub.isAdPlayable();
	}
	
	public boolean playAd() {
		boolean ret = false;
		if(mVunglePub.isAdPlayable()) {
			// ret is set before playAd is called, so true means an ad was playable when the
			// request was made, not that it finished.
			ret = true;
			AdConfig overrideConfig = new AdConfig();
			overrideConfig.setIncentivized(true);
			mVunglePub.playAd(overrideConfig);
		}
		
		return ret;
	}
	
	@Override
    public void onAdStart() {
    	System.out.println("Vungle.onAdStart");
    }
    
	@Override
    public void onAdEnd(boolean wasSuccessfulView) {
    	System.out.println("Vungle.onAdEnd flag = " + wasSuccessfulView);
    }
    
    @Override
    public void onAdPlayableChanged(boolean flag) {
    	System.out.println("Vungle.onAdPlayableChanged playable = " + flag);
    }

	@Override
    public void onAdUnavailable(String reason) {
    	System.out.println("Vungle.onAdUnavailable desc = " + reason);
    }

	@Override
    public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
    	System.out.println("Vungle.onVideoView " + isCompletedView + " " + watchedMillis + " " + videoDurationMillis);
    	// The reward depends only on isCompletedView. onAdEnd merely logs, so a partial view sends
    	// nothing.
    	if (isCompletedView) {
    		mActivity.transMessage("REWARDED_AD_VIEWED", "Vungle", "");
    	}
    }
    
    @Override
    public void onResume() {
    	// Forwards the activity lifecycle to the shared instance. The pause below does the same.
    	mVunglePub.onResume();
    }
    
    @Override
    public void onPause() {
    	mVunglePub.onPause();
    }
}
