/*
 * Stand-in for the 360 (Qihoo) pay SDK (a channel's sign-in and pay service, not rebuilt): called
 * members only. invokeActivity answers the container's result: function_code 1 (login) signs in a
 * local account made from this device and gives an authorization code, or null when a test's own
 * call to setCancelled(true) has the user cancel; function_code 2 (pay) answers error_code -1
 * (cancelled) unless a test's own call to setPaid(true) makes it pay.
 */
package com.qihoopay.insdk.matrix;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.qihoopay.sdk.protocols.IDispatcherCallback;

public class Matrix {
    private static volatile boolean paid;
    private static volatile boolean cancelled;

    /** For tests only. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** For tests only. */
    public static void setCancelled(boolean value) {
        cancelled = value;
    }

    public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
        if (intent.getIntExtra("function_code", 0) == 1) {
            String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            callback.onFinished(cancelled ? null
                    : "{\"error_code\":0,\"data\":{\"code\":\"qh-" + device + "\"}}");
        } else {
            callback.onFinished("{\"error_code\":" + (paid ? 0 : -1) + "}");
        }
    }
}
