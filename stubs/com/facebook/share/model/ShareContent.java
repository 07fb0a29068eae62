/* Part of the Facebook SDK stand-in (a sign-in service, not rebuilt): what a dialog was asked to show, as the extras of Facebook's screen. */
package com.facebook.share.model;

import android.os.Bundle;

public abstract class ShareContent {
	private final Bundle mParameters;

	ShareContent(Bundle parameters) {
		mParameters = parameters;
	}

	public Bundle getParameters() {
		return mParameters;
	}
}
