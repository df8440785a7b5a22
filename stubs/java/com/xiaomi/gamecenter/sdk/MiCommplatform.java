/*
 * Stand-in for the Xiaomi game centre SDK (a channel's sign-in and pay service, not rebuilt):
 * called members only. miLogin signs in a local account made from the app id and this device and
 * answers 0; miUniPayOnline answers -18004 (cancelled) unless a test's own call to setPaid(true)
 * makes it pay.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

public class MiCommplatform {
    private static MiCommplatform platform;
    private static volatile boolean paid;
    private final MiAppInfo appInfo;

    private MiCommplatform(MiAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public static void Init(Context context, MiAppInfo appInfo) {
        platform = new MiCommplatform(appInfo);
    }

    public static MiCommplatform getInstance() {
        return platform;
    }

    /** For tests only. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        listener.finishLoginProcess(0, new MiAccountInfo((long) Math.abs((appInfo.appId + device).hashCode()),
                "mis-" + System.currentTimeMillis(), "mi_" + device));
    }

    public void miLogout(OnLoginProcessListener listener) {
        listener.finishLoginProcess(0, null);
    }

    public void miUniPayOnline(Activity activity, MiBuyInfoOnline info, OnPayProcessListener listener) {
        listener.finishPayProcess(paid ? 0 : -18004);
    }
}
