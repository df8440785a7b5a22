/*
 * Success-dialog button for a PayStatusCallback: when the activity has a callback, it reports the
 * manager's user as a success, or the stored current user as a fallback. The activity is finished
 * in either case.
 */
package com.braveren.android.sdk.ui;

import android.content.DialogInterface;

import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.UserDataStore;

/**
 * 支付成功对话框按钮点击事件
 */
class OrderSuccessListener implements DialogInterface.OnClickListener {
	final PayStatusCallback owner;

	OrderSuccessListener(PayStatusCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (owner.activity.callback != null) {
			UserData user = _37WanPayManager.getInstance().getUserData();
			if (user == null) {
				user = UserDataStore.getCurrentUser();
			}
			owner.activity.callback.rechargeSuccess(user);
		}
		owner.activity.finish();

	}

}
