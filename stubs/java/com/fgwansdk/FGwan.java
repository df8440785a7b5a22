/*
 * Stand-in for the 5g (FGwan) SDK (a channel's sign-in and pay service, not rebuilt): called
 * members only. login signs in a local account made from the app id and this device; pay answers
 * a failure (cancelled) unless a test's own call to setPaid(true) makes it pay.
 */
package com.fgwansdk;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;

public class FGwan {
    private static volatile boolean paid;
    private final Activity activity;
    private final String appId;
    private String token = "";

    public FGwan(Activity activity, String appId, String appKey) {
        this.activity = activity;
        this.appId = appId;
    }

    /** For tests only. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public void login(ResultListener listener) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        token = "fg-" + System.currentTimeMillis();
        Bundle bundle = new Bundle();
        bundle.putString("userid", appId + "-" + device);
        bundle.putString("username", "fg_" + device);
        bundle.putString("token", token);
        bundle.putString("sign", Integer.toHexString((appId + token).hashCode()));
        listener.onFinish(bundle);
    }

    public void logout() {
        token = "";
    }

    public void pay(int money, String orderId, String extra, ResultListener listener) {
        if (paid) {
            Bundle bundle = new Bundle();
            bundle.putString("orderid", orderId);
            listener.onFinish(bundle);
        } else {
            listener.onFailture(2, "用户取消支付");
        }
    }
}
