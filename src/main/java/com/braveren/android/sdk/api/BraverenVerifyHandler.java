/*
 * Handles the server reply to a login verification started by LoginDispatcherCallback and reports
 * to the BraverenSdk's loginCallBack. A message with what 1 carries the reply body in obj. When
 * that JSON has code 1, the refresh token, uid, passport and session id are saved and success is
 * reported. Any other code, a parse error, a network error (what -1) or an unknown what reports
 * failure.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.ConfigLoader;

import org.json.JSONObject;

class BraverenVerifyHandler extends Handler {
    final LoginDispatcherCallback loginDispatcher;

    BraverenVerifyHandler(LoginDispatcherCallback loginDispatcher) {
        this.loginDispatcher = loginDispatcher;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 1:

                try {
                    String json = msg.obj.toString();
                    JSONObject jsonData = new JSONObject(json);
                    int statusCode = jsonData.getInt("code");
                    if (statusCode == 1) {
                        JSONObject dataObject = jsonData.getJSONObject("data");
                        // Saves happen in order, so if a key after refresh_token is missing from
                        // data, the earlier values stay saved while the catch reports failure.
                        loginDispatcher.sdk.saveToken(loginDispatcher.sdk.context, dataObject.getString("refresh_token"));
                        ConfigLoader.saveUid(loginDispatcher.sdk.context, dataObject.getInt("uid"));
                        ConfigLoader.savePassport(loginDispatcher.sdk.context, dataObject.getString("passport"));
                        ConfigLoader.saveSessionId(loginDispatcher.sdk.context, dataObject.getString("sessionid"));
                        // UserData is built from the raw data text, not from dataObject.
                        UserData userData = new UserData(jsonData.getString("data"));
                        loginDispatcher.sdk.loginCallBack.loginSuccess(userData);
                    } else {
                        loginDispatcher.sdk.loginCallBack.loginFaile(jsonData.getString("msg"));
                    }
                } catch (Exception e) {
                    loginDispatcher.sdk.loginCallBack.loginFaile("登录失败，请稍后重试");
                }
                break;
            case -1:
                loginDispatcher.sdk.loginCallBack.loginFaile("网络错误，请稍后重试");
                break;
            default:
                loginDispatcher.sdk.loginCallBack.loginFaile("登录失败，请稍后重试");
                break;
        }
    }

}
