/*
 * Wraps android.util.Log under several method names. Error, warn and exception calls are printed,
 * while logError, logInfo and i print nothing, and every debug-style call (logDebug, d, log,
 * debug) goes out at error level.
 */
package com.braveren.android.sdk.util;

import android.util.Log;

/**
 * 自定义Log打印工具类
 */
public final class LogUtil {

    /**
     * 错误日志（不输出）
     */
    public static void logError(String tag, String msg) {
    }

    /**
     * 异常日志
     */
    public static void logException(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    /**
     * 普通日志（不输出）
     */
    public static void logInfo(String tag, String msg) {
    }

    /**
     * 调试日志
     */
    public static void logDebug(String tag, String msg) {
        // Debug messages use Log.e, so they show under the error level rather than debug.
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        logException(tag, msg, e);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void i(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void d(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void log(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        logDebug(tag, msg);
    }
}
