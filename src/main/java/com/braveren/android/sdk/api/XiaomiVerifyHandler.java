/*
 * Finishes a platform login by reading the partner server's verify reply. What 1 carries a JSON
 * body whose code 1 means success. In that case, uid, passport and sessionid from its data object
 * are persisted through ConfigLoader, and loginSuccess receives a UserData built from that data
 * JSON. A code other than 1 passes the server msg to loginFaile, and what -1, other what values
 * and any exception report generic failures.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.ConfigLoader;

import org.json.JSONObject;

class XiaomiVerifyHandler extends Handler {
    /**
     * Used only to reach its owner adapter, which holds the context and loginCallBack.
     */
    final XiaomiLoginHandler loginHandler;

    XiaomiVerifyHandler(XiaomiLoginHandler loginHandler) {
        this.loginHandler = loginHandler;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what) {
            case -1:
                this.loginHandler.owner.loginCallBack.loginFaile("网络错误，请稍后重试");
                return;
            case 1:
                try {
                    JSONObject json = new JSONObject(msg.obj.toString());
                    // getInt accepts a number or a numeric string; a missing code throws and ends
                    // in the generic failure below.
                    int code = json.getInt("code");
                    if (code == 1) {
                        JSONObject data = json.getJSONObject("data");
                        // uid must be an int here, so a non-numeric uid throws before anything is
                        // saved; a failure on a later key leaves the earlier values saved.
                        ConfigLoader.saveUid(this.loginHandler.owner.context, data.getInt("uid"));
                        ConfigLoader.savePassport(this.loginHandler.owner.context, data.getString("passport"));
                        ConfigLoader.saveSessionId(this.loginHandler.owner.context, data.getString("sessionid"));
                        UserData userData = new UserData(json.getString("data"));
                        this.loginHandler.owner.loginCallBack.loginSuccess(userData);
                        return;
                    } else {
                        this.loginHandler.owner.loginCallBack.loginFaile(json.getString("msg"));
                        return;
                    }
                } catch (Exception e) {
                    this.loginHandler.owner.loginCallBack.loginFaile("登录失败，请稍后重试");
                    return;
                }
            default:
                this.loginHandler.owner.loginCallBack.loginFaile("登录失败，请稍后重试");
                return;
        }
    }
}
