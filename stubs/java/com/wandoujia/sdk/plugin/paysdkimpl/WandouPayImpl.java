/* Stand-in for the Wandoujia pay service (see PayConfig): answers onError (not paid) unless a test's own call to setPaid(true) makes it pay. */
package com.wandoujia.sdk.plugin.paysdkimpl;

import android.app.Activity;

import com.wandoujia.sdk.plugin.paydef.PayCallBack;
import com.wandoujia.sdk.plugin.paydef.WandouOrder;
import com.wandoujia.sdk.plugin.paydef.WandouPay;

public class WandouPayImpl implements WandouPay {
    private static volatile boolean paid;

    /** For tests only. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    @Override
    public void pay(Activity activity, WandouOrder order, PayCallBack callBack) {
        if (paid) {
            callBack.onSuccess(WandouAccountImpl.user, order);
        } else {
            callBack.onError(WandouAccountImpl.user, order);
        }
    }
}
