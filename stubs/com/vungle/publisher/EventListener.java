/* Stand-in for the Vungle publisher SDK's listener (an ad service, not rebuilt). */
package com.vungle.publisher;

public interface EventListener {
	void onAdStart();

	void onAdEnd(boolean wasSuccessfulView);

	void onAdPlayableChanged(boolean isAdPlayable);

	void onAdUnavailable(String reason);

	void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
}
