/* Stand-in for the Vungle publisher SDK's ad settings (an ad service, not rebuilt): the stand-in's ads play the same whatever is set. */
package com.vungle.publisher;

public class AdConfig {
	public void setSoundEnabled(boolean soundEnabled) {
	}

	public void setOrientation(Orientation orientation) {
	}

	public void setIncentivized(boolean incentivized) {
	}
}
