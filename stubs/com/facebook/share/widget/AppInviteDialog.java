/* Stand-in for the Facebook SDK's app invite dialog (a sign-in service, not rebuilt): opens Facebook's invite screen, which is not rebuilt. */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.FacebookScreen;
import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog extends FacebookScreen<AppInviteDialog.Result> {
	public static final class Result {
	}

	private final Activity mActivity;

	public AppInviteDialog(Activity activity) {
		super("com.facebook.share.APP_INVITE", 0xFB02);
		mActivity = activity;
	}

	/**
	 * Always true in this stub; the real SDK checks the device first.
	 */
	public static boolean canShow() {
		return true;
	}

	public void show(AppInviteContent content) {
		open(mActivity, content.getParameters());
	}

	@Override
	protected Result readResult(Intent data) {
		return new Result();
	}
}
