/*
 * Turns the balance reply for a RechargeView into text in its balanceText label. A parsed success
 * shows the amount in yuan. A transport error, a null reply or a failed code shows the balance as
 * unknown in red. The progress dialog is dismissed first on every path.
 */
package com.braveren.android.sdk.account;

import android.text.Html;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.ResultCallback;

class BalanceCallback implements ResultCallback {
	final RechargeView owner;

	BalanceCallback(RechargeView owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object result) {
		// Expects the dispatcher to deliver a JSONObject; any other result type fails this cast.
		handleBalance((JSONObject) result);
	}

	@Override
	public void onError(String reason) {
		owner.dismissProgress();
		Toast.makeText(owner.activity, "请求失败", Toast.LENGTH_SHORT).show();
		owner.balanceText.setText(Html
				.fromHtml("您的钱包余额为: <font color=#ff0000>未知</font>"));
	}

	public void handleBalance(JSONObject result) {
		owner.dismissProgress();
		// Fallback toast text for a null reply or a missing "msg" key. Once "msg" is read it
		// replaces this, so a later JSON failure toasts the server's own message.
		CharSequence msg = "请求超时,请尝试手动刷新。";
		try {
			if (result != null) {
				String message = result.getString("msg");
				msg = message;
				// optInt gives 0 for a missing code, so only code 1 counts as success; e.g.
				// {"code":0,"msg":"x"} logs x and shows the unknown balance without a toast.
				int code = result.optInt("code");
				if (code == 1) {
					JSONObject data = result.getJSONObject("data");
					// A missing "data" object or "money" key throws here and falls through to the
					// catch, which toasts msg.
					String balance = data.getString("money");

					owner.balanceText.setText("您的钱包余额为: " + balance + " 元");
				} else {
					LogUtil.warn("sdk_wallet", message);
					owner.balanceText.setText(Html
							.fromHtml("您的钱包余额为: <font color=#ff0000>未知</font>"));

				}
			} else {
				Toast.makeText(owner.activity, msg, Toast.LENGTH_SHORT).show();
				owner.balanceText.setText(Html
						.fromHtml("您的钱包余额为: <font color=#ff0000>未知</font>"));

			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(owner.activity, msg, Toast.LENGTH_SHORT).show();
			owner.balanceText.setText(Html
					.fromHtml("您的钱包余额为: <font color=#ff0000>未知</font>"));

		}
	}
}
