/*
 * Implements SDKInterface over the Matrix and ContainerActivity classes: init stores the Activity
 * as the shared context, login opens a ContainerActivity screen whose result
 * LoginDispatcherCallback exchanges with the server, and recharge posts a pay-init request whose
 * reply PayInitHandler turns into a second ContainerActivity screen, reported back through
 * PayDispatcherCallback. The package-private fields context, initBean, loginCallBack and
 * rechargeCallBack are the state those helper classes read, so init and setInitBean must run
 * before login or recharge. A refresh token is kept in private SharedPreferences through
 * TokenCodec; it is written after login verification and after pay init, and read when a recharge
 * starts.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;
import com.qihoopay.sdk.protocols.IDispatcherCallback;
import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.InitBean;
import com.braveren.android.sdk.entity.PayBean;
import com.braveren.android.sdk.entity.SDKInterface;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.ParamsSigner;
import com.braveren.android.sdk.util.TokenCodec;

import org.json.JSONException;
import org.json.JSONObject;

public class BraverenSdk implements SDKInterface {
    /**
     * Created with this instance so that the pay screen's result reaches PayDispatcherCallback,
     * which reports through rechargeCallBack; PayInitHandler passes it to Matrix.invokeActivity.
     */
    protected IDispatcherCallback payDispatcher = new PayDispatcherCallback(this);
    private final String prefsName = "prefs";
    private final String tokenKey = "token";
    /**
     * The Activity passed to init. It is used to build intents, reach SharedPreferences and get
     * request parameters, so it stays null until init runs.
     */
    Context context;
    LoginCallBack loginCallBack;
    RechargeCallBack rechargeCallBack;
    /**
     * Set only by setInitBean; login and PayInitHandler read its landscape and fixed flags without
     * a null check.
     */
    InitBean initBean;
    private IDispatcherCallback loginDispatcher = new LoginDispatcherCallback(this);

    public BraverenSdk() {
    }

    /**
     * Returns data.code only when the JSON has error_code 0, and optInt also gives 0 when that key
     * is absent. Empty input, a non-zero code or unparsable JSON all give an empty string, which
     * LoginDispatcherCallback treats as a failed login.
     */
    String parseAuthCode(String data) {
        String authorizationCode = "";
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                int errorCode = json.optInt("error_code");

                if (errorCode == 0) {
                    authorizationCode = json.optJSONObject("data").optString("code");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return authorizationCode;
    }

    // 构造跳转到登录界面的Intent
    private Intent buildLoginIntent(boolean orientation, boolean transparent) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", orientation);
        bundle.putBoolean("login_bg_transparent", transparent);
        bundle.putString("response_type", "code"); // 指示返回authorizationCode
        // Login uses function_code 1; the pay launch in PayInitHandler sets 2.
        bundle.putInt("function_code", 1);
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Stores the TokenCodec-encoded token under tokenKey. commit writes synchronously, so a
     * recharge started right after this sees the new value.
     */
    void saveToken(Context ctx, String token) {
        SharedPreferences prefs = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(tokenKey, TokenCodec.encode(token));
        editor.commit();
    }

    private String getSavedToken(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A missing key yields the default, which still goes through TokenCodec.decode.
        String savedToken = prefs.getString(tokenKey, "");
        return TokenCodec.decode(savedToken);
    }

    protected Intent buildPayIntent(PayBean payBean, boolean orientation,
                                    boolean transparent) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", orientation);
        bundle.putString("access_token", payBean.getAccess_token());

        bundle.putString("qihoo_user_id", payBean.getUserid());
        // The amount extra is getMoney() multiplied by 100, turned into text by string
        // concatenation.
        bundle.putString("amount", payBean.getMoney() * 100 + "");
        bundle.putString("rate", payBean.getRate());
        bundle.putString("product_name", payBean.getProductName());
        bundle.putString("product_id", payBean.getProductId());
        bundle.putString("notify_uri", payBean.getNotifyUrl());
        bundle.putString("app_name", payBean.getGameName());
        bundle.putString("app_user_name", payBean.getUserName());
        bundle.putString("app_user_id", payBean.getUserid());
        bundle.putString("app_order_id", payBean.getOrderid());

        // Carries no function_code; PayInitHandler adds function_code 2 and login_bg_transparent
        // before launching.
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void enterBBS(Activity activity) {
    }

    @Override
    public void enterUserCenter(Activity activity, LogoutCallBack logoutCallBack) {
    }

    @Override
    public void exitGame(Context ctx) {
    }

    @Override
    public void exitSDK() {
    }

    @Override
    public void init(Activity activity, String appId, InitCallBack initCallBack,
                     boolean isDebug, int screenOrientation) {
        // Keeps the Activity for later calls and reports success at once, without any network
        // request.
        context = activity;
        // 初始化成功
        initCallBack.initSuccess("初始化成功", "");
    }

    @Override
    public void login(Activity activity, LoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
        // Throws if setInitBean has not been called; a getLandScape() value of 1 means landscape.
        boolean isLandScape = (initBean.getLandScape() == 1);
        Intent intent = buildLoginIntent(isLandScape, true);
        // The result arrives later at LoginDispatcherCallback.onFinished.
        Matrix.invokeActivity(context, intent, loginDispatcher);
    }


    @Override
    public void logout(LogoutCallBack logoutCallBack) {
        // Invokes the callback at once; no saved token or ConfigLoader value is cleared here.
        logoutCallBack.logoutCallBack();
    }

    @Override
    public void recharge(Activity activity, String money, String productDetails, String productName,
                         String userNick, RechargeCallBack rechargeCallBack) {
        // A plain recharge is a quota recharge with a quota of 0.
        rechargeByQuota(activity, money, productDetails, productName, userNick, 0f, rechargeCallBack);
    }

    @Override
    public void rechargeByQuota(Activity activity, String money,
                                String productDetails, String productName, String userNick,
                                Float userQuota, RechargeCallBack rechargeCallBack) {
        this.rechargeCallBack = rechargeCallBack;
        // The pay type sent to the server is the same on every call.
        String payType = "alipay";
        RequestParams params = new RequestParams();
        params = ParamsSigner.addPayParams(activity, params, money, payType, userQuota.floatValue(), productDetails, productName, userNick);
        // Sends the refresh token saved by the last login verification or pay init. It is read
        // through the context from init, not through the given activity.
        params.put("refresh_token", getSavedToken(context));
        // PayInitHandler handles the reply and, on success, opens the pay screen.
        HttpClient.request("https://sy.api.gamesdk.example/sdk/partner/init_pay.php", params, new PayInitHandler(this));
    }

    @Override
    public void sendServerStatics(Activity activity, String serverName) {
    }

    @Override
    public void setInitBean(InitBean init) {
        initBean = init;
    }
}
