/*
 * Starts AppActivity through GameTestBase and checks what the start leaves behind: the screen
 * settings and one built wrapper per SDK field. It also checks how getInstance resolves a
 * slash-separated class path, that version and channel come from string resources, and that a
 * WhatsApp share fails until a matching activity is registered.
 */
package com.fenvinex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import com.fenvinex.sdk.SdkInterface;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONObject;
import org.junit.Test;

public class AppActivityTest extends GameTestBase {
	@Test
	public void startSetsUpScreenAndBuildsEachWrapper() throws Exception {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(0, Settings.System.getInt(activity.getContentResolver(), "lock_pattern_autolock"));
		// Counts every static field of AppActivity whose declared type is SdkInterface or a
		// subtype, and reads each one through reflection; a null field fails with its own name.
		int wrappers = 0;
		for (Field field : AppActivity.class.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) && SdkInterface.class.isAssignableFrom(field.getType())) {
				field.setAccessible(true);
				assertNotNull(field.getName(), field.get(null));
				wrappers++;
			}
		}
		// Seven such fields is one more than the six names checked with getInstance below, so
		// adding or removing a wrapper field changes this count.
		assertEquals(7, wrappers);
	}

	@Test
	public void getInstanceGivesEachWrapperOrTheActivity() {
		for (String name : new String[] { "Facebook", "Fortumo", "Vungle", "Google", "UMGame", "JPush" }) {
			assertEquals("com.fenvinex.sdk." + name, sdk(name).getClass().getName());
		}
		// A path that names AppActivity gives back the running activity itself.
		assertSame(activity, AppActivity.getInstance("com/fenvinex/main/AppActivity"));
	}

	@Test
	public void appVersionChannelAndDeviceInfo() throws Exception {
		assertEquals(activity.getString(com.fenvinex.teenpatti3.R.string.app_version), activity.getAppVersion());
		assertEquals(activity.getString(com.fenvinex.teenpatti3.R.string.app_channel), activity.getAppChannel());
		JSONObject info = new JSONObject(activity.getDeviceInfo());
		assertEquals(Build.MODEL, info.getString("model"));
		assertEquals(Build.VERSION.SDK_INT, info.getInt("version-sdk"));
		assertEquals(Build.VERSION.RELEASE, info.getString("version-release"));
	}

	@Test
	public void whatsappShareSucceedsOnlyWhenWhatsappTakesIt() {
		// With activity checking on, Robolectric makes startActivity throw when nothing resolves
		// the intent, which turns this first share into the failure message.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.whatsappShare("Join my table");
		assertEquals("WHATSAPP_SHARE_FAILED\tWhatsapp have not been installed.\t", lastMessage());

		ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		try {
			filter.addDataType("text/plain");
		} catch (IntentFilter.MalformedMimeTypeException e) {
			throw new AssertionError(e);
		}
		// Registers an activity in the com.whatsapp package that takes ACTION_SEND with
		// text/plain, so the second share's intent resolves and succeeds.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(whatsapp);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
		activity.whatsappShare("Join my table");
		assertEquals("WHATSAPP_SHARE_SUC\t\t", lastMessage());
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.whatsapp", sent.getPackage());
		assertEquals("text/plain", sent.getType());
		assertEquals("Join my table", sent.getStringExtra(Intent.EXTRA_TEXT));
	}
}
