/*
 * Handles the server reply to a card recharge started from RechargeActivity; each path first
 * closes the activity's progress dialog. Codes 24 or 1 with a matching signature open a notice
 * dialog, and its button reports success through OrderConfirmListener. Codes 19, 20 or 26 show a
 * busy toast. Any other code, a bad signature or malformed JSON reports failure to the activity's
 * callback when one is set.
 */
package com.braveren.android.sdk.ui;

import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卡支付的回调处理器
 */
class CardPayCallback implements ResultCallback {
	final RechargeActivity activity;
	CardPayCallback(RechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		// 处理支付结果
		handleOrderResponse((JSONObject) data);
	}

	@Override
	public void onError(String error) {
		activity.dismissProgress();// 网络问题关闭等待框
		LogUtil.logDebug("RechargeActivity", error);
		if (activity.callback != null) {
			activity.callback.rechargeFaile("error");
		}
	}
	
	/**
	 * 处理订单响应信息，通知用户结果
	 * 
	 * @param json
	 */
	public void handleOrderResponse(JSONObject json) {

		try {
			activity.dismissProgress();// 关闭等待界面
			if (json != null && (json.getInt("code") == 24
					|| json.getInt("code") == 1)) {
				String orderid = json.getJSONObject("data")
						.getString("orderid");
				int amount = json.getJSONObject("data").getInt("time");
				String usersign = json.getJSONObject("data").getString("sign");
				// Same rule as the Alipay handler: the lowercase MD5 of orderid, time and app key,
				// compared with the reply's sign.
				String sign = CommonUtil.toLowerMd5(orderid
						+ amount
						+ _37WanPayManager.getInstance().getAppkey());
				if (usersign.equals(sign)) {
					// Success is not reported here; the dialog's listener receives this handler
					// and the time value, and reports success once the user taps the button.
					CommonUtil.showAlertDialog(activity,"提示","预计时间1-10分钟到账",activity.dialogIcon,
							new OrderConfirmListener(this, amount),null,false);
					
				} else {
					LogUtil.logDebug("RechargeActivity", "签名错误!!！");
					if (activity.callback != null) {
						activity.callback.rechargeFaile("签名错误!!！");
					}
				}
			} else if (json != null && (json.getInt("code") == 19
					|| json.getInt("code") == 20
					|| json.getInt("code") == 26)) {
				CommonUtil.showToast(activity,"系统故障或繁忙，请稍后再试");
				String msg = json.getString("msg");
				if (activity.callback != null) {
					activity.callback.rechargeFaile(msg);
				}
			} else {
				// The reply's msg goes to the callback, while the user only sees a generic toast.
				String msg = json.getString("msg");
				LogUtil.logDebug("RechargeActivity", msg);
				CommonUtil.showToast(activity,"充值失败，请稍后再试");
				if (activity.callback != null) {
					activity.callback.rechargeFaile(msg);
				}

			}
		} catch (JSONException e) {
			CommonUtil.showToast(activity,"充值失败，请稍后再试");
			e.printStackTrace();
			LogUtil.logDebug("RechargeActivity", "JSONException");
			if (activity.callback != null) {
				activity.callback.rechargeFaile("JSONException");
			}
		}

	}
}
