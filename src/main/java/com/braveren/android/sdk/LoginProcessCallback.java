/*
 * Turns login-process codes from the platform SDK into calls on LoginManager.loginCallback. Code
 * 1021 starts server verification: the user's uid, name and session id are added to a signed
 * request and posted, and a VerifyResponseHandler built around this object finishes the login.
 * Code 1106 and every other code fail at once with a fixed message.
 */
package com.braveren.android.sdk;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkProCallbackListener;
import com.duoku.platform.entry.DkBaseUserInfo;
import com.braveren.android.sdk.util.LoginManager;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.ParamsSigner;

/**
 * 登录流程监听器
 *
 */
class LoginProcessCallback implements DkProCallbackListener.OnLoginProcessListener {

    /**
     * Kept so the verify handler can reach the activity when it saves the returned account data.
     */
    final DkActivity activity;

    LoginProcessCallback(DkActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLoginProcess(int code) {
        switch (code) {
            case 1021: {
                //登录成功，向服务器校验登录信息
                DkBaseUserInfo userinfo = DkPlatform.getInstance().dkGetMyBaseInfo(activity);
                RequestParams rp = new RequestParams();
                RequestParams params = ParamsSigner.sign(activity, rp);
                params.put("uid", userinfo.getUid());
                params.put("userName", userinfo.getUserName());
                params.put("sessionid", userinfo.getSessionId());

                HttpClient.post("https://api.sdk.example/sdk/partner/verify.php", params , new VerifyResponseHandler(this));
                break;
            }

            case 1106: {
                LoginManager.loginCallback.loginFaile("用户取消登录");
                break;
            }

            default: {
                LoginManager.loginCallback.loginFaile("登录失败，请稍后重试");
            }
        }
    }
}
