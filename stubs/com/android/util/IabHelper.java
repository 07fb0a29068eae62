/*
 * Stand-in for Google Play in-app billing's helper (a billing service, not rebuilt). The store
 * answers unpaid: setup succeeds, and it holds no purchase until a test's own call to putPurchase
 * puts one there. launchPurchaseFlow opens the store's purchase screen, which is not rebuilt; its
 * answer comes back through the activity's onActivityResult. Setup, queries and consumes answer on
 * the main looper, and a consume takes the purchase out of the store.
 */
package com.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	private static final List<Purchase> sStore = new ArrayList<Purchase>();

	/**
	 * The key is ignored; Google's helper verifies purchase signatures with it.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	/** Puts a purchase in the store; only tests call this. */
	public static void putPurchase(Purchase purchase) {
		sStore.add(purchase);
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		answer(new Runnable() {
			@Override
			public void run() {
				listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
			}
		});
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		answer(new Runnable() {
			@Override
			public void run() {
				listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
					new Inventory(new ArrayList<Purchase>(sStore)));
			}
		});
	}

	/**
	 * The listener is ignored, unlike Google's helper, which calls it from handleActivityResult;
	 * the answer reaches onActivityResult only.
	 */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		Intent intent = new Intent("com.android.vending.billing.PURCHASE");
		intent.putExtra("sku", sku);
		intent.putExtra("developerPayload", extraData);
		activity.startActivityForResult(intent, requestCode);
	}

	/** Ends the purchase flow; the stand-in keeps no flow open, so there is nothing to end. */
	public void flagEndAsync() {
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		answer(new Runnable() {
			@Override
			public void run() {
				if (sStore.remove(purchase)) {
					listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume."));
				} else {
					listener.onConsumeFinished(purchase,
						new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned."));
				}
			}
		});
	}

	private void answer(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
