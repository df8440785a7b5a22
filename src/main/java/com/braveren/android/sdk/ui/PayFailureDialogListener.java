/*
 * Failure-dialog button bound directly to a RechargeActivity rather than to a PayStatusCallback:
 * reports a fixed failure message to its callback if one is set, then finishes it.
 */
package com.braveren.android.sdk.ui;

import android.content.DialogInterface;

/**
 * 支付失败对话框点击事件
 */
class PayFailureDialogListener implements DialogInterface.OnClickListener {
	final RechargeActivity activity;

	PayFailureDialogListener(RechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.callback != null) {
			activity.callback.rechargeFaile("对不起，支付失败，请重新支付！");
		}
		activity.finish();

	}

}
