/*
 * Base for the SDK wrappers. It holds the activity they report to and provides empty lifecycle
 * hooks that subclasses override as needed. The initialized flag is set only by this base initSdk.
 */
package com.fenvinex.sdk;

import android.content.Intent;

import com.fenvinex.main.AppActivity;

public class SdkInterface {
	protected boolean mInitialized = false;

	protected AppActivity mActivity = null;

	public SdkInterface(AppActivity activity) {
		mActivity = activity;
	}

	protected void initSdk() {
		if (!isInitialized()) {
			setInitialized();
		}
	}

	protected boolean isInitialized() {
		return mInitialized;
	}

	protected void setInitialized() {
		mInitialized = true;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onNewIntent() {
	}

	public void onDestroy() {
	}
}
