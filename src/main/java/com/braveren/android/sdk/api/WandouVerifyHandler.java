/*
 * Handles the partner server's reply to a Wandoujia login check on the main thread, through the
 * looper that WandouLoginCallback supplies. Code 1 saves uid, passport and session id with
 * ConfigLoader under the activity saved by init, then passes a UserData to the stored
 * loginCallback. Any other code reports the server's msg and code, and any parse failure reports a
 * plain login failure.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.ConfigLoader;
import com.braveren.android.sdk.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class WandouVerifyHandler extends Handler{
    final WandouLoginCallback owner;
    WandouVerifyHandler(WandouLoginCallback owner,Looper mainLooper){
        super(mainLooper);
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {// 请求成功
                try {
                    JSONObject json = new JSONObject(msg.obj.toString());
                    LogUtil.debug(WandouSdkImpl.LIB_NAME,
                            "login resp received");
                    int code = 0;
                    // The code is read as text and then parsed, so both 1 and "1" in the JSON
                    // work, while text such as "ok" throws NumberFormatException.
                    code = Integer.parseInt(json.getString("code"));
                    // msg is read before the code is checked, so a reply without msg fails as a
                    // JSONException even when its code is 1.
                    String errorString = json.getString("msg");
                    Log.e(WandouSdkImpl.LIB_NAME, "login verify code:" + code
                            + " msg:" + errorString);
                    if (code == 1) {
                        // The uid arrives as text and must parse as an int below, so "42" gives 42
                        // and anything else lands in the NumberFormatException catch.
                        String uid = json.getJSONObject("data").getString("uid");
                        String passport = json.getJSONObject("data").getString("passport");
                        String sessionId = json.getJSONObject("data").getString(
                                "sessionid");
                        // 记录uid、passport和sessionid
                        ConfigLoader.setUid(owner.owner.activity, Integer.parseInt(uid));
                        ConfigLoader.setPassport(owner.owner.activity, passport);
                        ConfigLoader.setSessionId(owner.owner.activity, sessionId);

                        UserData userData = new UserData(json.getString("data"));
                        owner.owner.loginCallback.loginSuccess(userData);
                    } else {
                        // For example, code 0 with msg "bad token" reports "登录失败：bad token,
                        // code：0".
                        owner.owner.loginCallback.loginFaile("登录失败：" + errorString + ", code：" + code);
                    }
                } catch (NumberFormatException e) {
                    // All three catches end the same way and differ only in the label they log.
                    e.printStackTrace();
                    owner.owner.loginCallback.loginFaile("登陆失败");
                    LogUtil.error(WandouSdkImpl.LIB_NAME,
                            "NumberFormatException: " + e.getLocalizedMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    owner.owner.loginCallback.loginFaile("登陆失败");
                    LogUtil.error(WandouSdkImpl.LIB_NAME,
                            "JSONException: " + e.getLocalizedMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    owner.owner.loginCallback.loginFaile("登陆失败");
                    LogUtil.error(WandouSdkImpl.LIB_NAME,
                            "Exception: " + e.getLocalizedMessage());
                }

            }
                break;

            case -1:// 请求失败
                // Only this branch checks loginCallback for null. Any other what value falls to
                // the default case and reports nothing.
                if (owner.owner.loginCallback != null) {
                    owner.owner.loginCallback.loginFaile("登陆失败:账号错误");
                }
                break;

            default:
                break;
        }

    }

}
