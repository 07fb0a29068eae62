/*
 * Stand-in for the Facebook SDK's Graph API request (a sign-in service, not rebuilt; the Graph API
 * can't be reached). executeAsync answers on the main looper with what GraphResponse builds from the
 * request.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GraphRequest {
	public interface Callback {
		void onCompleted(GraphResponse response);
	}

	private final String mGraphPath;
	private Bundle mParameters = new Bundle();
	private Callback mCallback;

	private GraphRequest(String graphPath, Callback callback) {
		mGraphPath = graphPath;
		mCallback = callback;
	}

	public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
		// The token is ignored; Facebook's request sends it.
		return new GraphRequest(graphPath, callback);
	}

	public void setParameters(Bundle parameters) {
		mParameters = parameters;
	}

	public void setCallback(Callback callback) {
		mCallback = callback;
	}

	String getGraphPath() {
		return mGraphPath;
	}

	Bundle getParameters() {
		return mParameters;
	}

	public void executeAsync() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mCallback.onCompleted(new GraphResponse(GraphRequest.this));
			}
		});
	}
}
