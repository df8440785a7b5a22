/* Stand-in for the Wandoujia pay plug-in's PayCallBack (see com.wandoujia.sdk.plugin.paysdkimpl.PayConfig). */
package com.wandoujia.sdk.plugin.paydef;

public interface PayCallBack {
    void onError(User user, WandouOrder order);
    void onSuccess(User user, WandouOrder order);
}
