/*
 * Loads the currency name and exchange ratio for the recharge screen. On code 1 it stores
 * coin_name and ratio on the owner and redraws the ratio hint for the current amount; other codes
 * log data.msg. onError does nothing, so the previous unit and rate stay in place.
 */
package com.braveren.android.sdk.ui;

import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收到币种和比例后，更新ui
 * 
 */
class RechargeInfoCallback implements ResultCallback {

    final RechargeActivity owner;

    RechargeInfoCallback(RechargeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        handleResponse((JSONObject) data);
    }

    public void handleResponse(JSONObject response) {
        try {
            if (response != null
                    && response.getInt("code") == 1) {
                owner.currencyUnit = response
                        .getJSONObject("data")
                        .getString("coin_name");
                owner.exchangeRate = response
                        .getJSONObject("data").getInt(
                                "ratio");
                // Redraws the hint with the new rate, using the amount already entered.
                owner.showRatioHint(owner.amount);
            } else if (response != null) {
                // A non-1 response without data.msg throws here, and the catch logs instead.
                String msg = response.getJSONObject(
                        "data").getString("msg");
                LogUtil.e("RechargeActivity", msg);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            LogUtil.e("RechargeActivity", "JSONException");
        }
    }

    @Override
    public void onError(String error) {

    }

}
