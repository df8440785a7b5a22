package com.braveren.android.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own settings in preferences: the game's app key, the signing config that
 * ParamsSigner.prepare makes, and the account a channel's server verified.
 */
public class ConfigLoader {
    private static final String PREFS_NAME = "sdk_config";

    static SharedPreferences prefs(Context context) {
        // Private to this app. Each write below uses commit, which writes before returning.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Keeps the app key that the game gave to init; the requests are signed with it.
     */
    public static void loadConfig(Context context, String appKey) {
        prefs(context).edit().putString("appkey", appKey).commit();
    }

    static String getAppKey(Context context) {
        // "" until init has stored a key.
        return prefs(context).getString("appkey", "");
    }

    /**
     * "" until ParamsSigner.prepare has stored the channel's settings.
     */
    public static String getConfigString(Context context) {
        return prefs(context).getString("config", "");
    }

    public static void saveUid(Context context, int uid) {
        prefs(context).edit().putInt("uid", uid).commit();
    }

    public static void savePassport(Context context, String passport) {
        prefs(context).edit().putString("passport", passport).commit();
    }

    public static void saveSessionId(Context context, String sessionId) {
        prefs(context).edit().putString("sessionid", sessionId).commit();
    }

    /**
     * The setX methods are aliases of the saveX methods.
     */
    public static void setUid(Context context, int uid) {
        saveUid(context, uid);
    }

    public static void setPassport(Context context, String passport) {
        savePassport(context, passport);
    }

    public static void setSessionId(Context context, String sessionId) {
        saveSessionId(context, sessionId);
    }

    public static int getUid(Context context) {
        // 0 when no login has been saved.
        return prefs(context).getInt("uid", 0);
    }

    public static String getPassport(Context context) {
        return prefs(context).getString("passport", "");
    }

    public static String getSessionId(Context context) {
        return prefs(context).getString("sessionid", "");
    }

    /**
     * The account name is the verified passport.
     */
    public static String getUserName(Context context) {
        return getPassport(context);
    }

    /**
     * The token of a verified login is its session id.
     */
    public static String getToken(Context context) {
        return getSessionId(context);
    }
}
