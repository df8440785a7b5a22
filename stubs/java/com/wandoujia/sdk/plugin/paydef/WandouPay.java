/* Stand-in for the Wandoujia pay plug-in's WandouPay (see com.wandoujia.sdk.plugin.paysdkimpl.PayConfig). */
package com.wandoujia.sdk.plugin.paydef;

public interface WandouPay {
    void pay(android.app.Activity activity, WandouOrder order, PayCallBack callBack);
}
