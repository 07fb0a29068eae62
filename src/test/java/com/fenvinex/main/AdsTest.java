/*
 * Drives AppActivity's video ads and reads the messages they send to the game. Nothing is playable
 * right after start, and two seconds of the main looper make both kinds playable. Each show then
 * reports the provider that played, in a fixed order.
 */
package com.fenvinex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdsTest extends GameTestBase {
	@Test
	public void rewardedVideoFromVungleThenUnity() {
		assertFalse(activity.canPlayVideo());
		activity.showVideo();
		assertEquals("AD_VIEW_NOT_READY\t\t", lastMessage());

		idle(2);
		assertTrue(activity.canPlayVideo());
		activity.showVideo();
		idle(0);
		assertEquals("REWARDED_AD_VIEWED\tVungle\t", lastMessage());
		activity.showVideo();
		idle(0);
		assertEquals("REWARDED_AD_VIEWED\tUnity\t", lastMessage());
		activity.showVideo();
		assertEquals("AD_VIEW_NOT_READY\t\t", lastMessage());
	}

	@Test
	public void shortVideoFromGoogleThenUnity() {
		assertFalse(activity.canPlayShortVideo());
		idle(2);
		assertTrue(activity.canPlayShortVideo());
		activity.showShortVideo();
		idle(0);
		assertEquals("NO_REWARD_AD_VIEWED\tGoogle\t", lastMessage());
		activity.showShortVideo();
		idle(0);
		assertEquals("NO_REWARD_AD_VIEWED\tUnity\t", lastMessage());
		// Only the two shows sent messages; the canPlayShortVideo checks sent none.
		assertEquals(2, messages().size());
	}
}
