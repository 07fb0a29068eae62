/* Stand-in for the Vungle publisher SDK's ad settings (an ad service, not rebuilt). */
package com.vungle.publisher;

public class AdConfig {
	private boolean mSoundEnabled = true;
	private Orientation mOrientation = Orientation.autoRotate;
	private boolean mIncentivized = false;

	public void setSoundEnabled(boolean soundEnabled) {
		mSoundEnabled = soundEnabled;
	}

	public void setOrientation(Orientation orientation) {
		mOrientation = orientation;
	}

	public void setIncentivized(boolean incentivized) {
		mIncentivized = incentivized;
	}
}
