/*
 * Handles the server reply to a game-center pay-initialisation request. A message with what 1
 * carries JSON text. When its code is 1, the data string is read as a PayBean and turned into a
 * ProductInfo for GameCenterSDK.doPaymentForNBAO, whose outcome GameCenterPayCallback reports.
 * Every other path ends in rechargeFaile.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.nearme.gamecenter.open.api.ProductInfo;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.PayBean;

import org.json.JSONObject;

class GameCenterPayHandler extends Handler {

    final GameCenterSdkAdapter adapter;
    private final RechargeCallBack callBack;

    GameCenterPayHandler(final GameCenterSdkAdapter adapter,
            final RechargeCallBack callBack) {
        this.adapter = adapter;
        this.callBack = callBack;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        String info;
        switch (msg.what) {
        case 1:
            try {
                // A parse error, a missing key or a null obj all land in the catch below and give
                // the generic failure text.
                JSONObject result = new JSONObject(msg.obj.toString());
                int code = result.getInt("code");
                if (code == 1) {
                    info = result.getString("data");
                    PayBean payBean = new Gson().fromJson(info, PayBean.class);
                    // Points the SDK at the context saved by the adapter's init before the payment
                    // starts.
                    GameCenterSDK.setmCurrentContext(adapter.context);
                    ProductInfo data = new ProductInfo(payBean.getMoney(),
                            payBean.getNotifyUrl(), "",
                            payBean.getOrderid(),
                            payBean.getProductDescription(),
                            payBean.getProductName(), 1, 1);
                    GameCenterSDK.getInstance().doPaymentForNBAO(
                            new GameCenterPayCallback(this, callBack), data);
                } else {
                    String error = result.getString("msg");
                    callBack.rechargeFaile(error);
                }
            } catch (Exception e) {
                callBack.rechargeFaile("支付失败，请稍后重试");
            }
            break;
        // what -1 gets the network-error text, and any other unhandled what value gets the generic
        // one.
        case -1:
            callBack.rechargeFaile("网络错误，请稍后重试");
            break;
        default:
            callBack.rechargeFaile("支付失败，请稍后重试");
            break;
        }

    }
}
