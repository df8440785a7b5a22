/*
 * Receives the result of MzGameCenterPlatform.login and, on success, forwards the account to the
 * partner server for verification. Code 0 copies the name, uid and session onto the owning
 * adapter, adds those three values to the base signed params, and posts them with a
 * MeizuLoginHandler that finishes the login. Code 2 reports a user cancel, and every other code
 * reports a failure carrying the SDK message.
 */
package com.braveren.android.sdk.api;

import com.meizu.gamecenter.sdk.MzAccountInfo;
import com.meizu.gamecenter.sdk.MzLoginListener;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.ParamsSigner;

class MeizuLoginListener implements MzLoginListener {
    /**
     * The adapter whose fields this listener fills and whose loginCallBack receives the result.
     */
    final MeizuSdkAdapter owner;

    MeizuLoginListener(MeizuSdkAdapter meizuSdkAdapter) {
        this.owner = meizuSdkAdapter;
    }

    @Override
    public void onLoginResult(int code, MzAccountInfo info, String msg) {
        switch (code) {
            case 0:
                this.owner.userName = info.getName();
                this.owner.mzUid = info.getUid();
                this.owner.session = info.getSession();
                RequestParams param = new RequestParams();
                RequestParams httpParam = ParamsSigner.buildBaseParams(this.owner.activity, param);
                // String.valueOf turns a null field into the text "null" rather than throwing.
                httpParam.put("uid", String.valueOf(this.owner.mzUid));
                httpParam.put("session_id", String.valueOf(this.owner.session));
                // The passport parameter is filled from the account name, not from a stored
                // passport.
                httpParam.put("passport", String.valueOf(this.owner.userName));
                LogUtil.debug(MeizuSdkAdapter.logTag, "login req: " + httpParam.toString() + "\n");
                HttpClient.post("https://sy.api.gameplatform.example/sdk/partner/verify.php", httpParam, new MeizuLoginHandler(this));
                return;
            // Code 1 and any unlisted code share this failure path with the SDK msg appended; code
            // 2 is written after default but still matches its own branch.
            case 1:
            default:
                if (this.owner.loginCallBack != null) {
                    this.owner.loginCallBack.loginFaile("登陆失败:" + msg);
                    return;
                }
                return;
            case 2:
                if (this.owner.loginCallBack != null) {
                    this.owner.loginCallBack.loginFaile("登陆失败:用户取消登陆");
                    return;
                }
                return;
        }
    }
}
