/*
 * Hosts the Cocos2d-x game and links native code to a set of SDK wrapper objects. onCreate stores
 * the activity and its content resolver in static fields, writes the lock-pattern auto-lock system
 * setting as off, keeps the screen on, takes the orientation from native code, and builds one
 * instance of each wrapper. Native code reaches a wrapper through getInstance and calls the public
 * methods here; results go back through transMessage as an event name plus two strings. Lifecycle
 * calls are forwarded to the wrappers, so onCreate must run first, since every wrapper field
 * starts null.
 */
package com.fenvinex.main;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import com.fenvinex.sdk.Facebook;
import com.fenvinex.sdk.Fortumo;
import com.fenvinex.sdk.Google;
import com.fenvinex.sdk.JPush;
import com.fenvinex.sdk.UMGame;
import com.fenvinex.sdk.Unity;
import com.fenvinex.sdk.Vungle;
import com.fenvinex.teenpatti3.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity
{
	/**
	 * Static so that the receiver-less getInstance can return them; each stays null until onCreate
	 * assigns it.
	 */
	private static AppActivity mActivity = null;
	private static Fortumo mFortumo = null;
	private static ContentResolver mContentResolver = null;
	private static Facebook mFacebook = null;
	private static Google mGoogle = null;
	private static Vungle mVungle = null;
	private static Unity mUnity = null;
	private static UMGame mUMGame = null;
	private static JPush mJPush = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// Must be set before setLockPatternEnabled, which reaches the resolver through setBoolean.
		mContentResolver = this.getContentResolver();
		setLockPatternEnabled(false);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Native code decides the orientation; the sensor variants still let the screen turn
		// between the two landscape or the two portrait directions.
		if (nativeIsLandScape()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		
		// Each wrapper takes this activity, so they are built only after mActivity and the window
		// setup are in place.
		mFacebook = new Facebook(this);
		mGoogle = new Google(this);
		mFortumo = new Fortumo(this);
		mVungle = new Vungle(this);
		mUnity = new Unity(this);
		mUMGame = new UMGame(this);
		mJPush = new JPush(this);
	}
	
	private void setLockPatternEnabled(boolean flag) {
		setBoolean("lock_pattern_autolock", flag);
	}

	/**
	 * Stores 1 for true and 0 for false under the given key in Settings.System.
	 */
	private void setBoolean(String systemSettingKey, boolean enabled) {
		Settings.System.putInt(mContentResolver, systemSettingKey,  enabled ? 1 : 0);
	}
	
	private static native boolean nativeIsDebug();
	private static native boolean nativeIsLandScape();
	public native void transMessage(String funcName, String param1, String param2);
	
	/**
	 * Matching is by exact slash-separated path, and any name not listed, for example
	 * "com/fenvinex/main/AppActivity", falls through to the activity itself; a null name throws
	 * from equals.
	 */
	public static Object getInstance(String className) {
		System.out.println("className = " + className);
		return (className.equals("com/fenvinex/sdk/Facebook")) ? mFacebook :
			   (className.equals("com/fenvinex/sdk/Fortumo")) ? mFortumo : 
			   (className.equals("com/fenvinex/sdk/Vungle")) ? mVungle :
			   (className.equals("com/fenvinex/sdk/Google")) ? mGoogle :
			   (className.equals("com/fenvinex/sdk/UMGame")) ? mUMGame : 
			   (className.equals("com/fenvinex/sdk/JPush")) ? mJPush : mActivity;
	}
	
	public String getAppVersion() {
		String appVersion = getString(R.string.app_version);
		System.out.println("app version = " + appVersion);
		return appVersion;
	}
	
	public String getAppChannel() {
		String appChannel = getString(R.string.app_channel);
		System.out.println("app channel = " + appChannel);
		return appChannel;
	}
	
	/**
	 * Gives JSON such as {"model":"...","version-sdk":<int>,"version-release":"..."}; a
	 * JSONException is only printed, so whatever was put so far is still returned.
	 */
	public String getDeviceInfo() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("model", Build.MODEL);
			obj.put("version-sdk", Build.VERSION.SDK_INT);
			obj.put("version-release", Build.VERSION.RELEASE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		System.out.println("device info: " + obj.toString());
		return obj.toString();
	}
	
	public String getProducts(int payChannel) {
		return "";
	}
	
	public void payRestore(String goods) {
		mGoogle.restore();
	}

	/**
	 * True when either provider reports an ad ready.
	 */
	public boolean canPlayVideo() {
		return (mVungle.canPlayAd() || mUnity.canPlayAd());
	}

	public boolean canPlayShortVideo() {
		return (mGoogle.canPlayShortAd() || mUnity.canPlayShortAd());
	}
	
	public void showVideo() {
		// The Unity ad is tried only when the Vungle one returns false, and native code hears
		// AD_VIEW_NOT_READY only when both return false.
		if (!mVungle.playAd() && !mUnity.playAd()) {
			this.transMessage("AD_VIEW_NOT_READY", "", "");
		}
	}

	public void showShortVideo() {
		// The Unity short ad is tried only when the Google one returns false.
		if (!mGoogle.playShortAd() && !mUnity.playShortAd()) {
		}
	}

	public void whatsappShare(String content) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Limits the send intent to the com.whatsapp package; without it installed startActivity
		// throws ActivityNotFoundException, which becomes the failure event.
		intent.setPackage("com.whatsapp");
		intent.putExtra(Intent.EXTRA_TEXT, content);
		try {
			startActivity(intent);
			// Sent once the share screen starts, not when the message is actually sent.
			this.transMessage("WHATSAPP_SHARE_SUC", "", "");
		} catch (ActivityNotFoundException ex) {
			this.transMessage("WHATSAPP_SHARE_FAILED", "Whatsapp have not been installed.", "");
		}
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only these three wrappers see activity results; Fortumo reacts only to its own request
		// code.
		mFacebook.onActivityResult(requestCode, resultCode, data);
		mGoogle.onActivityResult(requestCode, resultCode, data);
		mFortumo.onActivityResult(requestCode, resultCode, data);
	}
	
	protected void onResume() {
		super.onResume();
		mFacebook.onResume();
		mFortumo.onResume();
		mVungle.onResume();
		mUMGame.onResume();
		mUnity.onResume();
		mJPush.onResume();
	}
	
	/**
	 * The wrappers are paused before super.onPause, the reverse of onResume, where super runs
	 * first.
	 */
	public void onPause() {
		mFacebook.onPause();
		mVungle.onPause();
		mUnity.onPause();
		mUMGame.onPause();
		mJPush.onPause();
		super.onPause();
	}
	
	/**
	 * Unity is the only wrapper told about destruction.
	 */
	public void onDestroy() {
		mUnity.onDestroy();
		super.onDestroy();
	}
	
	public void onExit() {
	}
	
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
