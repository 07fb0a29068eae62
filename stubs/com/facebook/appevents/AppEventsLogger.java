/* Stand-in for the Facebook SDK's app events (a sign-in service, not rebuilt): logs each event through android.util.Log. */
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
	private static final String TAG = "AppEventsLogger";

	public static void activateApp(Context context) {
		Log.i(TAG, "activateApp " + context.getPackageName());
	}

	public static void deactivateApp(Context context) {
		Log.i(TAG, "deactivateApp " + context.getPackageName());
	}
}
