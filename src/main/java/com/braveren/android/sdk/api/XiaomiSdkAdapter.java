/*
 * Implements the game SDK interface on MiCommplatform. init builds a MiAppInfo from the InitBean,
 * and login runs the platform login, whose result travels through XiaomiLoginProcessListener,
 * loginHandler and XiaomiVerifyHandler back to loginCallBack. Recharge either prepares a recharge
 * through ParamsSigner or posts an order request to the partner server. The context set by init
 * and the two callbacks are package-private so those listeners and handlers can read them.
 * setInitBean must precede init, and init must precede login.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.InitBean;
import com.braveren.android.sdk.entity.SDKInterface;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.ParamsSigner;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiGameType;
import com.xiaomi.gamecenter.sdk.entry.PayMode;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

public class XiaomiSdkAdapter implements SDKInterface {
    /**
     * The activity given to init; login casts it back to Activity.
     */
    Context context;
    private InitBean initBean;
    LoginCallBack loginCallBack;
    RechargeCallBack rechargeCallBack;
    /**
     * Both handlers are created along with the adapter, so they are bound to the looper of the
     * thread that constructs it.
     */
    Handler loginHandler = new XiaomiLoginHandler(this);
    Handler payHandler = new XiaomiPayHandler(this);

    @Override
    public void setInitBean(InitBean initBean) {
        this.initBean = initBean;
    }

    @Override
    public void init(Activity activity, String appKey, InitCallBack initCallBack, boolean isDebug, int flags) {
        this.context = activity;
        MiAppInfo appInfo = new MiAppInfo();
        // appid must be a decimal integer string; otherwise parseInt throws, and init fails before
        // initSuccess.
        appInfo.setAppId(Integer.parseInt(this.initBean.getAppid()));
        appInfo.setAppKey(this.initBean.getAppkey());
        appInfo.setAppType(MiGameType.online);
        appInfo.setPayMode(PayMode.custom);
        // A landScape value of 0 selects vertical, and any other value selects horizontal.
        appInfo.setOrientation(this.initBean.getLandScape() == 0 ? ScreenOrientation.vertical : ScreenOrientation.horizontal);
        MiCommplatform.Init(this.context, appInfo);
        initCallBack.initSuccess("初始化成功", "");
    }

    @Override
    public void login(Activity activity, LoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
        // Uses the context from init rather than the activity argument, so init must run first.
        MiCommplatform.getInstance().miLogin((Activity) this.context, new XiaomiLoginProcessListener(this));
    }

    @Override
    public void logout(LogoutCallBack logoutCallBack) {
        // logoutCallBack fires right after miLogout is called, without waiting for its listener.
        MiCommplatform.getInstance().miLogout(new MiLoginProcessListener(this));
        logoutCallBack.logoutCallBack();
    }

    @Override
    public void exitSDK() {
    }

    @Override
    public void recharge(Activity activity, String roleid, String serverid, String productId, String price, RechargeCallBack rechargeCallBack) {
        // Delegates with a quota of 0, which always takes the prepareRecharge branch.
        rechargeByQuota(activity, roleid, serverid, productId, price, 0f, rechargeCallBack);
    }

    @Override
    public void rechargeByQuota(Activity activity, String roleid, String serverid, String productId, String price, Float quota, RechargeCallBack rechargeCallBack) {
        // Stored before branching, so every later result for this recharge reaches this callback.
        this.rechargeCallBack = rechargeCallBack;
        // A zero quota defers to ParamsSigner.prepareRecharge with a RechargeRetryListener
        // carrying all the arguments; any other quota posts the order straight away, with quota as
        // the amount.
        if (quota.floatValue() == 0.0f) {
            ParamsSigner.prepareRecharge(this.context, new RechargeRetryListener(this, activity, roleid, serverid, productId, price, rechargeCallBack));
            return;
        }
        // The order reply goes to a MiPayHandler given this adapter and this call's callback.
        HttpClient.post("https://sy.api.gameplatform.example/sdk/partner/init_pay.php", ParamsSigner.buildPayParams(activity, new RequestParams(), roleid, "alipay", quota.floatValue(), serverid, productId, price), new MiPayHandler(this, rechargeCallBack));
    }

    @Override
    public void sendServerStatics(Activity activity, String serverName) {
    }

    @Override
    public void exitGame(Context context) {
    }

    @Override
    public void enterUserCenter(Activity activity, LogoutCallBack logoutCallBack) {
    }

    @Override
    public void enterBBS(Activity activity) {
    }
}
