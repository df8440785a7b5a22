/*
 * Reports the mFGwan payment result to the _5g instance's mRechargeCallBack. A failure forwards
 * its message. A finished payment reports a UserData rebuilt from the uid, passport and session id
 * that GwanLoginVerifyHandler saved.
 */
package com.braveren.android.sdk.api;

import android.os.Bundle;

import com.fgwansdk.ResultListener;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.ConfigLoader;

class GwanPayResultListener implements ResultListener {
    final GwanPayHandler payHandler;

    GwanPayResultListener(GwanPayHandler payHandler) {
        this.payHandler = payHandler;
    }

    @Override
    public void onFailture(int code, String message) {
        payHandler.gwanSdk.mRechargeCallBack.rechargeFaile(message);
    }

    @Override
    public void onFinish(Bundle bundle) {
        // The timestamp is in whole seconds; for example, 12345 ms gives 12.
        UserData user = new UserData(
                ConfigLoader.getUid(payHandler.gwanSdk.context),
                ConfigLoader.getPassport(payHandler.gwanSdk.context),
                "",
                ConfigLoader.getSessionId(payHandler.gwanSdk.context),
                Integer.parseInt((System.currentTimeMillis() / 1000) + ""),
                false);
        payHandler.gwanSdk.mRechargeCallBack.rechargeSuccess(user);
    }

}
