/*
 * Success-dialog button for a PayStatusCallback that behaves like OrderSuccessListener. It reports
 * the manager's user, or the stored current user if there is none, to the activity's callback when
 * one is set, then finishes the activity.
 */
package com.braveren.android.sdk.ui;

import android.content.DialogInterface;

import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.UserDataStore;

/**
 * 支付成功
 */
class PaySuccessListener implements DialogInterface.OnClickListener {
	final PayStatusCallback owner;

	PaySuccessListener(PayStatusCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 关闭活动窗口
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
