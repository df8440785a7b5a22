/*
 * Both outcomes report through the loginCallback that WandouSdkImpl.login stored, read when the
 * plugin calls back. Error messages go through the plugin's MSG.trans before they are logged and
 * reported.
 */
package com.braveren.android.sdk.api;

import android.os.Looper;
import android.util.Log;

import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.ParamsSigner;
import com.wandoujia.sdk.plugin.paydef.LoginCallBack;
import com.wandoujia.sdk.plugin.paydef.User;
import com.wandoujia.wandoujiapaymentplugin.utils.MSG;

/**
 * Wandoujia login listener. On success it sends uid, token and nickname to the partner server, and
 * WandouVerifyHandler handles the reply.
 */
class WandouLoginCallback implements LoginCallBack {
    final WandouSdkImpl owner;
    WandouLoginCallback(WandouSdkImpl owner){
        this.owner = owner;
    }

    @Override
    public void onError(int errcode, String msg) {
        Log.e(WandouSdkImpl.LIB_NAME, MSG.trans(msg));
        owner.loginCallback.loginFaile(MSG.trans(msg));

    }

    @Override
    public void onSuccess(User user, int umpId) {
        Log.i("login", "success:+" + user);
        // 登录成功后向服务器校验账号
        Long uid = user.getUid();
        // Each value is turned to text with + "", so a null uid, token or nick is sent as the text
        // "null" and does not fail here.
        String username = user.getNick();
        String token = user.getToken();

        RequestParams params = new RequestParams();
        params = ParamsSigner.addCommonParams(owner.activity, params);
        params.put("uid", uid+"");
        params.put("token", token+"");
        params.put("username", username + "");
        LogUtil.debug(WandouSdkImpl.LIB_NAME,
                "login req sent\n");
        // The handler is bound to the main looper, so the verify reply is handled on the main
        // thread whatever thread HttpClient answers on.
        HttpClient.request("https://partner-api.example/sdk/partner/verify.php", params,
                new WandouVerifyHandler(this,Looper.getMainLooper()));
    }
}
