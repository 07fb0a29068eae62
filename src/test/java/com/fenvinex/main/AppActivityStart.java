package com.fenvinex.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does, under Robolectric: AppActivity from its launcher intent through
 * create, start and resume, a few seconds of the main looper for the SDKs' start-up work, then
 * pause, stop and destroy. Not a test (its name does not end in Test); the README's start command
 * runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityStart {
	@Test
	public void start() {
		// The package is the application id, not AppActivity's Java package.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
			.setClassName("com.fenvinex.teenpatti3", AppActivity.class.getName());
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, launcher);
		controller.create().start().resume().visible();
		System.out.println("AppActivity resumed: " + controller.get());
		for (String name : new String[] { "Facebook", "Fortumo", "Vungle", "Google", "UMGame", "JPush" }) {
			// getInstance takes the class name with slashes in place of dots.
			System.out.println("wrapper built: " + AppActivity.getInstance("com/fenvinex/sdk/" + name));
		}
		// Five seconds lets posted and delayed start-up work run before teardown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		controller.pause().stop().destroy();
		System.out.println("AppActivity destroyed");
	}
}
