/*
 * Channel adapter for Duoku. init and logout report success to their callbacks at once, and both
 * recharge calls fail at once with one fixed message; the remaining calls do nothing. login is the
 * only call that reaches the platform: it stores the callback in LoginManager.loginCallback and
 * starts DkActivity.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.braveren.android.sdk.DkActivity;
import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.InitBean;
import com.braveren.android.sdk.entity.SDKInterface;
import com.braveren.android.sdk.util.LoginManager;

/**
 * Duoku channel: login runs in DkActivity, whose result reaches the game through
 * LoginManager.loginCallback. The channel has no pay.
 */
public class DuokuSdkApi implements SDKInterface {

    @Override
    public void setInitBean(InitBean initBean) {
    }

    @Override
    public void init(Activity activity, String appKey, InitCallBack callBack, boolean isDebug, int flags) {
        // There is nothing to set up, so success is reported at once with an empty apkver.
        callBack.initSuccess("初始化成功", "");
    }

    @Override
    public void login(Activity activity, LoginCallBack callBack) {
        // Stored before the activity starts, because DkActivity is launched by an intent and
        // cannot be handed the callback; the login result is reported through this static field.
        LoginManager.loginCallback = callBack;
        activity.startActivity(new Intent(activity, DkActivity.class));
    }

    @Override
    public void logout(LogoutCallBack callBack) {
        // There is no channel session to close, so the game is told at once.
        callBack.logoutCallBack();
    }

    @Override
    public void recharge(Activity activity, String dsid, String role, String outorderid, String pext,
                         RechargeCallBack callBack) {
        // The same fixed failure is returned by both recharge calls, whatever the arguments.
        callBack.rechargeFaile("该渠道暂不支持充值");
    }

    @Override
    public void rechargeByQuota(Activity activity, String dsid, String role, String outorderid, String pext,
                                Float quota, RechargeCallBack callBack) {
        callBack.rechargeFaile("该渠道暂不支持充值");
    }

    @Override
    public void sendServerStatics(Activity activity, String serverName) {
    }

    @Override
    public void exitGame(Context context) {
    }

    @Override
    public void exitSDK() {
    }

    @Override
    public void enterUserCenter(Activity activity, LogoutCallBack callBack) {
    }

    @Override
    public void enterBBS(Activity activity) {
    }
}
