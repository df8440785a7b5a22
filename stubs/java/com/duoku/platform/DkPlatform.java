/*
 * Stand-in for the Duoku platform SDK (a channel's sign-in service, not rebuilt): called members
 * only. dkLogin signs in a local account made from this device and answers 1021 (logged in).
 */
package com.duoku.platform;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.duoku.platform.entry.DkBaseUserInfo;

public class DkPlatform {
    private static final DkPlatform platform = new DkPlatform();
    private DkBaseUserInfo user;

    public static DkPlatform getInstance() {
        return platform;
    }

    public void dkLogin(Activity activity, DkProCallbackListener.OnLoginProcessListener listener) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        user = new DkBaseUserInfo("dk" + device, "duoku_" + device, "dks-" + System.currentTimeMillis());
        listener.onLoginProcess(1021);
    }

    public DkBaseUserInfo dkGetMyBaseInfo(Context context) {
        return user;
    }
}
