/*
 * Handles the verify reply for the login begun in GwanLoginResultListener and reports to the
 * LoginCallBack given to it, reaching the context through the listener's runnable and its _5g
 * instance.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.ConfigLoader;

import org.json.JSONObject;

/**
 * Uses the same reply format as BraverenVerifyHandler, but saves no refresh token and gives network
 * errors the generic message.
 */
class GwanLoginVerifyHandler extends Handler {
    final GwanLoginResultListener loginResultListener;
    private final LoginCallBack loginCallBack;

    GwanLoginVerifyHandler(GwanLoginResultListener gwanLoginResultListener, LoginCallBack loginCallBack) {
        this.loginResultListener = gwanLoginResultListener;
        this.loginCallBack = loginCallBack;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what) {
            // A what of 1 carries the reply body in obj.
            case 1:
                try {
                    String json = msg.obj.toString();
                    JSONObject jsonData = new JSONObject(json);
                    int statusCode = jsonData.getInt("code");
                    // Code 1 is success; any other code passes the server's msg to loginFaile.
                    if (statusCode == 1) {
                        JSONObject dataObject = jsonData.getJSONObject("data");

                        // Uid, passport and session id are saved in that order before success is
                        // reported, so GwanPayResultListener can read them later. A missing key
                        // throws, leaves the earlier values saved and reports the generic failure.
                        ConfigLoader.saveUid(loginResultListener.loginRunnable.sdk.context, dataObject.getInt("uid"));
                        ConfigLoader.savePassport(loginResultListener.loginRunnable.sdk.context, dataObject.getString("passport"));
                        ConfigLoader.saveSessionId(loginResultListener.loginRunnable.sdk.context, dataObject.getString("sessionid"));
                        // UserData takes the raw data text.
                        UserData userData = new UserData(jsonData.getString("data"));
                        loginCallBack.loginSuccess(userData);
                    } else {
                        loginCallBack.loginFaile(jsonData.getString("msg"));
                    }
                } catch (Exception e) {
                    loginCallBack.loginFaile("登录失败，请稍后再试");
                }
                break;
            case -1:
                loginCallBack.loginFaile("登录失败，请稍后再试");
                break;
            // Any unknown what value also fails the login.
            default:
                loginCallBack.loginFaile("登录失败，请稍后再试");
                break;
        }
    }

}
