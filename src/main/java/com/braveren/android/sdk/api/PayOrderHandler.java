/*
 * Turns the partner server's order reply into a Wandoujia payment. For what 1 it reads orderid,
 * desc and subject from the reply's data object. It multiplies the quota given to the constructor
 * by 100 to get the price, then calls the plugin's pay with a WandouPayCallback. Every failure is
 * reported through the rechargeCallback of the WandouSdkImpl that made the request. The handler
 * uses Handler's no-argument constructor, so it is bound to the looper of the thread that created
 * it, and that thread needs a looper.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.util.LogUtil;
import com.wandoujia.sdk.plugin.paydef.WandouOrder;

import org.json.JSONObject;

class PayOrderHandler extends Handler {
    final WandouSdkImpl owner;
    private final Float amount;
    private final Activity activity;
    PayOrderHandler(WandouSdkImpl owner,Float amount,Activity activity){
        this.owner = owner;
        this.amount = amount;
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:// 请求成功
                LogUtil.debug(WandouSdkImpl.LIB_NAME,
                        "pay request CODE_HANDLER_SUCCESS");

                try {
                    JSONObject json = new JSONObject(msg.obj.toString());
                    LogUtil.debug(WandouSdkImpl.LIB_NAME, json.toString());
                    JSONObject data = json.getJSONObject("data");
                    // isNull is also true for an absent key, so a reply without orderid stops here
                    // before any other field is read.
                    if (data.isNull("orderid")) {
                        owner.rechargeCallback.rechargeFaile("获取订单信息失败");
                        return;
                    }
                    String orderId = data.getString("orderid");
                    String productDesc = data.getString("desc");
                    String productName = data.getString("subject");
                    if (amount <= 0) {
                        owner.rechargeCallback.rechargeFaile("支付失败，金额应大于0");
                        return;
                    }
                    // The cast truncates toward zero. A quota of 6.5 gives 650, and the recharge
                    // default of 0.01 gives 1.
                    long price = (long) (amount * 100);
                    WandouOrder order = new WandouOrder(productName, productDesc, price);// 支付金额由传入参数决定
                    order.setOut_trade_no(orderId); // 设置订单号id
                    owner.payApi.pay(activity, order, new WandouPayCallback(this, activity));

                } catch (NumberFormatException e) {
                    owner.rechargeCallback.rechargeFaile("金额异常，支付失败");
                    e.printStackTrace();
                } catch (Exception e) {
                    owner.rechargeCallback.rechargeFaile("数据异常，支付失败");
                    e.printStackTrace();
                }
                break;

            case -1:// 请求失败
                LogUtil.debug(WandouSdkImpl.LIB_NAME,
                        "pay request CODE_HANDLER_FAILED");
                if (owner.rechargeCallback != null) {
                    owner.rechargeCallback.rechargeFaile("获取订单信息失败,支付失败");
                }
                break;

            default:
                owner.rechargeCallback.rechargeFaile("支付失败，请稍后重试");
                break;
        }
    }
}
