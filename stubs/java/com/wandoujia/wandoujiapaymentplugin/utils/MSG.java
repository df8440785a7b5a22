/* Stand-in for the Wandoujia plug-in's message texts (see com.wandoujia.sdk.plugin.paysdkimpl.PayConfig): texts pass unchanged. */
package com.wandoujia.wandoujiapaymentplugin.utils;

public class MSG {
    public static String trans(String msg) {
        return msg;
    }
}
