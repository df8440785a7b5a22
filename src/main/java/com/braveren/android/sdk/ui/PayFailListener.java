/*
 * Failure-dialog button for a PayStatusCallback, with the same effect as PayErrorListener: a fixed
 * failure message to the callback if one is set, then the activity is finished.
 */
package com.braveren.android.sdk.ui;

import android.content.DialogInterface;

/**
 * 支付失败
 */
class PayFailListener implements DialogInterface.OnClickListener {
	final PayStatusCallback owner;

	PayFailListener(PayStatusCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 关闭活动窗口
		if (owner.activity.callback != null) {
			owner.activity.callback.rechargeFaile("对不起，支付失败，请重新支付！");
		}
		owner.activity.finish();
	}

}
