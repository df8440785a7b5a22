/*
 * Button handler for the payment-failed alert from PayQueryCallback; its click performs no work of
 * its own.
 */
package com.braveren.android.sdk.account;

import android.content.DialogInterface;

class FailDialogListener implements DialogInterface.OnClickListener {
	final PayQueryCallback owner;

	FailDialogListener(PayQueryCallback payQueryCallback) {
		owner = payQueryCallback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
