/*
 * Lists what each channel adapter implements: the game-facing calls of IPayManager plus
 * setInitBean. Adapters answer through the callbacks passed in; DuokuSdkApi, for one, leaves
 * setInitBean and most non-login calls empty.
 */
package com.braveren.android.sdk.entity;

import android.app.Activity;
import android.content.Context;

import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;

/**
 * One channel's adapter, picked by PayManager from the usesdk setting.
 */
public interface SDKInterface {
    /**
     * May be a no-op; DuokuSdkApi keeps nothing from it.
     */
    void setInitBean(InitBean initBean);

    void init(Activity activity, String appKey, InitCallBack callBack, boolean isDebug, int flags);

    void login(Activity activity, LoginCallBack callBack);

    void logout(LogoutCallBack callBack);

    void recharge(Activity activity, String dsid, String role, String outorderid, String pext,
                  RechargeCallBack callBack);

    void rechargeByQuota(Activity activity, String dsid, String role, String outorderid, String pext,
                         Float quota, RechargeCallBack callBack);

    void sendServerStatics(Activity activity, String serverName);

    void exitGame(Context context);

    void exitSDK();

    void enterUserCenter(Activity activity, LogoutCallBack callBack);

    void enterBBS(Activity activity);
}
