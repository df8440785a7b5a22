/*
 * Handles the payment-order reply for RechargeByQuotaActivity: on code 24 or 1 with a valid
 * signature it stores the server time on the current user, then asks PaymentRequester to start
 * payment, passing the activity's handler for the result. Failures report through rechargeCallBack
 * when it is set, and onError passes the server message on unchanged.
 */
package com.braveren.android.sdk.ui;

import com.braveren.android.sdk.pay.PaymentRequester;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.ResultCallback;
import com.braveren.android.sdk.util.UserDataStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付请求回调
 *
 */
class PaymentCallback implements ResultCallback {

    final RechargeByQuotaActivity activity;

    PaymentCallback(RechargeByQuotaActivity rechargeByQuotaActivity) {
        this.activity = rechargeByQuotaActivity;
    }

    @Override
    public void onSuccess(Object result) {
        handlePaymentResponse((JSONObject)result);
    }

    @Override
    public void onError(String msg) {
        this.activity.hideDialog();
        LogUtil.logDebug("RechargeByQuotaActivity", msg);
        if (this.activity.rechargeCallBack != null) {
            this.activity.rechargeCallBack.rechargeFaile(msg);
        }
    }

    public void handlePaymentResponse(JSONObject result) {
        try {
            // Hiding the dialog first closes it on every path before any field is read.
            this.activity.hideDialog();
            if (result != null && (result.getInt("code") == 24 || result.getInt("code") == 1)) {
                String orderid = result.getJSONObject("data").getString("orderid");
                int time = result.getJSONObject("data").getInt("time");
                String orderinfo = result.getJSONObject("data").getString("orderinfo");
                // Same rule as OrderInfoCallback: the sign must be the lowercase MD5 of orderid +
                // time + app key, e.g. orderid "B2" with time 900 hashes "B2900" followed by the
                // key.
                if (result.getJSONObject("data").getString("sign").equals(CommonUtil.toLowerMd5(String.valueOf(orderid) + time + _37WanPayManager.getInstance().getAppkey()))) {
                    try {
                        // The manager's user is preferred, with UserDataStore as fallback, and it
                        // is saved with the new time before payment starts.
                        UserData currentUserData = _37WanPayManager.getInstance().getUserData();
                        if (currentUserData == null) {
                            currentUserData = UserDataStore.getCurrentUser();
                        }
                        if (currentUserData != null) {
                            currentUserData.setTime(Integer.valueOf(time));
                        }
                        UserDataStore.saveUserData(currentUserData);
                        // PayResultHandler acts only on message code 1, the code passed here. Only
                        // when requestPayment returns true is the old progress dialog replaced by
                        // a "正在支付" one; an exception in this block shows a toast but does not call
                        // rechargeCallBack.
                        if (new PaymentRequester().requestPayment(orderinfo, this.activity.handler, 1, this.activity)) {
                            this.activity.dismissProgress();
                            this.activity.progressDialog = CommonUtil.showProgressDialog(this.activity, null, "正在支付", false, true);
                        }
                    } catch (Exception e) {
                        CommonUtil.showToast(this.activity, "支付失败");
                    }
                } else {
                    LogUtil.logDebug("RechargeByQuotaActivity", "签名错误!!！");
                    if (this.activity.rechargeCallBack != null) {
                        this.activity.rechargeCallBack.rechargeFaile("签名错误!!！");
                    }
                }
            } else {
                // Non-success codes show the server msg as a toast and pass it to
                // rechargeCallBack.
                String msg = result.getString("msg");
                CommonUtil.showToast(this.activity.getApplicationContext(), msg);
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
