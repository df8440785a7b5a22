/*
 * First step of the game-center login: on success it moves on to the user-info step through the
 * adapter, and on failure it reports a fixed message, dropping the SDK's message and code.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.braveren.android.sdk.apinterface.LoginCallBack;

class GameCenterLoginCallback implements ApiCallback {
    final GameCenterSdkAdapter adapter;
    private final LoginCallBack callBack;

    GameCenterLoginCallback(final GameCenterSdkAdapter adapter,
            final LoginCallBack callBack) {
        this.adapter = adapter;
        this.callBack = callBack;
    }

    @Override
    public void onFailure(String arg0, int arg1) {
        callBack.loginFaile("登录失败，请重新登录");
    }

    @Override
    public void onSuccess(String arg0, int arg1) {
        // Casts the context saved by init, so init must have been given an Activity.
        adapter.loginWithGameCenter((Activity) adapter.context, callBack);
    }
}
