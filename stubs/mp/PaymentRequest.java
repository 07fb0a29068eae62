/*
 * Stand-in for Fortumo's payment request (a billing service, not rebuilt): toIntent builds the
 * intent for Fortumo's payment screen, which is not rebuilt, carrying the request's values.
 */
package mp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PaymentRequest {
	private final Bundle mValues;

	private PaymentRequest(Bundle values) {
		mValues = values;
	}

	public Intent toIntent(Context context) {
		Intent intent = new Intent("mp.PAYMENT").setPackage(context.getPackageName());
		intent.putExtras(mValues);
		intent.putExtra("broadcast_permission", MpUtils.getBroadcastPermission());
		return intent;
	}

	public static class PaymentRequestBuilder {
		private final Bundle mValues = new Bundle();

		public void setService(String serviceId, String inAppSecret) {
			mValues.putString("service_id", serviceId);
			mValues.putString("in_app_secret", inAppSecret);
		}

		public void setDisplayString(String displayString) {
			mValues.putString("display_string", displayString);
		}

		public void setProductName(String productName) {
			mValues.putString("product_name", productName);
		}

		public void setType(int type) {
			mValues.putInt("type", type);
		}

		public void setIcon(int icon) {
			mValues.putInt("icon", icon);
		}

		public PaymentRequest build() {
			return new PaymentRequest(mValues);
		}
	}
}
