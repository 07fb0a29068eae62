/* Stand-in for Google Mobile Ads' listener (an ad service, not rebuilt): each callback does nothing until overridden. */
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
