package com.fenvinex.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fenvinex.sdk.ShadowUMGameAgent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts AppActivity as Android does and reads what the app sends to the game: each transMessage
 * reaches the log of the native stand-in as its three strings joined by tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowUMGameAgent.class)
public abstract class GameTestBase {
	protected AppActivity activity;

	@Before
	public void startApp() {
		activity = startApp(new Intent());
	}

	protected AppActivity startApp(Intent launcher) {
		// setup() runs create, start, postCreate, resume and visible, as a launch would.
		launcher.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		return Robolectric.buildActivity(AppActivity.class, launcher).setup().get();
	}

	protected static Object sdk(String name) {
		return AppActivity.getInstance("com/fenvinex/sdk/" + name);
	}

	/**
	 * Advances the main looper's clock and runs every task due by then.
	 */
	protected static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	protected static List<String> messages() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("transMessage")) {
			messages.add(item.msg);
		}
		return messages;
	}

	protected static String lastMessage() {
		List<String> messages = messages();
		// Null when the app has sent nothing.
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	/** Answers the screen that the app opened last for a result, through the activity. */
	protected void answer(int requestCode, int resultCode, Intent data) {
		ShadowActivity shadow = shadowOf(activity);
		ShadowActivity.IntentForResult opened = shadow.getNextStartedActivityForResult();
		// A wrong request code fails here; no opened screen gives a NullPointerException instead.
		assertEquals(requestCode, opened.requestCode);
		shadow.receiveResult(opened.intent, resultCode, data);
		// One second lets callbacks that the result posts to the main looper run.
		idle(1);
	}

	protected static final int OK = Activity.RESULT_OK;
	protected static final int CANCELED = Activity.RESULT_CANCELED;
}
