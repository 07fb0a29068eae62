/*
 * Stand-in for the Facebook SDK's login (a sign-in service, not rebuilt): opens Facebook's login
 * screen, which is not rebuilt, with the permissions asked. The user id and token in its OK answer
 * become the current access token; an OK answer without them is an error.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.internal.FacebookScreen;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager extends FacebookScreen<LoginResult> {
	public static final String EXTRA_PERMISSIONS = "permissions";
	public static final String EXTRA_USER_ID = "user_id";
	public static final String EXTRA_ACCESS_TOKEN = "access_token";

	private static final LoginManager sInstance = new LoginManager();

	private LoginManager() {
		super("com.facebook.login.LOGIN", 0xFB00);
	}

	public static LoginManager getInstance() {
		return sInstance;
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		Bundle asked = new Bundle();
		asked.putStringArrayList(EXTRA_PERMISSIONS, new ArrayList<String>(permissions));
		open(activity, asked);
	}

	@Override
	protected LoginResult readResult(Intent data) {
		String userId = (data == null) ? null : data.getStringExtra(EXTRA_USER_ID);
		String token = (data == null) ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
		if (userId == null || token == null) {
			throw new FacebookException("The login answer has no user id or access token");
		}
		AccessToken accessToken = new AccessToken(userId, token);
		AccessToken.setCurrentAccessToken(accessToken);
		return new LoginResult(accessToken);
	}
}
