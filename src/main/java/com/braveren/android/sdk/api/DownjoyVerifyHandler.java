/*
 * Handles the server's check of a d.cn login. A message with what 1 carries the body, and with
 * code 1 its data object gives the uid, passport and session id. Those three are saved in
 * ConfigLoader, then the game gets a UserData built from the same data; every other case ends in
 * loginFaile.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.ConfigLoader;

import org.json.JSONObject;

/**
 * The server's answer to a d.cn login: what 1 carries the body, -1 is a network error.
 */
class DownjoyVerifyHandler extends Handler {
    final DownjoyLoginListener loginListener;
    private final LoginCallBack loginCallBack;

    DownjoyVerifyHandler(DownjoyLoginListener loginListener, LoginCallBack loginCallBack) {
        this.loginListener = loginListener;
        this.loginCallBack = loginCallBack;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            loginCallBack.loginFaile(msg.what == -1 ? "网络错误，请稍后重试" : "登录失败，请稍后再试");
            return;
        }
        try {
            JSONObject json = new JSONObject(msg.obj.toString());
            if (json.getInt("code") != 1) {
                loginCallBack.loginFaile(json.getString("msg"));
                return;
            }
            JSONObject data = json.getJSONObject("data");
            // Saved before loginSuccess, so the pay flow can read them from ConfigLoader
            // afterwards.
            ConfigLoader.saveUid(loginListener.sdk.context, data.getInt("uid"));
            ConfigLoader.savePassport(loginListener.sdk.context, data.getString("passport"));
            ConfigLoader.saveSessionId(loginListener.sdk.context, data.getString("sessionid"));
            loginCallBack.loginSuccess(new UserData(json.getString("data")));
        } catch (Exception e) {
            // Reached on bad JSON, a missing key or a null body.
            loginCallBack.loginFaile("登录失败，请稍后再试");
        }
    }
}
