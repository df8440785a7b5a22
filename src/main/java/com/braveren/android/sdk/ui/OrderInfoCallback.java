/*
 * Handles the order-info reply for RechargeByQuotaActivity: a code of 24 or 1 with a non-empty
 * orderinfo and a matching signature stores the server time on the current user and starts payment
 * through startUnionPay. Every other outcome reports failure through rechargeCallBack when one is
 * set. onSuccess expects a JSONObject and passes it to handleOrderInfoResponse, while onError only
 * logs the real message and reports the fixed text "error".
 */
package com.braveren.android.sdk.ui;

import android.text.TextUtils;

import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.ResultCallback;
import com.braveren.android.sdk.util.UserDataStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付时的回调函数
 */
class OrderInfoCallback implements ResultCallback {
    final RechargeByQuotaActivity activity;

    OrderInfoCallback(RechargeByQuotaActivity rechargeByQuotaActivity) {
        this.activity = rechargeByQuotaActivity;
    }

    @Override
    public void onSuccess(Object result) {
        handleOrderInfoResponse((JSONObject)result);
    }

    @Override
    public void onError(String msg) {
        this.activity.hideDialog();
        LogUtil.logDebug("RechargeByQuotaActivity", msg);
        if (this.activity.rechargeCallBack != null) {
            this.activity.rechargeCallBack.rechargeFaile("error");
        }
    }

    /**
     * The dialog is hidden before anything is read, so it closes on every path, including the
     * JSONException path.
     */
    public void handleOrderInfoResponse(JSONObject result) {
        try {
            this.activity.hideDialog();
            // Only codes 24 and 1 count as success; each data read below throws JSONException when
            // its key is missing, which lands in the catch and reports "JSONException".
            if (result != null && (result.getInt("code") == 24 || result.getInt("code") == 1)) {
                String orderId = result.getJSONObject("data").getString("orderid");
                int time = result.getJSONObject("data").getInt("time");
                String orderInfo = result.getJSONObject("data").getString("orderinfo");
                String sign = result.getJSONObject("data").getString("sign");
                if (TextUtils.isEmpty(orderInfo)) {
                    LogUtil.logDebug("RechargeByQuotaActivity", "获取订单号失败!!！");
                    if (this.activity.rechargeCallBack != null) {
                        this.activity.rechargeCallBack.rechargeFaile("支付失败!!！");
                    }
                } else if (sign.equals(CommonUtil.toLowerMd5(String.valueOf(orderId) + time + _37WanPayManager.getInstance().getAppkey()))) {
                    try {
                        // The user comes from _37WanPayManager first, falling back to
                        // UserDataStore, and gets the server time before startUnionPay; any
                        // exception in this block shows a toast and reports "支付失败".
                        UserData currentUserData = _37WanPayManager.getInstance().getUserData();
                        if (currentUserData == null) {
                            currentUserData = UserDataStore.getCurrentUser();
                        }
                        if (currentUserData != null) {
                            currentUserData.setTime(Integer.valueOf(time));
                        }
                        UserDataStore.saveUserData(currentUserData);
                        this.activity.startUnionPay(orderInfo);
                    } catch (Exception e) {
                        CommonUtil.showToast(this.activity, "支付失败");
                        if (this.activity.rechargeCallBack != null) {
                            this.activity.rechargeCallBack.rechargeFaile("支付失败");
                        }
                    }
                } else {
                    LogUtil.logDebug("RechargeByQuotaActivity", "签名错误!!！");
                    if (this.activity.rechargeCallBack != null) {
                        this.activity.rechargeCallBack.rechargeFaile("签名错误!!！");
                    }
                }
            } else {
                // A null reply reports the default text; otherwise the server's msg is passed on.
                String msg = result == null ? "支付失败" : result.getString("msg");
                LogUtil.logDebug("RechargeByQuotaActivity", msg);
                if (this.activity.rechargeCallBack != null) {
                    this.activity.rechargeCallBack.rechargeFaile(msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.logDebug("RechargeByQuotaActivity", "JSONException");
            if (this.activity.rechargeCallBack != null) {
                this.activity.rechargeCallBack.rechargeFaile("JSONException");
            }
        }
    }


}
