/* Stand-in for the Facebook SDK's share dialog (a sign-in service, not rebuilt): opens Facebook's share screen, which is not rebuilt. */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.FacebookScreen;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog extends FacebookScreen<Sharer.Result> {
	private final Activity mActivity;

	public ShareDialog(Activity activity) {
		super("com.facebook.share.SHARE", 0xFB01);
		mActivity = activity;
	}

	public static boolean canShow(Class<ShareLinkContent> contentType) {
		return true;
	}

	public void show(ShareLinkContent content) {
		open(mActivity, content.getParameters());
	}

	@Override
	protected Sharer.Result readResult(Intent data) {
		return new Sharer.Result();
	}
}
