/*
 * Implements the game SDK contract on the Wandoujia plugin. Its callbacks read state back through
 * package-private fields: the activity saved by init, the login and recharge callbacks saved on
 * each call, and the pay API. Calls must come in the order setInitBean, init, then login, logout
 * or recharge, because init reads the bean and login and logout use the saved activity. A recharge
 * posts an order request to the partner server, and PayOrderHandler turns the reply into a plugin
 * payment.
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
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.ParamsSigner;
import com.wandoujia.sdk.plugin.paydef.WandouAccount;
import com.wandoujia.sdk.plugin.paydef.WandouPay;
import com.wandoujia.sdk.plugin.paysdkimpl.PayConfig;
import com.wandoujia.sdk.plugin.paysdkimpl.WandouAccountImpl;
import com.wandoujia.sdk.plugin.paysdkimpl.WandouPayImpl;

public class WandouSdkImpl implements SDKInterface {

    private WandouAccount accountApi = new WandouAccountImpl();
    /**
     * Package-visible so that PayOrderHandler can call pay on it.
     */
    WandouPay payApi = new WandouPayImpl();

    /**
     * Log tag shared by the Wandoujia classes in this package.
     */
    public static String LIB_NAME = "LIB_WANDOUJIA";
    private InitBean initBean;
    LoginCallBack loginCallback;
    RechargeCallBack rechargeCallback;
    Activity activity = null;

    @Override
    public void setInitBean(InitBean initBean) {
        this.initBean = initBean;
        // A null bean is replaced with a default InitBean, so once this has run, init can read
        // appid and appkey without a null check.
        if (this.initBean == null) {
            this.initBean = new InitBean();
        }
    }

    @Override
    public void init(Activity activity, String gameName, InitCallBack callBack,
                     boolean isLandscape, int floatWindowCoordinateX) {
        this.activity = activity;
        String appid = initBean.getAppid();
        String appkey = initBean.getAppkey();
        PayConfig.init(this.activity, appid, appkey);//初始化参数
        // Success is reported as soon as PayConfig.init returns, and no plugin callback is
        // awaited.
        callBack.initSuccess("初始化成功","");
    }

    @Override
    public void logout(LogoutCallBack callback) {
        // A null listener is passed to the plugin; the LogoutCallBack is told at once.
        accountApi.doLogout(activity.getApplicationContext(), null);
        callback.logoutCallBack();
    }

    @Override
    public void login(Activity activity, LoginCallBack callback) {
        this.loginCallback = callback;
        // The plugin gets the activity saved by init, not the one passed to this method.
        accountApi.doLogin(this.activity, new WandouLoginCallback(this));
    }


    @Override
    public void recharge(Activity context, String uid, String productName,
                         String productDesc, String callbackInfo, RechargeCallBack callback) {
        // A fixed quota of 0.01, which PayOrderHandler turns into a price of 1.
        Float payPrice = 0.01f;//默认价格
        rechargeByQuota(context, uid, productName, productDesc, callbackInfo, payPrice, callback);
    }

    @Override
    public void rechargeByQuota(Activity context, String uid, String productName,
                                String productDesc, String callbackInfo, Float quota, RechargeCallBack callback) {
        // Replaced on each call, so any pay result that arrives later reports to whichever
        // callback is stored at that time.
        rechargeCallback = callback;

        RequestParams params = new RequestParams();
        params = ParamsSigner.addPayParams(context, params, uid,
                "", quota.floatValue(), productName, productDesc,
                callbackInfo);
        LogUtil.debug(LIB_NAME, "pay request:" + params.toString());
        // The quota and the activity travel with the handler, which uses them only after the
        // server returns an order id.
        HttpClient.request("https://partner-api.example/sdk/partner/init_pay.php", params, new PayOrderHandler(this,quota,context));
    }

    @Override
    public void exitGame(Context context) {

    }

    @Override
    public void exitSDK() {

    }

    @Override
    public void enterUserCenter(Activity context, LogoutCallBack callBack) {

    }

    @Override
    public void enterBBS(Activity context) {
    }

    @Override
    public void sendServerStatics(Activity activity, String ext) {
    }

}
