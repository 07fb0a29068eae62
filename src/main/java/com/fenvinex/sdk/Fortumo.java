/*
 * Starts Fortumo payments through the mp library and turns their results into native events. pay
 * builds a PaymentRequest and makePayment launches it with startActivityForResult under
 * REQUEST_CODE; AppActivity later forwards the result to onActivityResult, which handles only that
 * code. A RESULT_OK response with billing status 2 sends FORTUMO_PAY_SUCC with a JSON summary and
 * status 3 sends FORTUMO_PAY_FAILED; any other status, result code or a null intent sends nothing.
 * initSdk enables payment broadcasts under the app's broadcast permission.
 */
package com.fenvinex.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.fenvinex.main.AppActivity;
import com.fenvinex.teenpatti3.R;

import mp.MpUtils;
import mp.PaymentRequest;
import mp.PaymentResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class Fortumo extends SdkInterface {
    private String TAG = "FortumoPayment";
    /**
     * Lets onActivityResult pick out this wrapper's payment results among all those AppActivity
     * forwards.
     */
    private int REQUEST_CODE = 10001; 

	public Fortumo(AppActivity activity) {
		super(activity);
		initSdk();
	}

	@Override
	protected void initSdk() {
	    String broadcast_permission = "com.fenvinex.teenpatti3.PAYMENT_BROADCAST_PERMISSION";
	    MpUtils.enablePaymentBroadcast(mActivity, broadcast_permission);
	}

	public void onResume() {
	}
	
	@Override 
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    if (requestCode == REQUEST_CODE) {
	        // A missing result intent ends handling with no event sent to native code.
	        if (data == null) return;
	        if (resultCode == Activity.RESULT_OK) {
	            PaymentResponse validate_response = new PaymentResponse(data);
	            int status = validate_response.getBillingStatus();
	            Log.d(TAG, "- billing_status:  " + validate_response.getBillingStatus());
	            Log.d(TAG, "- credit_amount:   " + validate_response.getCreditAmount());
	            Log.d(TAG, "- credit_name:     " + validate_response.getCreditName());
	            Log.d(TAG, "- message_id:      " + validate_response.getMessageId());
	            Log.d(TAG, "- payment_code:    " + validate_response.getPaymentCode());
	            Log.d(TAG, "- price_amount:    " + validate_response.getPriceAmount());
	            Log.d(TAG, "- price_currency:  " + validate_response.getPriceCurrency());
	            Log.d(TAG, "- product_name:    " + validate_response.getProductName());
	            Log.d(TAG, "- service_id:      " + validate_response.getServiceId());
	            Log.d(TAG, "- user_id:         " + validate_response.getUserId());
	            
	            switch (status) {
		            //You can release payed features if status is 2
		            case 2:
		            	// Gives a JSON string with the keys service_id, credit_amount,
		            	// price_amount and price_currency; if a put throws, the exception is
		            	// swallowed and no event is sent.
		            	JSONObject param = new JSONObject();
		            	try {
			            	param.put("service_id", validate_response.getServiceId());
			            	param.put("credit_amount", validate_response.getCreditAmount());
			            	param.put("price_amount", validate_response.getPriceAmount());
			            	param.put("price_currency", validate_response.getPriceCurrency());	           
			            	mActivity.transMessage("FORTUMO_PAY_SUCC", param.toString(), "");
		            	} catch (JSONException e) {
		            	}
		            break;
		            case 3:
		                mActivity.transMessage("FORTUMO_PAY_FAILED", "", "");
		            break;
		            default:
		            break;
	            }
	        }
	    }
	}
	
	public void pay(String serviceId, String inAppKey, String product) {
	    PaymentRequest.PaymentRequestBuilder builder = new PaymentRequest.PaymentRequestBuilder();
	    builder.setService(serviceId, inAppKey);
	    builder.setDisplayString(product);
	    builder.setProductName(product);
	    builder.setType(0);
	    builder.setIcon(R.drawable.ic_launcher);
	    PaymentRequest pr = builder.build();
	    // Only starts the payment screen; the outcome arrives later through onActivityResult.
	    makePayment(pr);		
	}
	
	protected void makePayment(PaymentRequest paymentRequest) {
	    Intent intent = paymentRequest.toIntent(mActivity);
	    // The result comes back through AppActivity.onActivityResult, which must keep forwarding
	    // to this wrapper.
	    mActivity.startActivityForResult(intent, REQUEST_CODE);
	}
}
