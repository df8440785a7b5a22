/*
 * Button handler for the paid-but-not-delivered alert from PayQueryCallback; its click performs no
 * work of its own.
 */
package com.braveren.android.sdk.account;

import android.content.DialogInterface;

class PaidDialogListener implements DialogInterface.OnClickListener {
	final PayQueryCallback owner;

	PaidDialogListener(PayQueryCallback payQueryCallback) {
		owner = payQueryCallback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
