/* Stand-in for Google Play in-app billing's inventory (a billing service, not rebuilt). */
package com.android.util;

import java.util.List;

public class Inventory {
	private final List<Purchase> mPurchases;

	Inventory(List<Purchase> purchases) {
		mPurchases = purchases;
	}

	public List<Purchase> getAllPurchases() {
		return mPurchases;
	}
}
