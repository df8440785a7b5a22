/*
 * Implements the game SDK interface on top of MzGameCenterPlatform. init hands the app id and key
 * from the InitBean to the platform, and login starts the platform login, whose listener verifies
 * the account with the partner server. Recharge calls first create an order on that server and
 * then open platform payment. The adapter is the shared state for the whole flow: listeners and
 * handlers write the platform account, the partner uid and passport, and the current MzBuyInfo
 * into its package-private fields, and read its callbacks from them. setInitBean must come before
 * init, and login before recharge, so that session and mzUid are filled.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.meizu.gamecenter.sdk.MzBuyInfo;
import com.meizu.gamecenter.sdk.MzGameCenterPlatform;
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

public class MeizuSdkAdapter implements SDKInterface {
    /**
     * The order for the payment in progress; it is replaced on each submitPayOrder and filled by
     * MeizuPayRequestHandler.
     */
    MzBuyInfo buyInfo;
    private InitBean initBean;
    /**
     * Set by login and read by MeizuLoginListener and MeizuLoginHandler.
     */
    LoginCallBack loginCallBack;
    /**
     * Set per order by submitPayOrder; MeizuPayListener reports the final payment result here.
     */
    RechargeCallBack rechargeCallBack;
    Activity activity = null;
    /**
     * uid and passport come from the partner verify reply, while mzUid, userName and session come
     * from the platform account.
     */
    String uid = "";
    String passport = "";
    String mzUid = "";
    String userName = "";
    String session = "";
    /**
     * The log tag shared by the listeners and handlers.
     */
    public static String logTag = "LIB_MEIZU";

    /**
     * Called from MeizuPayRequestHandler once buyInfo is filled; the result arrives in a new
     * MeizuPayListener.
     */
    final void payOnline(MzBuyInfo buyInfo) {
        MzGameCenterPlatform.payOnline(this.activity, buyInfo, new MeizuPayListener(this));
    }

    private void rechargeWithProgress(String roleid, String productId, String extra, String serverid, Float price, RechargeCallBack callBack) {
        // A spinner that can be cancelled with back but not by touching outside; it is dismissed
        // as soon as submitPayOrder returns.
        ProgressDialog progress = new ProgressDialog(this.activity);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setMessage("请稍等...");
        progress.setCancelable(true);
        progress.setCanceledOnTouchOutside(false);
        progress.show();
        submitPayOrder(roleid, productId, extra, serverid, price, callBack);
        progress.dismiss();
    }

    private void submitPayOrder(String roleid, String productId, String extra, String serverid, Float price, RechargeCallBack callBack) {
        this.buyInfo = new MzBuyInfo();
        this.rechargeCallBack = callBack;
        RequestParams param = new RequestParams();
        // Builds signed pay params with the channel "mzstore" and the price as a float, then adds
        // session and account fields from login, so calling this before a successful login sends
        // empty strings.
        RequestParams httpParam = ParamsSigner.buildPayParams(this.activity, param, roleid, "mzstore", price.floatValue(), productId, extra, serverid);
        httpParam.put("session_id", String.valueOf(this.session));
        httpParam.put("mzuid", String.valueOf(this.mzUid));
        httpParam.put("product_id", "1");
        // pay_type is chosen by price: 6.0 gives "0" and 0.01 gives "1"; because the float is
        // widened to double, 0.1f (about 0.10000000149) also counts as above 0.1 and gives "0".
        if (price.floatValue() > 0.1d) {
            httpParam.put("pay_type", "0");
        } else {
            httpParam.put("pay_type", "1");
        }
        httpParam.put("buy_amount", "1");
        LogUtil.debug(logTag, "pay request");
        // The reply is handled by MeizuPayRequestHandler with the same callBack.
        HttpClient.post("https://sy.api.gameplatform.example/sdk/partner/init_pay.php", httpParam, new MeizuPayRequestHandler(this, callBack));
    }

    @Override
    public void setInitBean(InitBean initBean) {
        this.initBean = initBean;
        // A null bean is replaced with a fresh InitBean, so init can read it without a null check.
        if (this.initBean == null) {
            this.initBean = new InitBean();
        }
    }

    @Override
    public void init(Activity activity, String sdkAppKey, InitCallBack initCallBack, boolean isDebug, int flags) {
        this.activity = activity;
        // Requires setInitBean to have run first; otherwise initBean is null here.
        String appId = this.initBean.getAppid();
        String appKey = this.initBean.getAppkey();
        LogUtil.debug(logTag, "MeiZu_init - id:" + appId);
        MzGameCenterPlatform.init(this.activity, appId, appKey);
        // Success is reported right after MzGameCenterPlatform.init returns, not from a platform
        // callback.
        initCallBack.initSuccess("init successful", "");
    }

    @Override
    public void login(Activity activity, LoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
        // Login uses the activity passed here, while pay and logout use the one stored by init.
        MzGameCenterPlatform.login(activity, new MeizuLoginListener(this));
    }

    @Override
    public void logout(LogoutCallBack logoutCallBack) {
        MzGameCenterPlatform.logout(this.activity);
        // logoutCallBack fires right after the platform logout call returns.
        logoutCallBack.logoutCallBack();
    }

    @Override
    public void exitSDK() {
    }

    @Override
    public void recharge(Activity activity, String roleid, String serverid, String productId, String price, RechargeCallBack rechargeCallBack) {
        // Arguments map by position into rechargeWithProgress: serverid fills productId, productId
        // fills extra, price fills serverid, and a fixed 0.01 is the amount.
        rechargeWithProgress(roleid, serverid, productId, price, 0.01f, rechargeCallBack);
    }

    @Override
    public void rechargeByQuota(Activity activity, String roleid, String quota, String productId, String serverid, Float price, RechargeCallBack rechargeCallBack) {
        // Only a positive price starts an order; zero or a negative price returns without calling
        // the callback, and quota fills the productId slot.
        if (price.floatValue() > 0.0f) {
            rechargeWithProgress(roleid, quota, productId, serverid, price, rechargeCallBack);
        }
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
