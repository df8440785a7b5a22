/*
 * Stand-in for the Meizu game centre SDK (a channel's sign-in and pay service, not rebuilt): called
 * members only. login signs in a local account made from the app id and this device and answers 0;
 * payOnline answers 2 (cancelled) unless a test's own call to setPaid(true) makes it pay.
 */
package com.meizu.gamecenter.sdk;

import android.app.Activity;
import android.provider.Settings;

public class MzGameCenterPlatform {
    private static volatile boolean paid;
    private static String appId = "";

    /** For tests only. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public static void init(Activity activity, String id, String key) {
        appId = id;
    }

    public static void login(Activity activity, MzLoginListener listener) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        listener.onLoginResult(0, new MzAccountInfo("mz_" + device, appId + "-" + device, "mzs-" + System.currentTimeMillis()), "");
    }

    public static void logout(Activity activity) {
    }

    public static void payOnline(Activity activity, MzBuyInfo info, MzPayListener listener) {
        if (paid) {
            listener.onPayResult(0, info, "支付成功");
        } else {
            listener.onPayResult(2, info, "用户取消支付");
        }
    }
}
