/*
 * Shows the outcome of a payment query on the recharge screen. handleResponse hides the loading
 * indicator, then reads balance, total_fee, pay_status and send_status from the data object. It
 * picks one of four alert dialogs by the two status flags, each with its own listener that holds
 * this callback. A response missing any field, or a failed request, ends in
 * activity.showPayFailure instead of a dialog.
 */
package com.braveren.android.sdk.ui;

import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收到支付结果后，弹出提示
 * 
 */
class PayStatusCallback implements ResultCallback {

    final RechargeActivity activity;

    PayStatusCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        handleResponse((JSONObject) data);
    }

    public void handleResponse(JSONObject response) {
        // This runs first, so the indicator is hidden on every path, including the catch.
        activity.dismissLoading();
        try {
            response.getString("msg");
            String balance = response
                    .getJSONObject("data")
                    .getString("balance");
            String totalFee = response
                    .getJSONObject("data")
                    .getString("total_fee");
            String payStatus = response
                    .getJSONObject("data")
                    .getString("pay_status");
            String sendStatus = response
                    .getJSONObject("data")
                    .getString("send_status");
            // send 1 with pay 1 means paid and delivered; the dialog uses OrderSuccessListener.
            if (sendStatus.equals("1")
                    && payStatus.equals("1")) {
                CommonUtil
                        .showAlertDialog(
                                activity.context,
                                "发货成功！", "您已经支付了:"
                                        + totalFee
                                        + ",您当前的余额为:"
                                        + balance,
                                activity.dialogIcon,
                                new OrderSuccessListener(
                                        this),
                                null, false);
            } else if (sendStatus.equals("0")
                    && payStatus.equals("1")) {
                // send 0 with pay 1 means paid but not yet delivered; the dialog uses
                // PaySuccessListener.
                CommonUtil
                        .showAlertDialog(
                                activity.context,
                                "支付成功！", "您已经支付了:"
                                        + totalFee
                                        + ",您当前的余额为:"
                                        + balance,
                                activity.dialogIcon,
                                new PaySuccessListener(
                                        this),
                                null, false);
            } else if (sendStatus.equals("0")
                    && payStatus.equals("0")) {
                // send 0 with pay 0 means the payment failed; the message shows only the balance.
                CommonUtil
                        .showAlertDialog(
                                activity.context,
                                "支付失败！",
                                "对不起，支付失败，请重新支付！您当前的余额为:"
                                        + balance,
                                activity.dialogIcon,
                                new PayFailListener(
                                        this),
                                null, false);
            } else {
                // Any other pair, such as send 1 with pay 0 or an unexpected value, lands here
                // with PayErrorListener.
                CommonUtil
                        .showAlertDialog(
                                activity.context,
                                "支付异常！",
                                "对不起，支付失败，请重新支付！您当前的余额为:"
                                        + balance,
                                activity.dialogIcon,
                                new PayErrorListener(
                                        this),
                                null, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.dismissLoading();
            activity.showPayFailure();
        }
    }

    /**
     * A failed request takes the same failure path as a malformed response.
     */
    @Override
    public void onError(String error) {
        activity.dismissLoading();
        activity.showPayFailure();
    }

}
