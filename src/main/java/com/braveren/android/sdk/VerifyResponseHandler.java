/*
 * Handles the HTTP reply to the verification request posted by LoginProcessCallback and reports
 * the outcome to LoginManager.loginCallback. A message with what 1 carries the response body in
 * obj. When its JSON code is 1, the uid, passport and session id from data are saved through
 * ConfigLoader under the parent's activity, and a UserData built from data goes to loginSuccess;
 * otherwise the server's msg goes to loginFaile. A what of -1, or any other value, fails with a
 * fixed message.
 */
package com.braveren.android.sdk;

import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.util.LoginManager;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.ConfigLoader;

import org.json.JSONObject;

class VerifyResponseHandler extends Handler {

    final LoginProcessCallback parent;

    VerifyResponseHandler(LoginProcessCallback parent){
        this.parent = parent;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);

        switch (msg.what) {
            case 1 : {
                try {
                    JSONObject json = new JSONObject(msg.obj.toString());
                    int code = json.getInt("code");
                    // Code 1 is success; any other code is a failure with the server's message.
                    if (code == 1) {
                        JSONObject data = json.getJSONObject("data");

                        ConfigLoader.saveUid(parent.activity, data.getInt("uid"));
                        ConfigLoader.savePassport(parent.activity, data.getString("passport"));
                        ConfigLoader.saveSessionId(parent.activity, data.getString("sessionid"));

                        UserData user = new UserData(json.getString("data"));
                        LoginManager.loginCallback.loginSuccess(user);
                    } else {
                        LoginManager.loginCallback.loginFaile(json.getString("msg"));
                    }
                } catch (Exception ex) {
                    LoginManager.loginCallback.loginFaile("登录失败，请稍后重试");
                }

                break;
            }

            case -1 : {
                LoginManager.loginCallback.loginFaile("网络错误，请稍后重试");
                break;
            }

            default: {
                LoginManager.loginCallback.loginFaile("登录失败，请稍后重试");
            }
        }
    }
}
