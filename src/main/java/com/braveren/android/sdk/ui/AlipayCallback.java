/*
 * Handles the server reply to an Alipay recharge started from RechargeActivity, reading the
 * activity's progress dialog and callback field when the reply arrives. A network error, an
 * unaccepted code, an empty order info, a signature mismatch or malformed JSON each close the
 * dialog and report failure to the callback when one is set. Codes 24 or 1 with a matching
 * signature store the returned time on the current user and pass the order info to startUnionPay.
 */
package com.braveren.android.sdk.ui;

import android.text.TextUtils;

import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.ResultCallback;
import com.braveren.android.sdk.util.UserDataStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝支付的回调处理器
 */
class AlipayCallback implements ResultCallback {
	final RechargeActivity activity;
	AlipayCallback(RechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		
		// data must be a JSONObject; any other type throws ClassCastException here.
		handlePayResponse((JSONObject) data);

	}

	@Override
	public void onError(String error) {
		activity.dismissProgress();// 网络问题关闭等待框
		LogUtil.logDebug("RechargeActivity", error);
		if (activity.callback != null) {
			// The raw error text only goes to the log; the listener always receives the fixed
			// string "error".
			activity.callback.rechargeFaile("error");
		}
	}
	

	/**
	 * 处理充值结果
	 * 
	 * @param json
	 */
	public void handlePayResponse(JSONObject json) {

		try {
			activity.dismissProgress();// 关闭等待界面
			if (json != null && (json.getInt("code") == 24
					|| json.getInt("code") == 1)) {
				String orderid = json.getJSONObject("data")
						.getString("orderid");
				int amount = json.getJSONObject("data").getInt("time");
				String orderInfo = json.getJSONObject("data").getString(
						"orderinfo");
				String usersign = json.getJSONObject("data").getString("sign");
				// The expected signature is the lowercase MD5 of orderid, time and app key joined
				// as text, e.g. orderid "A1", time 30 and key "k" hash "A130k"; it must equal the
				// reply's sign field.
				String sign = CommonUtil.toLowerMd5(orderid
						+ amount
						+ _37WanPayManager.getInstance().getAppkey());
				
				// This is checked before the signature, so an empty orderinfo fails even when the
				// sign matches.
				if (TextUtils.isEmpty(orderInfo)) {
					//获取订单号失败
					LogUtil.logDebug("RechargeActivity", "获取订单号失败!!！");
					if (activity.callback != null) {
						activity.callback.rechargeFaile("支付失败!!！");
					}
				} else if (usersign.equals(sign)) {
					try {
						UserData user = _37WanPayManager.getInstance().getUserData();
						if (user == null) {
							user = UserDataStore.getCurrentUser();
						}
						if (user != null) {
							user.setTime(amount);
						}
						// The save runs even when no user was found, so saveUserData may receive
						// null.
						UserDataStore.saveUserData(user);
					    activity.startUnionPay(orderInfo);
							
							
					} catch (Exception e) {
					   // A failure while saving or starting the payment only shows a toast; the
					   // callback is not notified.
					   CommonUtil.showToast(activity, "支付失败");
					}

				} else {
					LogUtil.logDebug("RechargeActivity", "签名错误!!！");
					if (activity.callback != null) {
						activity.callback.rechargeFaile("签名错误!!！");
					}
				}

			} else {
				String msg = json.getString("msg");
				LogUtil.logDebug("RechargeActivity", msg);
				if (activity.callback != null) {
					activity.callback.rechargeFaile(msg);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			LogUtil.logDebug("RechargeActivity", "JSONException");
			if (activity.callback != null) {
				activity.callback.rechargeFaile("JSONException");
			}
		}

	}
}
