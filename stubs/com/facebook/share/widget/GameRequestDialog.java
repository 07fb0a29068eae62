/*
 * Stand-in for the Facebook SDK's game request dialog (a sign-in service, not rebuilt): opens
 * Facebook's request screen, which is not rebuilt; the recipients' ids come back in its answer.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.FacebookScreen;
import com.facebook.share.model.GameRequestContent;

import java.util.ArrayList;
import java.util.List;

public class GameRequestDialog extends FacebookScreen<GameRequestDialog.Result> {
	public static final String EXTRA_RECIPIENTS = "to";

	public static final class Result {
		private final List<String> mRequestRecipients;

		private Result(List<String> requestRecipients) {
			mRequestRecipients = requestRecipients;
		}

		public List<String> getRequestRecipients() {
			return mRequestRecipients;
		}
	}

	private final Activity mActivity;

	public GameRequestDialog(Activity activity) {
		super("com.facebook.share.GAME_REQUEST", 0xFB03);
		mActivity = activity;
	}

	public static boolean canShow() {
		return true;
	}

	public void show(GameRequestContent content) {
		open(mActivity, content.getParameters());
	}

	@Override
	protected Result readResult(Intent data) {
		ArrayList<String> recipients = (data == null) ? null : data.getStringArrayListExtra(EXTRA_RECIPIENTS);
		return new Result((recipients == null) ? new ArrayList<String>() : recipients);
	}
}
