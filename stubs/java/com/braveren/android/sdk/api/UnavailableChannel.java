/*
 * Stand-in for a channel adapter that the first commit names in PayManager but does not hold
 * (channels 1, 4 and 8, and those without a case, such as Vivo and Lenovo): every call answers
 * through its callback that the channel is not available here.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.content.Context;

import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.InitBean;
import com.braveren.android.sdk.entity.SDKInterface;

public class UnavailableChannel implements SDKInterface {
    static final String NOT_AVAILABLE = "该渠道不可用";

    public void setInitBean(InitBean initBean) {
    }

    public void init(Activity activity, String appKey, InitCallBack callBack, boolean isDebug, int flags) {
        callBack.initFaile(NOT_AVAILABLE);
    }

    public void login(Activity activity, LoginCallBack callBack) {
        callBack.loginFaile(NOT_AVAILABLE);
    }

    public void logout(LogoutCallBack callBack) {
        callBack.logoutCallBack();
    }

    public void recharge(Activity activity, String dsid, String role, String outorderid, String pext, RechargeCallBack callBack) {
        callBack.rechargeFaile(NOT_AVAILABLE);
    }

    public void rechargeByQuota(Activity activity, String dsid, String role, String outorderid, String pext, Float quota,
                                RechargeCallBack callBack) {
        callBack.rechargeFaile(NOT_AVAILABLE);
    }

    public void sendServerStatics(Activity activity, String serverName) {
    }

    public void exitGame(Context context) {
    }

    public void exitSDK() {
    }

    public void enterUserCenter(Activity activity, LogoutCallBack callBack) {
    }

    public void enterBBS(Activity activity) {
    }
}
