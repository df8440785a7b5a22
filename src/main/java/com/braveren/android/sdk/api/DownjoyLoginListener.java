/*
 * Receives login results through CallbackListener. Errors are forwarded to loginCallBack as
 * prefixed messages. A successful login sends its member id and token to the verify endpoint, and
 * DownjoyVerifyHandler handles that reply.
 */
package com.braveren.android.sdk.api;

import android.os.Bundle;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.ParamsSigner;

class DownjoyLoginListener extends CallbackListener {
    private final LoginCallBack loginCallBack;
    final DownjoySdkAdapter sdk;

    DownjoyLoginListener(DownjoySdkAdapter sdk, LoginCallBack loginCallBack) {
        this.sdk = sdk;
        this.loginCallBack = loginCallBack;
    }

    @Override
    public void onError(Error error) {
        String errorMsg = error.getMessage();
        loginCallBack.loginFaile("onError:" + errorMsg);
    }

    @Override
    public void onLoginError(DownjoyError downjoyError) {
        int mErrorCode = downjoyError.getMErrorCode();
        String mErrorMessage = downjoyError.getMErrorMessage();
        // For error code 7 with message x, the text is onLoginError:7|x.
        loginCallBack.loginFaile("onLoginError:" + mErrorCode + "|" + mErrorMessage);
    }

    @Override
    public void onLoginSuccess(Bundle bundle) {
        String mid = bundle.getString("dj_mid");
        String token = bundle.getString("dj_token");
        RequestParams params = new RequestParams();
        // Base parameters come from ParamsSigner using the adapter's context; mid and token are
        // added after them.
        params = ParamsSigner.addBaseParams(sdk.context, params);
        params.put("mid", mid);
        params.put("token", token);
        HttpClient.request("https://sy.api.gamesdk.example/sdk/partner/verify.php", params, new DownjoyVerifyHandler(this, loginCallBack));
    }

}
