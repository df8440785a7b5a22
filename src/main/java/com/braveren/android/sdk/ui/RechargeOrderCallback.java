/*
 * Handles the recharge-order reply for RechargeByQuotaActivity: after hiding the dialog it sorts
 * the reply into a generic failure, a busy failure for codes 19, 20 or 26, a signature error, or a
 * success whose confirmation dialog hands the server time to TimedConfirmListener.
 */
package com.braveren.android.sdk.ui;

import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值订单回调函数
 */
class RechargeOrderCallback implements ResultCallback {
    final RechargeByQuotaActivity activity;

    RechargeOrderCallback(RechargeByQuotaActivity rechargeByQuotaActivity) {
        this.activity = rechargeByQuotaActivity;
    }

    @Override
    public void onSuccess(Object result) {
        handleOrderResponse((JSONObject)result);
    }

    @Override
    public void onError(String msg) {
        this.activity.hideDialog();
        LogUtil.logDebug("RechargeByQuotaActivity", msg);
        if (this.activity.rechargeCallBack != null) {
            this.activity.rechargeCallBack.rechargeFaile(msg);
        }
    }

    public void handleOrderResponse(JSONObject result) {
        try {
            this.activity.hideDialog();
            if (result == null || (result.getInt("code") != 24 && result.getInt("code") != 1)) {
                // Codes 19, 20 and 26 skip this block and get the busy toast below; e.g. code 5 or
                // a null reply gets the generic toast and returns here, whether or not a callback
                // is set.
                if (result == null || (result.getInt("code") != 19 && result.getInt("code") != 20 && result.getInt("code") != 26)) {
                    CommonUtil.showToast(this.activity, "充值失败，请稍后再试");
                    String msg = result == null ? "充值失败，请稍后再试" : result.getString("msg");
                    LogUtil.logDebug("RechargeByQuotaActivity", msg);
                    if (this.activity.rechargeCallBack != null) {
                        this.activity.rechargeCallBack.rechargeFaile(msg);
                        return;
                    }
                    return;
                }
                CommonUtil.showToast(this.activity, "系统故障或繁忙，请稍后再试");
                String msg = result.getString("msg");
                if (this.activity.rechargeCallBack != null) {
                    this.activity.rechargeCallBack.rechargeFaile(msg);
                }
            } else if (!result.getJSONObject("data").getString("sign").equals(CommonUtil.toLowerMd5(String.valueOf(result.getJSONObject("data").getString("orderid")) + result.getJSONObject("data").getInt("time") + _37WanPayManager.getInstance().getAppkey()))) {
                LogUtil.logDebug("RechargeByQuotaActivity", "签名错误!!！");
                if (this.activity.rechargeCallBack != null) {
                    this.activity.rechargeCallBack.rechargeFaile("签名错误!!！");
                }
            } else {
                // Success is reported only when the user confirms this dialog, through
                // TimedConfirmListener.
                int time = result.getJSONObject("data").getInt("time");
                CommonUtil.showAlertDialog(this.activity, "提示", "预计时间1-10分钟到账", this.activity.dialogIcon, new TimedConfirmListener(this, time), null, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CommonUtil.showToast(this.activity, "充值失败，请稍后再试");
            LogUtil.logDebug("RechargeByQuotaActivity", "JSONException");
            if (this.activity.rechargeCallBack != null) {
                this.activity.rechargeCallBack.rechargeFaile("JSONException");
            }
        }
    }


}
