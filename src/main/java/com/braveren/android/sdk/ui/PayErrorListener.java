/*
 * Error-dialog button for a PayStatusCallback: reports a fixed failure message to the activity's
 * callback when one is set, then finishes the activity either way.
 */
package com.braveren.android.sdk.ui;

import android.content.DialogInterface;

/**
 * 支付错误
 */
class PayErrorListener implements DialogInterface.OnClickListener {
	final PayStatusCallback owner;

	PayErrorListener(PayStatusCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (owner.activity.callback != null) {
			owner.activity.callback.rechargeFaile("对不起，支付失败，请重新支付！");
		}
		owner.activity.finish();

	}

	

}
