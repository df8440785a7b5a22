/*
 * Receives the result of the login started by GwanLoginRunnable. A failure shows its message as a
 * Toast on the given Activity and forwards it to loginCallBack. A finished login reads userid,
 * username, token and sign from the result Bundle and posts them, with the app id from the _5g
 * instance's mInitBean, to the verify endpoint, where GwanLoginVerifyHandler takes over.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.fgwansdk.ResultListener;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.ParamsSigner;

class GwanLoginResultListener implements ResultListener {
    private final Activity activity;
    private final LoginCallBack loginCallBack;
    final GwanLoginRunnable loginRunnable;

    GwanLoginResultListener(GwanLoginRunnable runnable, Activity activity, LoginCallBack loginCallBack) {
        this.loginRunnable = runnable;
        this.activity = activity;
        this.loginCallBack = loginCallBack;
    }

    @Override
    public void onFailture(int code, String message) {
        // 失败
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        loginCallBack.loginFaile(message);
    }

    @Override
    public void onFinish(Bundle bundle) {
        // 到服务器验证登录结果
        String userid = bundle.getString("userid");
        // Bundle.getString returns null for any of these keys that is absent.
        String username = bundle.getString("username");
        String token = bundle.getString("token");
        String sign = bundle.getString("sign");
        Log.i("sdk_multi", "userid:" + bundle.getString("userid") +
                " username: " + bundle.getString("username"));

        RequestParams params = new RequestParams();
        params = ParamsSigner.addBaseParams(loginRunnable.sdk.context, params);
        params.put("app_id", loginRunnable.sdk.mInitBean.appid);
        params.put("token", token);
        // The listener's sign goes out under gwan_sign, beside the base parameters from
        // ParamsSigner.
        params.put("gwan_sign", sign);
        params.put("userid", userid);
        params.put("username", username);
        HttpClient.request("https://sy.api.gamesdk.example/sdk/partner/verify.php", params, new GwanLoginVerifyHandler(this, loginCallBack));
    }

}
