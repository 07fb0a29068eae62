/*
 * Connects in-app billing and interstitial ads to the activity. Building the object creates the
 * billing helper, starts its setup and requests the first interstitial. Successful setup chains an
 * inventory query that stores outstanding purchases. pay enables auto-consume and launches the
 * purchase flow. The result comes back through onActivityResult under request code 1001, which
 * queries inventory again and consumes what it finds through restore. Every consume result reaches
 * the activity through transMessage. For ads, the listener keeps a loaded flag, and each close
 * reports a viewed ad and starts loading the next one.
 */
package com.fenvinex.sdk;

import android.content.Intent;

import com.android.util.IabHelper;
import com.android.util.IabResult;
import com.android.util.Inventory;
import com.android.util.Purchase;
import com.fenvinex.main.AppActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class Google extends SdkInterface {
	private IabHelper mHelper = null;
	/**
	 * Purchases from the last successful inventory query. The list is null before any query and
	 * again after restore has consumed it.
	 */
	private List<Purchase> mPurchases = null;
	private InterstitialAd mInterstitialAd = null;
	private IabHelper.OnIabSetupFinishedListener mSetupListener = null;
	private IabHelper.OnIabPurchaseFinishedListener mPurchaseListener = null;
	private IabHelper.OnConsumeFinishedListener mConsumeListener = null;
	private IabHelper.QueryInventoryFinishedListener mQueryListener = null;
	private AdListener mAdListener = null;
	/**
	 * Set by pay and never cleared here. Once it is true, every successful inventory query goes
	 * straight into restore.
	 */
	private boolean mAutoConsume = false;
	/**
	 * True only between onAdLoaded and the next requestNewInterstitial, which resets it.
	 */
	private boolean mInterstitialAdLoaded = false;
	private String ad_unit_id = "YOUR_AD_UNIT_ID";
	private String mPublicKey = "YOUR_BASE64_PUBLIC_KEY";
	
	public Google(AppActivity activity) {
		super(activity);
		initSdk();
	}
	
	@Override
	protected void initSdk() {
		mHelper = new IabHelper(mActivity, mPublicKey);
		// Must run before startSetup and setAdListener, because those calls receive the listener
		// fields, which are null until this method assigns them.
		setListener();
		mHelper.startSetup(mSetupListener);
		
		mInterstitialAd = new InterstitialAd(mActivity);
		mInterstitialAd.setAdUnitId(ad_unit_id);
		mInterstitialAd.setAdListener(mAdListener);
		requestNewInterstitial();
	}
	
	private void setListener() {
		mSetupListener = new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					// Oh noes, there was a problem.
					System.out.println("Problem setting up In-app Billing: " + result.getMessage());
				}
				else {
					System.out.println("Successe to setting up In-app Billing");
					System.out.println("In-app Billing begin queryInventoryAsync");
					// Chaining the query onto setup success means purchases left unconsumed from
					// an earlier run are loaded at startup. They are consumed only once
					// auto-consume is on.
					mHelper.queryInventoryAsync(mQueryListener);
				}
			}
		};
		mPurchaseListener = new IabHelper.OnIabPurchaseFinishedListener() {
			public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
				if (result.isFailure()) {
					// Handle error
					mActivity.transMessage("GOOGLE_PAY_FAILED", result.getMessage(), "");
				}
				else {
					// A successful purchase is consumed at once. The activity hears of success
					// only after the consume succeeds.
					mHelper.consumeAsync(purchase, mConsumeListener);
				}
			}
		};
		mConsumeListener = new IabHelper.OnConsumeFinishedListener() {
			public void onConsumeFinished(Purchase purchase, IabResult result) {
				if (result.isSuccess()) {
					// Handle successful purchase
					System.out.println("In-app Billing consumeAsync success");
					// The raw purchase JSON and its signature go out as the second and third
					// message arguments. Failures send the message text and an empty third
					// argument.
					mActivity.transMessage("GOOGLE_PAY_SUCC", purchase.getOriginalJson(), purchase.getSignature());
				}
				else {
					System.out.println("In-app Billing consumeAsync failed");
					mActivity.transMessage("GOOGLE_PAY_FAILED", result.getMessage(), "");
				}
			}
		};
		mQueryListener = new IabHelper.QueryInventoryFinishedListener() {
			public void onQueryInventoryFinished(IabResult result, Inventory inv) {
				if (result.isSuccess()) {
					System.out.println("In-app Billing queryInventoryAsync success");
					mPurchases = inv.getAllPurchases();
					System.out.println("In-app Billing purchases size = " + mPurchases.size());
					// Before pay has been called, queried purchases wait in mPurchases until
					// restore is called.
					if (mAutoConsume) {
						restore();
					}
				}
				else {
					System.out.println("In-app Billing queryInventoryAsync failed");
				}
			}
		};
		
		mAdListener = new AdListener() {
			@Override
			public void onAdLoaded() {
				System.out.println("Google ads onAdLoaded");
				mInterstitialAdLoaded = true;
			}
			
			@Override
			public void onAdClosed() {
				// Reports the closed interstitial as a non-rewarded view, then loads a new one.
				// canPlayShortAd turns true again only after that load's onAdLoaded.
				mActivity.transMessage("NO_REWARD_AD_VIEWED", "Google", "");
				requestNewInterstitial();
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				System.out.println("Google ads onAdFailedToLoad " + errorCode);
			}
		};
	}
	
	public void pay(String sku, String extra) {
		try {
			// Set before launching, so the inventory query that onActivityResult triggers will
			// consume the new purchase through restore.
			mAutoConsume = true;
			System.out.println("In-app Billing sku = " + sku + " extra = " + extra);
			// The request code 1001 must match the check in onActivityResult. The extra string is
			// handed to the helper along with the purchase.
			mHelper.launchPurchaseFlow(mActivity, sku, 1001, mPurchaseListener, extra);
		}
		catch (Exception e) {
			// Any exception from launching the flow is reported as a failed payment with the
			// exception's message.
			mActivity.transMessage("GOOGLE_PAY_FAILED", e.getMessage(), "");
		}
	}
	
	public void restore() {
		if (mPurchases == null) {
			return;
		}
		for (int i = 0; i < mPurchases.size(); ++i) {
			System.out.println(mPurchases.get(i).getOriginalJson());
			// Only entries whose purchase state is 0 are consumed. Other entries are logged and
			// then discarded when the list is cleared.
			if(mPurchases.get(i).getPurchaseState() == 0) {
				mHelper.consumeAsync(mPurchases.get(i), mConsumeListener);
			}
		}
		// Clearing the list means a second call without a fresh query does nothing, so the same
		// entries are not consumed twice.
		mPurchases = null;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 1001) {
			// Ends the helper's pending asynchronous operation from launchPurchaseFlow so the
			// inventory query below can start.
			mHelper.flagEndAsync();
			// A missing extra defaults to OK, which is treated as success and triggers a fresh
			// inventory query.
			int responseCode = data.getIntExtra("RESPONSE_CODE", IabHelper.BILLING_RESPONSE_RESULT_OK);
			System.out.println("Google.onActivityResult responseCode = " + responseCode);
			if (responseCode == IabHelper.BILLING_RESPONSE_RESULT_OK) {
				mHelper.queryInventoryAsync(mQueryListener);
			}
			else {
				mActivity.transMessage("GOOGLE_PAY_FAILED", "Pay failed!", "");
			}
		}
	}
	
	private void requestNewInterstitial() {
		// Cleared before loading so canPlayShortAd and playShortAd report false while the request
		// is in flight.
		mInterstitialAdLoaded = false;
		AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.build();
		
		mInterstitialAd.loadAd(adRequest);
	}
	
	public boolean canPlayAd() {
		// This provider offers no rewarded ad here, so the rewarded pair always answers false.
		return false;
	}
	
	public boolean canPlayShortAd() {
		return mInterstitialAdLoaded;
	}
	
	public boolean playAd() {
		return false;
	}
	
	public boolean playShortAd() {
		if(mInterstitialAdLoaded) {
			// show runs on the UI thread and checks isLoaded again there. The returned value is
			// the flag at call time, not proof that the ad was shown.
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					}
				}
			});
		}
		
		return mInterstitialAdLoaded;
	}
}
