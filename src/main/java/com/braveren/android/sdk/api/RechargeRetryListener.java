/*
 * Used by DownjoySdkAdapter as the amount chooser's listener. It keeps every argument of a
 * recharge and, once an amount arrives, calls rechargeByQuota on the same adapter with that
 * amount, so the adapter takes its non-zero branch.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.os.Bundle;

import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.MultiResultListener;
import com.braveren.android.sdk.entity.SDKInterface;

/**
 * Holds a pending recharge and replays it with the amount returned in the Bundle.
 */
class RechargeRetryListener implements MultiResultListener {
    final SDKInterface adapter;
    final private Activity activity;
    final private String productCode;
    final private String productName;
    final private String productPrice;
    final private String productOrderId;
    final private RechargeCallBack callBack;

    RechargeRetryListener(final SDKInterface adapter,
            final Activity activity, final String productCode,
            final String productName, final String productPrice,
            final String productOrderId, final RechargeCallBack callBack) {
        this.adapter = adapter;
        this.activity = activity;
        this.productCode = productCode;
        this.productName = productName;
        this.productPrice = productPrice;
        this.productOrderId = productOrderId;
        this.callBack = callBack;
    }

    @Override
    public void onFailture(int arg0, String arg1) {
        // The chooser's message becomes the failure text; the code is dropped.
        callBack.rechargeFaile(arg1);
    }

    @Override
    public void onSuccess(Bundle arg0) {
        // Bundle.getInt gives 0 when "money" is absent, and a 0 quota sends DownjoySdkAdapter back
        // to the chooser.
        Integer money = arg0.getInt("money");
        // The int goes through its string form into a float, e.g. 25 becomes "25" and then 25.0f.
        adapter.rechargeByQuota(activity, productCode, productName,
                productPrice, productOrderId,
                Float.parseFloat(money.toString()), callBack);
    }
}
