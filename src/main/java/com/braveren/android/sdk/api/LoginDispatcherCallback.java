/*
 * Receives the login screen's result from Matrix.invokeActivity for BraverenSdk and turns the
 * authorization code into a verify request.
 */
package com.braveren.android.sdk.api;

import com.qihoopay.sdk.protocols.IDispatcherCallback;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.ParamsSigner;

class LoginDispatcherCallback implements IDispatcherCallback {
    final BraverenSdk sdk;

    LoginDispatcherCallback(BraverenSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onFinished(String data) {
        // Only this cancel path checks loginCallBack for null; the later paths assume login set
        // it.
        if (data == null) {
            // 用户取消登录
            if (sdk.loginCallBack != null) {
                sdk.loginCallBack.loginFaile("Cancel login");
            }
            return;
        }
        String authorizationCode = sdk.parseAuthCode(data);
        // parseAuthCode returns an empty string for empty data, a non-zero error_code or bad JSON,
        // so all of these end here.
        if (authorizationCode == null || "".equals(authorizationCode)) {
            // 登录失败
            sdk.loginCallBack.loginFaile("登录失败，请稍后再试");
            return;
        }
        RequestParams params = new RequestParams();
        // Base parameters come from ParamsSigner with the context set in init.
        params = ParamsSigner.addBaseParams(sdk.context, params);
        params.put("code", authorizationCode);
        // The server exchanges the code for the account, and BraverenVerifyHandler handles its
        // reply.
        HttpClient.request("https://sy.api.gamesdk.example/sdk/partner/verify.php", params, new BraverenVerifyHandler(this));
    }

}
