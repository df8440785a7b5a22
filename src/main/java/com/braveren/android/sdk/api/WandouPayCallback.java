/*
 * Receives the Wandoujia plugin's pay outcome and reports it through the rechargeCallback of the
 * WandouSdkImpl behind the PayOrderHandler. That field is read at callback time, so if a newer
 * recharge has replaced it, the newer callback gets this result.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.util.Log;

import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.ConfigLoader;
import com.wandoujia.sdk.plugin.paydef.PayCallBack;
import com.wandoujia.sdk.plugin.paydef.User;
import com.wandoujia.sdk.plugin.paydef.WandouOrder;

class WandouPayCallback implements PayCallBack {
    final PayOrderHandler owner;
    private final Activity activity;
    WandouPayCallback(PayOrderHandler owner,Activity activity){
        this.owner = owner;
        this.activity = activity;
    }
    @Override
    public void onError(User user, WandouOrder order) {
        Log.w(WandouSdkImpl.LIB_NAME, "onError:" + order);
        owner.owner.rechargeCallback.rechargeFaile("豌豆荚支付失败");

    }

    @Override
    public void onSuccess(User user, WandouOrder order) {
        Log.w(WandouSdkImpl.LIB_NAME, "onSuccess:" + order);
        // On success the report carries a UserData built from ConfigLoader values under the paying
        // activity, with the current time in whole seconds.
        UserData ud = new UserData(ConfigLoader.getUid(activity),
                ConfigLoader.getSessionId(activity), "",
                ConfigLoader.getUserName(activity),
                Integer.parseInt( System.currentTimeMillis()/1000 + ""),
                false);
        owner.owner.rechargeCallback.rechargeSuccess(ud);
    }
}
