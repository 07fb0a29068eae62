/* Stand-in for Google Play in-app billing's purchase (a billing service, not rebuilt): its JSON and signature. */
package com.android.util;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
	private final String mOriginalJson;
	private final String mSignature;
	private final int mPurchaseState;

	public Purchase(String originalJson, String signature) throws JSONException {
		mOriginalJson = originalJson;
		mSignature = signature;
		mPurchaseState = new JSONObject(originalJson).optInt("purchaseState");
	}

	public String getOriginalJson() {
		return mOriginalJson;
	}

	public String getSignature() {
		return mSignature;
	}

	public int getPurchaseState() {
		return mPurchaseState;
	}
}
