/*
 * Checks the exact form in which JPush tags and UMeng pay statistics reach their libraries.
 */
package com.fenvinex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvinex.sdk.JPush;
import com.fenvinex.sdk.ShadowUMGameAgent;
import com.fenvinex.sdk.UMGame;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class PushAndStatTest extends GameTestBase {
	@Test
	public void tagsReachJPushSplitOnCommas() {
		((JPush) sdk("JPush")).setTags("vip,level5,vip");
		assertTrue(ShadowLog.getLogsForTag("JPushInterface").stream()
			.anyMatch(item -> item.msg.equals("setTags [level5, vip]")));
	}

	@Test
	public void statForwardsWellFormedInputAndDropsTheRest() {
		UMGame umGame = (UMGame) sdk("UMGame");
		ShadowUMGameAgent.payCalls.clear();
		// Only the five-element array reaches pay, and its 6 prints as 6.0 because money is a
		// double.
		umGame.stat("pay_for_props", "[6, \"gem\"");
		umGame.stat("pay_for_props", "[6, \"gem\", 5]");
		umGame.stat("pay_for_props", "[6, \"gem\", 5, 1.2, 3]");
		assertEquals(Arrays.asList("6.0 gem 5 1.2 3"), ShadowUMGameAgent.payCalls);
	}
}
