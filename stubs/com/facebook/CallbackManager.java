/*
 * Stand-in for the Facebook SDK's callback manager (a sign-in service, not rebuilt): hands the
 * answer of each Facebook screen to what registered for that screen's request code.
 */
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class CallbackManager {
	public interface Callback {
		void onActivityResult(int resultCode, Intent data);
	}

	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}

	private final Map<Integer, Callback> mCallbacks = new HashMap<Integer, Callback>();

	public void registerCallback(int requestCode, Callback callback) {
		mCallbacks.put(requestCode, callback);
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		Callback callback = mCallbacks.get(requestCode);
		if (callback == null) {
			return false;
		}
		callback.onActivityResult(resultCode, data);
		return true;
	}
}
