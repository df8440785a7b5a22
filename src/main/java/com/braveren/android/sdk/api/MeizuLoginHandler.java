/*
 * Turns the server's reply to the login verify request into a login result for the game. A message
 * with what -1 reports an account failure, and what 1 carries the response body in obj, which is
 * parsed as JSON. On code 1, the uid and passport from its data object are stored on the adapter
 * reached through listener.owner. They are also persisted with the sessionid through ConfigLoader,
 * and then loginSuccess gets a UserData built from the data JSON. Any other code, or any parse
 * error, reports loginFaile, and other what values are ignored.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.ConfigLoader;
import com.braveren.android.sdk.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MeizuLoginHandler extends Handler {
    /**
     * The listener that started the verify request; only its owner adapter is used, for the
     * callback, the activity and the uid and passport fields.
     */
    final MeizuLoginListener listener;

    MeizuLoginHandler(MeizuLoginListener owner) {
        this.listener = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // The request failed before any body arrived; a null loginCallBack is tolerated on
            // this path.
            case -1:
                if (this.listener.owner.loginCallBack != null) {
                    this.listener.owner.loginCallBack.loginFaile("登陆失败:账号错误");
                    return;
                }
                return;
            case 1:
                try {
                    JSONObject json = new JSONObject(msg.obj.toString());
                    LogUtil.debug(MeizuSdkAdapter.logTag, "login resp:" + json.toString());
                    // code arrives as a string, so "1" parses to 1, while a non-numeric value
                    // lands in the NumberFormatException branch.
                    int code = Integer.parseInt(json.getString("code"));
                    String errorMessage = json.getString("msg");
                    if (code == 1) {
                        this.listener.owner.uid = json.getJSONObject("data").getString("uid");
                        this.listener.owner.passport = json.getJSONObject("data").getString("passport");
                        // uid must parse as an int, so "10023" is saved as 10023; a non-numeric
                        // uid throws after the adapter's uid and passport fields have already been
                        // changed, and the failure branch then reports login failure.
                        ConfigLoader.saveUid(this.listener.owner.activity, Integer.parseInt(this.listener.owner.uid));
                        ConfigLoader.savePassport(this.listener.owner.activity, this.listener.owner.passport);
                        ConfigLoader.saveSessionId(this.listener.owner.activity, json.getJSONObject("data").getString("sessionid"));
                        UserData data = new UserData(json.getString("data"));
                        this.listener.owner.loginCallBack.loginSuccess(data);
                        return;
                    }
                    // The message carries the server msg and the numeric code, so code 0 with msg
                    // "x" gives "登录失败：x, code：0".
                    this.listener.owner.loginCallBack.loginFaile("登录失败：" + errorMessage + ", code：" + code);
                    return;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    this.listener.owner.loginCallBack.loginFaile("登陆失败");
                    LogUtil.error(MeizuSdkAdapter.logTag, "NumberFormatException: " + e.getLocalizedMessage());
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.listener.owner.loginCallBack.loginFaile("登陆失败");
                    LogUtil.error(MeizuSdkAdapter.logTag, "JSONException: " + e.getLocalizedMessage());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    this.listener.owner.loginCallBack.loginFaile("登陆失败");
                    LogUtil.error(MeizuSdkAdapter.logTag, "Exception: " + e.getLocalizedMessage());
                    return;
                }
            default:
                return;
        }
    }
}
