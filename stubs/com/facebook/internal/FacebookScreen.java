/*
 * Part of the Facebook SDK stand-in (a sign-in service, not rebuilt): one of Facebook's screens,
 * which are not rebuilt either. It is opened with startActivityForResult under its own request
 * code, the intent carrying what was asked; its answer comes back through the activity's
 * onActivityResult and CallbackManager: RESULT_OK is success, RESULT_CANCELED is cancel.
 */
package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

public abstract class FacebookScreen<RESULT> {
	private final String mAction;
	private final int mRequestCode;

	protected FacebookScreen(String action, int requestCode) {
		mAction = action;
		mRequestCode = requestCode;
	}

	public void registerCallback(CallbackManager callbackManager, final FacebookCallback<RESULT> callback) {
		callbackManager.registerCallback(mRequestCode, new CallbackManager.Callback() {
			@Override
			public void onActivityResult(int resultCode, Intent data) {
				if (resultCode == Activity.RESULT_CANCELED) {
					callback.onCancel();
					return;
				}
				try {
					if (resultCode != Activity.RESULT_OK) {
						throw new FacebookException("Unexpected result code " + resultCode);
					}
					callback.onSuccess(readResult(data));
				} catch (FacebookException e) {
					callback.onError(e);
				}
			}
		});
	}

	protected void open(Activity activity, Bundle asked) {
		activity.startActivityForResult(new Intent(mAction).putExtras(asked), mRequestCode);
	}

	/** The success of an OK answer, or a FacebookException when the answer lacks what it needs. */
	protected abstract RESULT readResult(Intent data);
}
