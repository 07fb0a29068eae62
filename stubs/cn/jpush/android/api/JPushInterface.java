/*
 * Stand-in for the JPush SDK (a push service, not rebuilt): logs each call it gets, with its
 * arguments, through android.util.Log under "JPushInterface"; setAlias and setTags answer their
 * callback with success on the main looper.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;
import java.util.TreeSet;

public class JPushInterface {
	private static final String TAG = "JPushInterface";

	public static void setDebugMode(boolean debugMode) {
		Log.i(TAG, "setDebugMode " + debugMode);
	}

	public static void init(Context context) {
		Log.i(TAG, "init " + context.getPackageName());
	}

	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		Log.i(TAG, "setAlias " + alias);
		answer(callback, alias, null);
	}

	public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
		Log.i(TAG, "setTags " + new TreeSet<String>(tags));
		answer(callback, null, tags);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	private static void answer(final TagAliasCallback callback, final String alias, final Set<String> tags) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Always answers 0, unlike JPush, whose result comes from its server.
				callback.gotResult(0, alias, tags);
			}
		});
	}
}
