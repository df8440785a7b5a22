/*
 * Stand-in for the Wandoujia pay plug-in (a channel's sign-in and pay service, not rebuilt):
 * called members only. Keeps the app id that WandouAccountImpl signs its local accounts in with.
 */
package com.wandoujia.sdk.plugin.paysdkimpl;

import android.content.Context;

public class PayConfig {
    static String appId = "";

    public static void init(Context context, String id, String key) {
        appId = id;
    }
}
