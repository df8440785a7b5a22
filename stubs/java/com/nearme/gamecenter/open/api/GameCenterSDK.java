/*
 * Stand-in for the NearMe (Oppo) game centre SDK (a channel's sign-in and pay service, not
 * rebuilt): called members only. doReLogin signs in a local account made from the app id and this
 * device, whose request token the account service then gives; doPaymentForNBAO answers a failure
 * (cancelled) unless a test's own call to setPaid(true) makes it pay.
 */
package com.nearme.gamecenter.open.api;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.nearme.gamecenter.open.core.framework.GCInternal;

public class GameCenterSDK {
    private static final GameCenterSDK sdk = new GameCenterSDK();
    private static volatile boolean paid;
    private static GameCenterSettings settings;
    private static Context currentContext;

    public static void init(GameCenterSettings gameCenterSettings, Context context) {
        settings = gameCenterSettings;
        currentContext = context;
    }

    public static void setmCurrentContext(Context context) {
        currentContext = context;
    }

    public static GameCenterSDK getInstance() {
        return sdk;
    }

    /** For tests only. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public void doReLogin(ApiCallback callback, Activity activity) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        GCInternal.getInstance().signIn("oauth_token=" + settings.appId + "-" + device
                + "&oauth_token_secret=" + Long.toHexString(System.currentTimeMillis()));
        callback.onSuccess("登录成功", 0);
    }

    public void doGetUserInfo(ApiCallback callback) {
        callback.onSuccess("{}", 0);
    }

    public void doPaymentForNBAO(ApiCallback callback, ProductInfo info) {
        if (paid) {
            callback.onSuccess("支付成功", 1001);
        } else {
            callback.onFailure("用户取消支付", 1004);
        }
    }
}
