/*
 * Holds fixed device strings, payment channel tables and amount lists; some fields are second
 * names for another field's value.
 */
package com.braveren.android.sdk.util;

import android.os.Build;

public class ConstantsHolder {

    public static final String deviceModel = Build.MODEL;
    /**
     * Prefixes the OS release text, e.g. release 9 gives android+9.
     */
    public static final String platformVersion = "android+" + Build.VERSION.RELEASE;

    public static final String[] channelCodes = {"chinapay", "alipay",
            "alipay", "alipay", "alipay", "szx", "unicom", "sndacard",
            "telecom", "junnet", "", "tenpay", "sy_balance"};

    public static final String[] channelNames = {"银联卡", "支付宝快捷", "支付宝",
            "网上银行", "信用卡", "移动卡", "联通卡", "盛大卡", "电信卡", "骏网卡",
            "人工充值", "财付通支付", "余额支付"};

    public static final String platformType = deviceModel;

    public static final int[] amounts = {10, 20, 30, 50, 100, 300, 500, 1000,
            3000, 5000};

    public static final String[] stepNames = {"prepare", "enter"};

    /**
     * Same array object as stepNames, so writing an element through either name changes both;
     * rechargeAmounts shares amounts the same way.
     */
    public static final String[] payWays = stepNames;

    public static final int[] rechargeAmounts = amounts;
}
