/*
 * Drives Google and Fortumo payments. A purchase is put in the billing stub's store, each pay
 * screen is answered through the activity, and the test reads the message the game gets.
 */
package com.fenvinex.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.android.util.IabHelper;
import com.android.util.Purchase;
import com.fenvinex.sdk.Fortumo;
import com.fenvinex.sdk.Google;

import org.junit.Test;

public class PaymentTest extends GameTestBase {
	private static final String PURCHASE = "{\"productId\":\"gold_100\",\"purchaseState\":0,\"purchaseToken\":\"t1\"}";

	private void googlePayAnswered(int responseCode) {
		((Google) sdk("Google")).pay("gold_100", "order-7");
		// Request code 1001 must match the one the pay screen opened with. A RESPONSE_CODE of 0
		// leads to success below, and 1 leads to failure.
		answer(1001, OK, new Intent().putExtra("RESPONSE_CODE", responseCode));
	}

	@Test
	public void googlePayConsumesThePurchase() throws Exception {
		IabHelper.putPurchase(new Purchase(PURCHASE, "signature-1"));
		googlePayAnswered(0);
		assertEquals("GOOGLE_PAY_SUCC\t" + PURCHASE + "\tsignature-1", lastMessage());
		// The consume took the purchase out of the store, so the second, identical answer adds no
		// message.
		googlePayAnswered(0);
		assertEquals(1, messages().size());
	}

	@Test
	public void googlePayAnsweredWithAnotherCodeFails() {
		googlePayAnswered(1);
		assertEquals("GOOGLE_PAY_FAILED\tPay failed!\t", lastMessage());
	}

	@Test
	public void payRestoreConsumesWhatTheStartFound() throws Exception {
		IabHelper.putPurchase(new Purchase(PURCHASE, "signature-2"));
		// The purchase is stored before a fresh start; payRestore then reports it after a second
		// of the main looper.
		activity = startApp(new Intent());
		idle(1);
		activity.payRestore("");
		idle(1);
		assertEquals("GOOGLE_PAY_SUCC\t" + PURCHASE + "\tsignature-2", lastMessage());
	}

	@Test
	public void fortumoPayBilledOrFailed() throws Exception {
		Fortumo fortumo = (Fortumo) sdk("Fortumo");
		fortumo.pay("service-1", "secret-1", "Gold");
		answer(10001, OK, new Intent().putExtra("billing_status", 2).putExtra("service_id", "service-1")
			.putExtra("credit_amount", "100").putExtra("price_amount", "0.99").putExtra("price_currency", "USD"));
		assertEquals("FORTUMO_PAY_SUCC\t{\"service_id\":\"service-1\",\"credit_amount\":\"100\","
			+ "\"price_amount\":\"0.99\",\"price_currency\":\"USD\"}\t", lastMessage());
		fortumo.pay("service-1", "secret-1", "Gold");
		// A billing_status of 2 above gave success with the answer's extras as JSON; 3 gives
		// failure with empty strings.
		answer(10001, OK, new Intent().putExtra("billing_status", 3));
		assertEquals("FORTUMO_PAY_FAILED\t\t", lastMessage());
	}
}
