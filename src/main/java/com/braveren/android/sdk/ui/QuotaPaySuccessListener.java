/*
 * Button handler for the payment-success dialog: it logs the user out, then, if rechargeCallBack
 * is set, reports success with the user from _37WanPayManager, or from UserDataStore when the
 * manager has none. Logout happens even when no callback is set.
 */
package com.braveren.android.sdk.ui;

import android.content.DialogInterface;

import com.braveren.android.sdk.util.LoginManager;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.UserDataStore;

/**
 * 支付成功对话框监听器
 */
class QuotaPaySuccessListener implements android.content.DialogInterface.OnClickListener {

    final PayResultHandler handler;

    QuotaPaySuccessListener(PayResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginManager.getInstance().logout();
        if (this.handler.activity.rechargeCallBack != null) {
            UserData user = _37WanPayManager.getInstance().getUserData();
            if (user == null) {
                user = UserDataStore.getCurrentUser();
            }
            this.handler.activity.rechargeCallBack.rechargeSuccess(user);
        }
    }

}
