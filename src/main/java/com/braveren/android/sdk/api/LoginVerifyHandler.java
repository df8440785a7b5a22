/*
 * Handles the server reply to a login check. On what 1 with code 1, it saves uid, passport and
 * session id through ConfigLoader and reports a UserData made from the raw data string.
 * GameCenterPayCallback later reads those saved values. Other outcomes go to loginFaile with the
 * server's msg or a fixed text.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.ConfigLoader;

import org.json.JSONObject;

class LoginVerifyHandler extends Handler {
    private final LoginCallBack callBack;
    private final Activity activity;
    final GameCenterTokenCallback tokenCallback;

    LoginVerifyHandler(final GameCenterTokenCallback tokenCallback,
            final LoginCallBack callBack, final Activity activity) {
        this.tokenCallback = tokenCallback;
        this.callBack = callBack;
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what) {
        case 1:
            try {
                JSONObject result = new JSONObject(msg.obj.toString());
                int code = result.getInt("code");
                if (code == 1) {
                    JSONObject json = result.getJSONObject("data");
                    // A non-numeric uid throws here, and the catch turns it into the fixed failure
                    // text. A missing passport or sessionid below leaves the values saved before
                    // it in place.
                    ConfigLoader.setUid(activity, json.getInt("uid"));
                    ConfigLoader.setPassport(activity,
                            json.getString("passport"));
                    ConfigLoader.setSessionId(activity,
                            json.getString("sessionid"));
                    // Built from data as a string, separately from the json object parsed above.
                    UserData userData = new UserData(result.getString("data"));
                    callBack.loginSuccess(userData);
                } else {
                    String error = result.getString("msg");
                    callBack.loginFaile(error);
                }
            } catch (Exception e) {
                callBack.loginFaile("登录失败，请稍后重试");
            }
            break;
        // -1 gives the network-error text, and any other what value gives the generic one.
        case -1:
            callBack.loginFaile("网络错误，请稍后重试");
            break;
        default:
            callBack.loginFaile("登录失败，请稍后重试");
            break;
        }
    }
}
