/* Stand-in for the Facebook SDK (a sign-in service, not rebuilt): keeps the application context. */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
	private static Context sApplicationContext = null;

	public static void sdkInitialize(Context applicationContext) {
		sApplicationContext = applicationContext;
	}

	static Context getApplicationContext() {
		// Null before sdkInitialize; Facebook's throws instead.
		return sApplicationContext;
	}
}
