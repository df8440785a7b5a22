/*
 * Keeps a process-wide singleton that stores login-related values in SharedPreferences and holds
 * an open Activity. setDeviceNo saves the device number, and getDeviceId and getChannelId read it
 * back. setLoginState stores an MD5 hash of the status text joined to the device number, and
 * isLoggedIn recomputes that hash for a true status and compares the two. Generic put and get
 * helpers read and write any file, mode and key, and setPayScreen records an Activity that logout
 * and refresh finish.
 */
package com.braveren.android.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.braveren.android.sdk.apinterface.LoginCallBack;

public class LoginManager {

    /**
     * The game's login callback while a channel's own login screen runs.
     */
    public static LoginCallBack loginCallback;

    private static LoginManager instance;
    /**
     * Empty array used only as the monitor while the instance is created.
     */
    private static byte[] lock = new byte[0];
    /**
     * Held on the singleton, so the Activity stays referenced until logout or refresh clears it.
     */
    private Activity payScreen;

    private LoginManager() {

    }

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner one stops two threads that both saw null from each making an instance.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取设备号
     */
    public String getDeviceId(Context context) {
        SharedPreferences share = context.getSharedPreferences("deviceno_file", Context.MODE_PRIVATE);
        // Gives an empty string until setDeviceNo has stored a value.
        return share.getString("deviceno", "");
    }

    public void setLoginState(Context context, String deviceNo, boolean status) {
        SharedPreferences share = context.getSharedPreferences("status_file", Context.MODE_PRIVATE);
        // Joins the boolean's text with the device number before hashing, e.g. true and abc give
        // trueabc. A false status gives a different hash, so isLoggedIn then reports false.
        deviceNo = status + deviceNo;
        deviceNo = Md5Util.md5(deviceNo);
        SharedPreferences.Editor editor = share.edit();
        // The key ends with a space; isLoggedIn reads the same "status " key, so change both
        // together.
        editor.putString("status ", deviceNo);
        // commit writes synchronously; its boolean result is dropped here, unlike in the put
        // helpers.
        editor.commit();
    }

    public boolean putLong(Context context, int mode, String fileName,
                           String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                fileName, mode).edit();
        editor.putLong(key, value);
        // Returns commit's result, which is true when the value was written to storage.
        return editor.commit();
    }

    public boolean putString(Context context, int mode, String fileName,
                              String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                fileName, mode).edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public boolean putBoolean(Context context, int mode, String fileName,
                              String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                fileName, mode).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * 设置是否复制文件标示
     */
    public boolean setImportOldUserData(Context context, Boolean status) {
        // shouldImportOldUserData reads the same file and key.
        SharedPreferences share = context.getSharedPreferences("is_copy_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean("copy_file", status);
        return editor.commit();
    }

    /**
     * 验证状态是否匹配
     *
     * @param context
     * @param deviceNo 设备号
     */
    public boolean isLoggedIn(Context context, String deviceNo) {
        SharedPreferences share = context.getSharedPreferences("status_file", Context.MODE_PRIVATE);
        String oldStatus = share.getString("status ", "");
        // Rebuilds the hash that setLoginState stores for status true; a match needs the same
        // device number and a true status at the last save.
        String newStatus = true + deviceNo;
        newStatus = Md5Util.md5(newStatus);
        if (newStatus.equals(oldStatus)) {
            return true;
        }
        return false;
    }

    public long getLong(Context context, int mode, String fileName,
                         String key, long defaultValue) {
        SharedPreferences share = context.getSharedPreferences(fileName, mode);
        return share.getLong(key, defaultValue);
    }

    public String getString(Context context, int mode, String fileName,
                             String key, String defaultValue) {
        SharedPreferences share = context.getSharedPreferences(fileName, mode);
        return share.getString(key, defaultValue);
    }

    /**
     * 判断是否存在复制文件
     */
    public boolean shouldImportOldUserData(Context context) {
        SharedPreferences share = context.getSharedPreferences("is_copy_file", Context.MODE_PRIVATE);
        // Defaults to true, so the import is requested until setImportOldUserData stores false.
        return share.getBoolean("copy_file", true);
    }

    public boolean getBoolean(Context context, int mode, String filename,
                               String key, boolean defaultValue) {
        SharedPreferences share = context.getSharedPreferences(filename, mode);
        return share.getBoolean(key, defaultValue);
    }

    /**
     * 设置设备号
     *
     * @param context
     * @param deviceNo 设备号
     */
    public boolean setDeviceNo(Context context, String deviceNo) {
        // getDeviceId reads the same file and key.
        SharedPreferences share = context.getSharedPreferences("deviceno_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("deviceno", deviceNo);
        return editor.commit();
    }

    public String getChannelId(Context context) {
        // Reads the same device number as getDeviceId.
        return getDeviceId(context);
    }

    public long getLongValue(Context context, int mode, String fileName, String key, long defaultValue) {
        return getLong(context, mode, fileName, key, defaultValue);
    }

    public String getStringValue(Context context, int mode, String fileName, String key, long defaultValue) {
        // Turns the long default into text, e.g. 0 becomes "0", and returns the stored string or
        // that text.
        return getString(context, mode, fileName, key, String.valueOf(defaultValue));
    }

    /**
     * The pay screen open now, which logout and refresh close once its pay has ended.
     */
    public void setPayScreen(Activity activity) {
        payScreen = activity;
    }

    public void logout() {
        // Finishes the recorded screen once and drops the reference, so a second call does nothing
        // until setPayScreen runs again.
        if (payScreen != null) {
            payScreen.finish();
            payScreen = null;
        }
    }

    public void refresh() {
        // Same effect as logout.
        logout();
    }
}
