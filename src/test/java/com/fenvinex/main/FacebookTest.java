/*
 * Drives the Facebook wrapper against the SDK stubs. Each call opens a screen for a result, answer
 * plays back the reply through the activity, and the test reads the message sent to the game. A
 * login stores its token, so later calls act as a logged-in user.
 */
package com.fenvinex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.fenvinex.sdk.Facebook;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;

public class FacebookTest extends GameTestBase {
	/**
	 * LOGIN matches the request code that LoginManager's stub opens its screen with; answer fails
	 * when the screen opened last used another code.
	 */
	private static final int LOGIN = 0xFB00, SHARE = 0xFB01, GAME_REQUEST = 0xFB03;

	private Facebook facebook() {
		return (Facebook) sdk("Facebook");
	}

	private void logIn() {
		facebook().login();
		answer(LOGIN, OK, new Intent().putExtra("user_id", "1001").putExtra("access_token", "token-1"));
	}

	@Test
	public void loginAnsweredOkThenAnsweredAtOnce() {
		logIn();
		assertEquals("FACEBOOK_LOGIN_SUC\t1001\ttoken-1", lastMessage());
		facebook().login();
		// The second login opens no screen, yet it still sends success with the same user id and
		// token.
		assertEquals(null, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult());
		assertEquals(2, messages().size());
		assertEquals("FACEBOOK_LOGIN_SUC\t1001\ttoken-1", lastMessage());
	}

	@Test
	public void loginCancelledOrWithoutToken() {
		facebook().login();
		// A cancelled answer reports -1. An OK answer without a user id and token makes the stub's
		// login raise an error, which is reported as -2.
		answer(LOGIN, CANCELED, null);
		assertEquals("FACEBOOK_LOGIN_FAIL\t-1\t", lastMessage());
		facebook().login();
		answer(LOGIN, OK, new Intent());
		assertTrue(lastMessage().startsWith("FACEBOOK_LOGIN_FAIL\t-2\t"));
	}

	@Test
	public void shareAndGameRequest() {
		facebook().share("Teen Patti", "https://example.com/play", "Come play", "https://example.com/p.png");
		answer(SHARE, OK, new Intent());
		assertEquals("FACEBOOK_SHARE_SUC\t\t", lastMessage());

		facebook().invite("11,22", "Join me");
		answer(GAME_REQUEST, OK,
			new Intent().putStringArrayListExtra("to", new ArrayList<String>(Arrays.asList("11", "22"))));
		assertEquals("FACEBOOK_INVITE_SUC\t2\t[\"11\",\"22\"]", lastMessage());
	}

	@Test
	public void friendsOnlyAfterLogin() throws Exception {
		facebook().getFriends("7,8");
		idle(1);
		// Before any login, the friends request fails with -2. After login, the Graph response
		// stub echoes the request's parameters and an empty data list.
		assertTrue(lastMessage().startsWith("FACEBOOK_GET_FRIENDS_FAIL\t-2\t"));
		logIn();
		facebook().getFriends("7,8");
		idle(1);
		String[] message = lastMessage().split("\t", -1);
		assertEquals("FACEBOOK_GOT_FRIENDS", message[0]);
		JSONObject body = new JSONObject(message[1]);
		assertEquals("7,8", body.getJSONObject("parameters").getString("exclude_ids"));
		assertEquals(0, body.getJSONArray("data").length());
	}

	@Test
	public void appLinkTargetUrlFromLaunchIntent() {
		Bundle appLinkData = new Bundle();
		appLinkData.putString("target_url", "https://example.com/table/42");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Catches what the start prints, and restores System.out in finally even if the start
		// throws.
		System.setOut(new PrintStream(printed, true));
		try {
			startApp(new Intent().putExtra("al_applink_data", appLinkData));
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("App Link Target URL: https://example.com/table/42"));
	}
}
