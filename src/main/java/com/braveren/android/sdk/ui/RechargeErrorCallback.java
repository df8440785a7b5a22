/*
 * Handles the recharge reply for RechargeActivity: codes 24 or 1 go on to queryOrder with the
 * order id, code 41 closes the progress and shows the server message in a dialog that keeps the
 * screen open, and anything else shows a generic dialog whose button reports failure and finishes
 * the activity.
 */
package com.braveren.android.sdk.ui;

import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RechargeErrorCallback implements ResultCallback {

    final RechargeActivity activity;

    RechargeErrorCallback(RechargeActivity rechargeActivity) {
        this.activity = rechargeActivity;
    }

    @Override
    public void onSuccess(Object result) {
        handleRechargeResponse((JSONObject)result);
    }

    @Override
    public void onError(String msg) {
        this.activity.dismissProgress();
        LogUtil.logDebug("RechargeByQuotaActivity", msg);
        if (this.activity.callback != null) {
            this.activity.callback.rechargeFaile("error");
        }
    }

    public void handleRechargeResponse(JSONObject result) {
        try {
            if (result != null && (result.getInt("code") == 24 || result.getInt("code") == 1)) {
                // Each data read here throws JSONException when its key is missing, sending the
                // reply to the catch branch, which closes the progress and reports
                // "JSONException".
                String orderid = result.getJSONObject("data").getString("orderid");
                result.getJSONObject("data").getInt("time");
                result.getString("msg");
                result.getJSONObject("data").getString("sign");
                this.activity.queryOrder(orderid);
            } else if (result != null && result.getInt("code") == 41) {
                this.activity.dismissProgress();
                String msg = result.getString("msg");
                LogUtil.logDebug("RechargeByQuotaActivity", msg);
                if (this.activity.callback != null) {
                    this.activity.callback.rechargeFaile(msg);
                }
                CommonUtil.showAlertDialog(this.activity.context, "充值失败！", msg, this.activity.dialogIcon, new EmptyDismissListener(this), null, false);
            } else {
                CommonUtil.showAlertDialog(this.activity.context, "充值失败！", "对不起，充值失败！", this.activity.dialogIcon, new FinishDialogListener(this), null, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.dismissProgress();
            LogUtil.logDebug("RechargeByQuotaActivity", "JSONException");
            if (this.activity.callback != null) {
                this.activity.callback.rechargeFaile("JSONException");
            }
        }
    }


}
