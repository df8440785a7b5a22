/*
 * Declares the calls a game makes on the SDK: init, login, logout, pay, the user-centre and forum
 * screens, exit and the server-name report. Results come back through the callback objects the
 * calls take, not as return values.
 */
package com.braveren.android.sdk.apinterface;

import android.app.Activity;
import android.content.Context;

/**
 * The calls the game makes on the SDK.
 */
public interface IPayManager {
    void init(Activity activity, String appkey, InitCallBack callBack, boolean useUpdate, int orientation);

    void login(Activity activity, LoginCallBack callBack);

    void logout(LogoutCallBack callBack);

    void enterBBS(Activity activity);

    void enterUserCenter(Activity activity, LogoutCallBack callBack);

    void exitGame(Context context);

    void exitSDK();

    /**
     * recharge and rechargeByQuota differ only by the quota argument; both report through a
     * RechargeCallBack.
     */
    void recharge(Activity activity, String dsid, String role, String outorderid, String pext,
                  RechargeCallBack callBack);

    void rechargeByQuota(Activity activity, String dsid, String role, String outorderid, String pext,
                         Float quota, RechargeCallBack callBack);

    void sendServerStatics(Activity activity, String serverName);
}
