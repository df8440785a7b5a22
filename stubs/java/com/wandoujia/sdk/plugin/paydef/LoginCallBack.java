/* Stand-in for the Wandoujia pay plug-in's LoginCallBack (see com.wandoujia.sdk.plugin.paysdkimpl.PayConfig). */
package com.wandoujia.sdk.plugin.paydef;

public interface LoginCallBack {
    void onError(int code, String msg);
    void onSuccess(User user, int type);
}
