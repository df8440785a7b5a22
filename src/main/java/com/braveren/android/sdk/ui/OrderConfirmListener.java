/*
 * Button listener for the card-payment notice dialog: it refreshes the login state, then, when the
 * activity has a callback, sets the paid time on the current user and reports success with that
 * user.
 */
package com.braveren.android.sdk.ui;

import android.content.DialogInterface;

import com.braveren.android.sdk.util.LoginManager;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.UserDataStore;

/**
 * 卡订单确认
 */
class OrderConfirmListener implements DialogInterface.OnClickListener {
	final CardPayCallback owner;
	private final int amountIndex;

	OrderConfirmListener(CardPayCallback owner, int amountIndex) {
		this.owner = owner;
		this.amountIndex = amountIndex;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		LoginManager.getInstance().refresh();
		
		if (owner.activity.callback != null) {
			UserData user = _37WanPayManager.getInstance().getUserData();
			// Falls back to the stored user; if both are null, rechargeSuccess receives null.
			if (user == null) {
				user = UserDataStore.getCurrentUser();
			}
			if (user != null) {
				user.setTime(amountIndex);
			}
			owner.activity.callback.rechargeSuccess(user);
		}
		
	}

}
