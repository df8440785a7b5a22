/*
 * Handles, on this handler's thread, the login result posted by XiaomiLoginProcessListener, and on
 * success sends the account to the partner verify endpoint. Code 0 reads the MiAccountInfo from
 * msg.obj and posts its uid, session id and nickname with the base signed params. The final result
 * is left to XiaomiVerifyHandler. The codes -102, -18006 and -12, and any other code, each report
 * a login failure.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.ParamsSigner;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

class XiaomiLoginHandler extends Handler {
    final XiaomiSdkAdapter owner;

    XiaomiLoginHandler(XiaomiSdkAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // The superclass dispatch runs handleMessage, which is not overridden, so all the work
        // happens in the switch after it.
        super.dispatchMessage(msg);
        switch (msg.what) {
            case -102:
                this.owner.loginCallBack.loginFaile("登录失败");
                return;
            case -18006:
                this.owner.loginCallBack.loginFaile("登录正在进行中");
                return;
            case -12:
                this.owner.loginCallBack.loginFaile("取消登录");
                return;
            case 0:
                // msg.obj is the account info placed there by XiaomiLoginProcessListener;
                // loginCallBack must already be set by the adapter's login.
                MiAccountInfo accountInfo = (MiAccountInfo) msg.obj;
                RequestParams param = new RequestParams();
                RequestParams httpParam = ParamsSigner.buildBaseParams(this.owner.context, param);
                httpParam.put("uid", String.valueOf(accountInfo.getUid()));
                httpParam.put("session", accountInfo.getSessionId());
                httpParam.put("nikename", accountInfo.getNikename());
                // XiaomiVerifyHandler gets this handler so it can reach the owner's context and
                // loginCallBack.
                HttpClient.post("https://sy.api.gameplatform.example/sdk/partner/verify.php", httpParam, new XiaomiVerifyHandler(this));
                return;
            default:
                this.owner.loginCallBack.loginFaile("登录失败");
                return;
        }
    }
}
