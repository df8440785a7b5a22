/*
 * Stand-in for the d.cn (Downjoy) SDK (a channel's sign-in and pay service, not rebuilt): called
 * members only. openLoginDialog signs in a local account made from the merchant and app ids and
 * this device; openPaymentDialog answers a payment error unless a test's own call to
 * setPaid(true) makes it pay.
 */
package com.downjoy;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

public class Downjoy {
    private static volatile boolean paid;
    private final String merchantId;
    private final String appId;

    private Downjoy(String merchantId, String appId) {
        this.merchantId = merchantId;
        this.appId = appId;
    }

    public static Downjoy getInstance(Context context, String merchantId, String appId, String serverSeqNum, String appKey) {
        return new Downjoy(merchantId, appId);
    }

    /** For tests only. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public void openLoginDialog(Context context, CallbackListener listener) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Bundle bundle = new Bundle();
        bundle.putString("dj_mid", merchantId + appId + "-" + device);
        bundle.putString("dj_token", "dj-" + device);
        listener.onLoginSuccess(bundle);
    }

    public void openPaymentDialog(Context context, float money, String productName, String orderNo, CallbackListener listener) {
        if (paid) {
            listener.onPaymentSuccess(orderNo);
        } else {
            listener.onPaymentError(new DownjoyError(2, "用户取消支付"), orderNo);
        }
    }

    public void logout(Context context, CallbackListener listener) {
        listener.onLogoutSuccess();
    }
}
