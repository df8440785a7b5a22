/*
 * Handles the server reply to a pay-init request for the _5g instance and starts the mFGwan
 * payment. A what-1 reply with code 1 supplies the money and order id passed to mFGwan.pay, and
 * GwanPayResultListener reports that payment's result. Every failure goes to the instance's
 * mRechargeCallBack.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

class GwanPayHandler extends Handler {
    private final Float amount;
    private final String orderId;
    final _5g gwanSdk;


    GwanPayHandler(_5g gwanSdk, Float amount, String gwanOrderid) {
        this.gwanSdk = gwanSdk;
        this.amount = amount;
        this.orderId = gwanOrderid;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 1:
                try {
                    // 符号位为1即金额为负
                    int cmpResult = Float.floatToIntBits(amount);
                    if (cmpResult < 0) {
                        gwanSdk.mRechargeCallBack.rechargeFaile("支付失败，金额应大于0");
                        return;
                    }
                    JSONObject json = new JSONObject(msg.obj.toString());
                    int code = json.getInt("code");
                    if (code == 1) {
                        JSONObject dataJson = json.getJSONObject("data");
                        int money = dataJson.getInt("money");
                        String orderid = dataJson.getString("orderid");
                        // 发起支付请求
                        GwanPayResultListener payResultListener = new GwanPayResultListener(this);
                        // The server's money and orderid come first, then the order id given at
                        // construction.
                        gwanSdk.mFGwan.pay(money, orderid, orderId, payResultListener);
                    } else {
                        gwanSdk.mRechargeCallBack.rechargeFaile(json.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    gwanSdk.mRechargeCallBack.rechargeFaile("支付失败，请重新再试");
                }
                break;
            case -1:
                gwanSdk.mRechargeCallBack.rechargeFaile("支付失败，请稍后再试");
                break;
            default:
                gwanSdk.mRechargeCallBack.rechargeFaile("支付失败，请重新再试");
                break;
        }
    }
}
