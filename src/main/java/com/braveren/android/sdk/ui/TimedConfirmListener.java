/*
 * Button handler for the success dialog of RechargeOrderCallback: it logs the user out, then, when
 * rechargeCallBack is set, stamps the server time kept from the reply onto the current user and
 * reports success.
 */
package com.braveren.android.sdk.ui;

import android.content.DialogInterface;

import com.braveren.android.sdk.util.LoginManager;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.UserDataStore;

/**
 * 延迟操作监听器
 *
 */
class TimedConfirmListener implements DialogInterface.OnClickListener {

    final RechargeOrderCallback callback;

    private final int time;

    TimedConfirmListener(RechargeOrderCallback rechargeOrderCallback, int time) {
        this.callback = rechargeOrderCallback;
        this.time = time;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginManager.getInstance().logout();
        if (this.callback.activity.rechargeCallBack != null) {
            // The user comes from _37WanPayManager, or from UserDataStore when that is empty; a
            // null user is still passed to rechargeSuccess, without the time.
            UserData user = _37WanPayManager.getInstance().getUserData();
            if (user == null) {
                user = UserDataStore.getCurrentUser();
            }
            if (user != null) {
                user.setTime(Integer.valueOf(this.time));
            }
            this.callback.activity.rechargeCallBack.rechargeSuccess(user);
        }
    }

}
