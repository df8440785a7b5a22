/*
 * Handles the server reply to a payment query for a RechargeView. It closes the wait dialog,
 * updates the shown balance and picks one of four alerts from the order's pay and delivery status.
 * Both network errors and malformed replies end in parent.showPayError.
 */
package com.braveren.android.sdk.account;

import org.json.JSONException;
import org.json.JSONObject;

import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.ResultCallback;

/**
 * 支付后查询结果处理
 */
class PayQueryCallback implements ResultCallback {
	final RechargeView parent;

	PayQueryCallback(RechargeView parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(Object result) {
		handlePayResponse((JSONObject) result);
	}

	@Override
	public void onError(String error) {
		parent.dismissWaitDialog();
		parent.showPayError();
	}

	public void handlePayResponse(final JSONObject response) {
		parent.dismissWaitDialog();
		try {
			// msg, data.balance, data.pay_status and data.send_status are all required; a missing
			// key throws JSONException and ends in showPayError.
			String msg = response.getString("msg");// 消息，显示错误或成功的内容
			String balance = response.getJSONObject("data").getString("balance");// 余额

			// The balance is written before the status keys are read, so it still updates if a
			// later key is missing.
			if (parent.balanceText != null) {
				parent.balanceText.setText("您的钱包余额为: " + balance + " 元");
			}
			String payStatus = response.getJSONObject("data").getString(
					"pay_status");// 支付订单状态
			String sendStatus = response.getJSONObject("data").getString(
					"send_status");// 发货状态

			if (sendStatus.equals("1") && payStatus.equals("1")) {
				CommonUtil.showAlertDialog(parent.activity, "发货成功！", "您已经支付了:"
						+ "您当前的余额为:" + balance, parent.dialogIcon,
						new SuccessDialogListener(this), null, false);

			} else if (sendStatus.equals("0") && payStatus.equals("1")) {

				CommonUtil.showAlertDialog(parent.activity, "支付成功！", "您已经支付了:"
						+ "您当前的余额为:" + balance, parent.dialogIcon,
						new PaidDialogListener(this), null, false);
			} else if (sendStatus.equals("0") && payStatus.equals("0")) {

				CommonUtil.showAlertDialog(parent.activity, "支付失败！", "对不起，支付失败，请重新支付！"
						+ "您当前的余额为:" + balance, parent.dialogIcon,
						new FailDialogListener(this), null, false);

			} else {
				// Any other pair, such as send_status 1 with pay_status 0, falls through to here.
				CommonUtil.showAlertDialog(parent.activity, "支付异常！", "对不起，支付失败，请重新支付！"
						+ "您当前的余额为:" + balance, parent.dialogIcon,
						new ExceptionDialogListener(this), null, false);

			}

		} catch (JSONException e) {
			e.printStackTrace();
			parent.showPayError();
		}
	}
}
