/*
 * Third login step. When user info arrives, it takes the request token string from the SDK's
 * account service and reads the token and secret from it through AccessToken. It posts both with
 * the common signed parameters to the verify URL, and LoginVerifyHandler handles the reply with
 * the same login callback and activity. A user-info failure forwards the SDK's message.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.gamecenter.open.core.account.AccountManager;
import com.nearme.gamecenter.open.core.framework.GCInternal;
import com.nearme.oauth.model.AccessToken;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.ParamsSigner;

class GameCenterTokenCallback implements ApiCallback {

    final GameCenterSdkAdapter adapter;
    private final Activity activity;
    private final LoginCallBack callBack;

    GameCenterTokenCallback(final GameCenterSdkAdapter adapter,
            final Activity activity, final LoginCallBack callBack) {
        this.adapter = adapter;
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public void onFailure(String arg0, int arg1) {
        callBack.loginFaile(arg0);
    }

    @Override
    public void onSuccess(String arg0, int arg1) {
        AccountManager accountApi =
                (AccountManager) GCInternal.getInstance().getService(
                        "account_service");
        String token = accountApi.getRequestTokenString();
        AccessToken accessToken = new AccessToken(token);
        accessToken.getToken();
        accessToken.getSecret();
        RequestParams params = new RequestParams();
        // The common parameters are added first, then the token and secret are put on top.
        params = ParamsSigner.addCommonParams(activity, params);
        params.put("access_token",
                accessToken.getToken());
        params.put("access_token_secret",
                accessToken.getSecret());
        HttpClient
                .request("https://gameportal.example/sdk/partner/verify.php",
                        params, new LoginVerifyHandler(this, callBack,
                                activity));
    }
}
