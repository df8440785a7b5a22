/*
 * Handles the partner server's reply to the order-creation request and hands the order to platform
 * payment. What 1 carries a JSON body whose data.orderinfo object is read field by field into the
 * owner's buyInfo, which submitPayOrder created before the request. owner.payOnline then starts
 * the payment, whose result goes to MeizuPayListener. What -1 and any parse failure report through
 * the callback passed in, which submitPayOrder also stores as the owner's rechargeCallBack.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.util.LogUtil;

import org.json.JSONObject;

class MeizuPayRequestHandler extends Handler {
    /**
     * The callback for this one order, used for every failure reported here.
     */
    private final RechargeCallBack callback;
    /**
     * The adapter that holds the MzBuyInfo to fill and the payOnline entry point.
     */
    final MeizuSdkAdapter owner;

    MeizuPayRequestHandler(MeizuSdkAdapter meizuSdkAdapter, RechargeCallBack callback) {
        this.owner = meizuSdkAdapter;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case -1:
                LogUtil.debug(MeizuSdkAdapter.logTag, "pay request CODE_HANDLER_FAILED");
                if (this.callback != null) {
                    this.callback.rechargeFaile("获取订单信息失败,支付失败");
                    return;
                }
                return;
            case 1:
                LogUtil.debug(MeizuSdkAdapter.logTag, "pay request CODE_HANDLER_SUCCESS");
                try {
                    JSONObject json = new JSONObject(msg.obj.toString());
                    LogUtil.debug(MeizuSdkAdapter.logTag, json.toString());
                    // Required keys throw JSONException when absent, and the catch below turns
                    // that into a generic failure; only user_info and total_price have fallbacks,
                    // "" and "0".
                    JSONObject orderInfo = json.getJSONObject("data").getJSONObject("orderinfo");
                    String buyId = orderInfo.getString("cp_order_id");
                    String sign = orderInfo.getString("sign");
                    String signType = orderInfo.getString("sign_type");
                    // buy_amount and pay_type are read as ints and create_time as a long, so
                    // numeric strings are accepted, but any other text fails the whole order.
                    int buyCount = orderInfo.getInt("buy_amount");
                    String userInfo = orderInfo.has("user_info") ? orderInfo.getString("user_info") : "";
                    String orderAmount = orderInfo.has("total_price") ? orderInfo.getString("total_price") : "0";
                    String productId = orderInfo.getString("product_id");
                    String productSubject = orderInfo.getString("product_subject");
                    String productBody = orderInfo.getString("product_body");
                    String productUnit = orderInfo.getString("product_unit");
                    String appId = orderInfo.getString("app_id");
                    String uid = orderInfo.getString("uid");
                    String price = orderInfo.getString("product_per_price");
                    long createTime = orderInfo.getLong("create_time");
                    int payType = orderInfo.getInt("pay_type");
                    LogUtil.debug(MeizuSdkAdapter.logTag, String.valueOf(buyId) + " | " + sign + " | " + signType + " | " + buyCount + " | " + userInfo + " | " + orderAmount + " | " + productId + " | " + productSubject + " | " + productBody + " | " + " | " + productUnit + " | " + appId + " | " + uid + " | " + price + " | " + createTime + " | " + payType);
                    // Fills the order object created by submitPayOrder; that same owner.buyInfo is
                    // what payOnline receives below.
                    this.owner.buyInfo.setBuyCount(buyCount).setCpUserInfo(userInfo).setOrderAmount(orderAmount).setOrderId(buyId).setPerPrice(price).setProductBody(productBody).setProductId(productId).setProductSubject(productSubject).setProductUnit(productUnit).setSign(sign).setSignType(signType).setCreateTime(createTime).setAppid(appId).setUserUid(uid).setPayType(payType);
                    LogUtil.debug(MeizuSdkAdapter.logTag, "订单信息设值后：subject:" + this.owner.buyInfo.getProductSubject() + " uid:" + this.owner.buyInfo.getUserUid() + " price:" + this.owner.buyInfo.getPerPrice());
                    if (this.owner.buyInfo != null) {
                        this.owner.payOnline(this.owner.buyInfo);
                        return;
                    } else if (this.callback != null) {
                        this.callback.rechargeFaile("订单信息为空，生成订单失败,支付失败");
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (this.callback != null) {
                        this.callback.rechargeFaile("支付失败，请稍后重试");
                    }
                    return;
                }
            // Any other what value also reports a failure through the callback.
            default:
                this.callback.rechargeFaile("支付失败，请稍后重试");
                return;
        }
    }
}
