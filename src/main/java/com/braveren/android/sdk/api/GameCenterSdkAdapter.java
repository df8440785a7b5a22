/*
 * Bridges SDKInterface to GameCenterSDK. init needs setInitBean first; it stores the activity,
 * sets the static debug, orientation and rate options on GameCenterSettings, then calls
 * GameCenterSDK.init with a GameCenterConfig. Login runs as a chain: doReLogin,
 * GameCenterLoginCallback, loginWithGameCenter, GameCenterTokenCallback, a server check, then
 * LoginVerifyHandler, which saves the session that payments read later. Recharge posts signed pay
 * parameters and lets GameCenterPayHandler start the in-SDK payment.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.content.Context;

import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.nearme.gamecenter.open.api.GameCenterSettings;
import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.InitBean;
import com.braveren.android.sdk.entity.SDKInterface;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.ParamsSigner;

public class GameCenterSdkAdapter implements SDKInterface {
    /**
     * Package-visible so the callbacks and the handler can reach it; later steps cast it to
     * Activity.
     */
    Context context;
    private InitBean initBean;

    @Override
    public void setInitBean(InitBean initBean) {
        this.initBean = initBean;
    }

    @Override
    public void init(Activity activity, String gameId, InitCallBack callBack,
            boolean debug, int flags) {
        context = activity;
        GameCenterConfig init = new GameCenterConfig(this,
                initBean.getAppid(), initBean.getAppkey());
        // These static options are set before GameCenterSDK.init is called.
        GameCenterSettings.isDebugModel = debug;
        // Only 0 means portrait; any other landScape value sets isOritationPort to false.
        boolean portraitMode = initBean.getLandScape() == 0;
        GameCenterSettings.isOritationPort = portraitMode;
        GameCenterSettings.rate = initBean.getRate();
        GameCenterSDK.init(init, context);
        callBack.initSuccess("初始化完成", "");
    }

    @Override
    public void login(Activity activity, LoginCallBack callBack) {
        GameCenterSDK.setmCurrentContext((Activity) context);
        GameCenterSDK.getInstance().doReLogin(
                new GameCenterLoginCallback(this, callBack),
                (Activity) context);
    }

    /**
     * Reports logout without calling the SDK.
     */
    @Override
    public void logout(LogoutCallBack callBack) {
        callBack.logoutCallBack();
    }

    @Override
    public void recharge(Activity activity, String productCode,
            String productName, String productPrice, String productOrderId,
            RechargeCallBack callBack) {
        rechargeByQuota(activity, productCode, productName, productPrice,
                productOrderId, 0f, callBack);
    }

    @Override
    public void rechargeByQuota(Activity activity, String productCode,
            String productName, String productPrice, String productOrderId,
            Float quota, RechargeCallBack callBack) {
        // No amount chooser runs here, so recharge's 0f quota goes straight into the pay
        // parameters.
        String url = "https://gameportal.example/sdk/partner/init_pay.php";
        RequestParams params = new RequestParams();
        params = ParamsSigner.buildPayParams(activity, params, productCode, "alipay",
                quota, productName, productPrice, productOrderId);

        HttpClient.request(url, params, new GameCenterPayHandler(this, callBack));
    }

    @Override
    public void exitGame(Context pageActivity) {
    }

    @Override
    public void exitSDK() {
    }

    @Override
    public void sendServerStatics(Activity activity, String serverId) {

    }

    @Override
    public void enterUserCenter(Activity activity,
            LogoutCallBack logoutCallBack) {

    }

    @Override
    public void enterBBS(Activity activity) {

    }

    /**
     * Second login step, called by GameCenterLoginCallback on success; the user-info result goes
     * to GameCenterTokenCallback together with this activity.
     */
    public void loginWithGameCenter(Activity activity, LoginCallBack callBack) {
        GameCenterSDK.setmCurrentContext(activity);
        GameCenterSDK.getInstance().doGetUserInfo(
                new GameCenterTokenCallback(this, activity, callBack));
    }
}
