/*
 * Handles the server's answer to creating a d.cn order, then opens d.cn's payment dialog for that
 * order. A message with what 1 carries the reply body, and the body must have code 1. Its data is
 * read by Gson into a PayBean, whose money, product name and order id go to the dialog. A failure
 * at any step ends in rechargeFaile with a message.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.PayBean;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.ConfigLoader;
import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * The server's order for a d.cn pay (what 1 carries the body, -1 is a network error), then
 * d.cn's payment of it.
 */
class DownjoyPayListener extends Handler {
    final DownjoySdkAdapter sdk;
    private final RechargeCallBack callBack;

    DownjoyPayListener(DownjoySdkAdapter sdk, RechargeCallBack callBack) {
        this.sdk = sdk;
        this.callBack = callBack;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            // Any what other than 1 fails here; -1 gets the network message, and every other value
            // gets the generic one.
            callBack.rechargeFaile(msg.what == -1 ? "网络错误，请稍后重试" : "支付失败，请稍后重试");
            return;
        }
        try {
            JSONObject json = new JSONObject(msg.obj.toString());
            if (json.getInt("code") != 1) {
                callBack.rechargeFaile(json.getString("msg"));
                return;
            }
            PayBean payBean = new Gson().fromJson(json.getString("data"), PayBean.class);
            // The dialog runs against sdk.context, and its two callbacks settle the pay result.
            DownjoySdkAdapter.downjoy.openPaymentDialog(sdk.context, payBean.getMoney(), payBean.getProductName(),
                    payBean.getOrderid(), new CallbackListener() {
                        @Override
                        public void onPaymentSuccess(String orderNo) {
                            // Success builds the account from the uid, passport and session id
                            // held in ConfigLoader, with an empty password and the current Unix
                            // time in seconds.
                            callBack.rechargeSuccess(new UserData(ConfigLoader.getUid(sdk.context),
                                    ConfigLoader.getPassport(sdk.context), "", ConfigLoader.getSessionId(sdk.context),
                                    (int) (System.currentTimeMillis() / 1000), false));
                        }

                        @Override
                        public void onPaymentError(DownjoyError error, String orderNo) {
                            callBack.rechargeFaile(error.getMErrorMessage());
                        }
                    });
        } catch (Exception e) {
            // Bad JSON, a missing key or a null body lands here with the generic message.
            callBack.rechargeFaile("支付失败，请稍后重试");
        }
    }
}
