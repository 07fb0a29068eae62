/*
 * Stand-in for the Facebook SDK's access token (a sign-in service, not rebuilt). The current token
 * is the last login's, kept in the app's shared preferences; a refresh answers on the main looper.
 */
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class AccessToken {
	public interface AccessTokenRefreshCallback {
		void OnTokenRefreshed(AccessToken accessToken);

		void OnTokenRefreshFailed(FacebookException exception);
	}

	private static final String PREFERENCES = "com.facebook.AccessToken";
	private static final String USER_ID = "user_id";
	private static final String TOKEN = "token";

	private final String mUserId;
	private final String mToken;

	public AccessToken(String userId, String token) {
		mUserId = userId;
		mToken = token;
	}

	public String getUserId() {
		return mUserId;
	}

	public String getToken() {
		return mToken;
	}

	public static AccessToken getCurrentAccessToken() {
		SharedPreferences preferences = preferences();
		String userId = preferences.getString(USER_ID, null);
		return (userId == null) ? null : new AccessToken(userId, preferences.getString(TOKEN, null));
	}

	public static void setCurrentAccessToken(AccessToken accessToken) {
		// Unlike the Facebook SDK, where null clears the current token, a null argument here
		// throws NullPointerException.
		preferences().edit().putString(USER_ID, accessToken.mUserId).putString(TOKEN, accessToken.mToken).apply();
	}

	public static void refreshCurrentAccessTokenAsync(final AccessTokenRefreshCallback callback) {
		// The SDK fetches a new token from Facebook's servers; this stub only hands back the
		// stored one.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				AccessToken current = getCurrentAccessToken();
				if (current == null) {
					callback.OnTokenRefreshFailed(new FacebookException("No current access token to refresh"));
				} else {
					callback.OnTokenRefreshed(current);
				}
			}
		});
	}

	private static SharedPreferences preferences() {
		return FacebookSdk.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
