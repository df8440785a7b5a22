/*
 * Button handler for the paid-and-delivered alert from PayQueryCallback; its click performs no
 * work of its own.
 */
package com.braveren.android.sdk.account;

import android.content.DialogInterface;

class SuccessDialogListener implements DialogInterface.OnClickListener {
	final PayQueryCallback owner;

	SuccessDialogListener(PayQueryCallback payQueryCallback) {
		owner = payQueryCallback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
