/*
 * Handles the order reply for a RechargeView. It reads data.orderid and passes a non-empty id to
 * queryOrder; otherwise it closes the wait dialog and shows the payment failure alert.
 */
package com.braveren.android.sdk.account;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.braveren.android.sdk.util.ResultCallback;

class OrderQueryCallback implements ResultCallback {
	final RechargeView owner;

	OrderQueryCallback(RechargeView owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object result) {
		handleOrderResponse((JSONObject) result);

	}

	@Override
	public void onError(String reason) {
		owner.dismissWaitDialog();
		owner.showPayError();
	}

	public void handleOrderResponse(JSONObject result) {
		String orderId;

		if (result != null) {

			try {
				orderId = result.getJSONObject("data").getString("orderid");
				if (!TextUtils.isEmpty(orderId)) {
					// The wait dialog stays open here while queryOrder sends the follow-up query.
					owner.queryOrder(orderId);
				} else {
					owner.dismissWaitDialog();
					owner.showPayError();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				owner.dismissWaitDialog();
				owner.showPayError();
			}
		} else {
			// A null reply closes the wait dialog but shows no alert.
			owner.dismissWaitDialog();
		}
	}
}
