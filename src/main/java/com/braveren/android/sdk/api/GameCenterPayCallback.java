/*
 * Final step of a game-center payment. Success reports a UserData built from the uid, passport and
 * session id that LoginVerifyHandler saved through ConfigLoader, plus the current time in seconds.
 * Failure forwards the SDK's message.
 */
package com.braveren.android.sdk.api;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.ConfigLoader;

class GameCenterPayCallback implements ApiCallback {
    final GameCenterPayHandler handler;
    private final RechargeCallBack callBack;

    GameCenterPayCallback(final GameCenterPayHandler handler,
            final RechargeCallBack callBack) {
        this.handler = handler;
        this.callBack = callBack;
    }

    @Override
    public void onFailure(String arg0, int arg1) {
        callBack.rechargeFaile(arg0);
    }

    @Override
    public void onSuccess(String arg0, int arg1) {
        UserData userData =
                new UserData(ConfigLoader.getUid(handler.adapter.context),
                        ConfigLoader.getPassport(handler.adapter.context), "",
                        ConfigLoader.getSessionId(handler.adapter.context),
                        Integer.parseInt((System.currentTimeMillis() / 1000)
                                + ""), false);
        callBack.rechargeSuccess(userData);
    }
}
