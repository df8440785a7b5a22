/*
 * Implements SDKInterface by handing each call to the object returned by
 * _37WanPayManager.getInstance(), with arguments passed through unchanged; only setInitBean keeps
 * its value locally. Each delegating method fetches the instance again, so state such as the
 * logout callback lives in that manager rather than here.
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
import com.braveren.android.sdk.ui._37WanPayManager;

public class WanSdkApi implements SDKInterface {
    private InitBean initBean;

    public void setLogoutCallBack(LogoutCallBack logoutCallBack) {
        _37WanPayManager.getInstance().setLogoutCallBackImp(logoutCallBack);
    }

    @Override
    public void enterBBS(Activity activity) {
        _37WanPayManager.getInstance().enterBBS(activity);
    }

    @Override
    public void enterUserCenter(Activity activity, LogoutCallBack logoutCallBack) {
        // Passes this call's logoutCallBack straight to the manager.
        _37WanPayManager.getInstance().enterUserCenter(activity, logoutCallBack);
    }

    @Override
    public void exitGame(Context context) {
        _37WanPayManager.getInstance().exitGame(context);
    }

    @Override
    public void exitSDK() {
        _37WanPayManager.getInstance().exitSDK();
    }

    @Override
    public void init(Activity ctx, String appKey,
                     InitCallBack initCallBack, boolean isDebug, int screenOrientation) {
        // Unlike BraverenSdk.init, no context is kept here; the manager gets the Activity, key,
        // callback, debug flag and orientation.
        _37WanPayManager.getInstance().init(ctx, appKey, initCallBack, isDebug, screenOrientation);
    }

    @Override
    public void login(Activity ctx, LoginCallBack loginCallBack) {
        // Unlike BraverenSdk, login here does not read initBean, so setInitBean is not required
        // before it.
        _37WanPayManager.getInstance().login(ctx, loginCallBack);
    }

    @Override
    public void logout(LogoutCallBack logoutCallBack) {
        // The manager decides when logoutCallBack is invoked, unlike BraverenSdk.logout, which
        // invokes it at once.
        _37WanPayManager.getInstance().logout(logoutCallBack);
    }

    @Override
    public void recharge(Activity ctx, String money, String productDetails,
                         String productName, String userNick, RechargeCallBack rechargeCallBack) {

        // A plain recharge goes to the manager's own recharge, whereas BraverenSdk routes it
        // through rechargeByQuota with a quota of 0.
        _37WanPayManager.getInstance().recharge(ctx, money, productDetails,
                productName, userNick, rechargeCallBack);
    }

    @Override
    public void rechargeByQuota(Activity context, String money,
                                String productDetails, String productName, String userNick,
                                Float userQuota, RechargeCallBack rechargeCallBack) {

        // userQuota is passed on boxed, as given.
        _37WanPayManager.getInstance().rechargeByQuota(context, money,
                productDetails,
                productName, userNick, userQuota, rechargeCallBack);
    }

    @Override
    public void sendServerStatics(Activity ctx, String serverName) {
        _37WanPayManager.getInstance().sendServerStatics(ctx, serverName);
    }

    @Override
    public void setInitBean(InitBean initBean) {
        this.initBean = initBean;
    }


}
