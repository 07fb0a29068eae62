/*
 * Stand-in for Fortumo's payment response (a billing service, not rebuilt): reads the extras of the
 * payment screen's answer. An answer without a billing status is unpaid (status 0).
 */
package mp;

import android.content.Intent;

public class PaymentResponse {
	private final Intent mData;

	public PaymentResponse(Intent data) {
		mData = data;
	}

	public int getBillingStatus() {
		return mData.getIntExtra("billing_status", 0);
	}

	public String getCreditAmount() {
		return mData.getStringExtra("credit_amount");
	}

	public String getCreditName() {
		return mData.getStringExtra("credit_name");
	}

	public long getMessageId() {
		return mData.getLongExtra("message_id", 0);
	}

	public String getPaymentCode() {
		return mData.getStringExtra("payment_code");
	}

	public String getPriceAmount() {
		return mData.getStringExtra("price_amount");
	}

	public String getPriceCurrency() {
		return mData.getStringExtra("price_currency");
	}

	public String getProductName() {
		return mData.getStringExtra("product_name");
	}

	public String getServiceId() {
		return mData.getStringExtra("service_id");
	}

	public String getUserId() {
		return mData.getStringExtra("user_id");
	}
}
