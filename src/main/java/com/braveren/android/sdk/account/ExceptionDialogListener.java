/*
 * Button handler for the abnormal-status payment alert from PayQueryCallback; its click performs
 * no work of its own.
 */
package com.braveren.android.sdk.account;

import android.content.DialogInterface;

class ExceptionDialogListener implements DialogInterface.OnClickListener {
	final PayQueryCallback owner;

	ExceptionDialogListener(PayQueryCallback payQueryCallback) {
		owner = payQueryCallback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
