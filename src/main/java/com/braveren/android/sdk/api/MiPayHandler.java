/*
 * Handles the server reply to a pay-initialisation request for the Xiaomi adapter. On what 1 with
 * code 1, the data string becomes a PayBean whose order id and amount fill a MiBuyInfoOnline.
 * MiCommplatform.miUniPayOnline then runs the payment on the adapter's context and passes the
 * result to MiPayProcessListener. Other codes report the server's msg, while what -1, any other
 * what value or any exception report fixed texts.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.PayBean;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

import org.json.JSONObject;

class MiPayHandler extends Handler {
    final XiaomiSdkAdapter adapter;
    final private RechargeCallBack callBack;

    MiPayHandler(final XiaomiSdkAdapter adapter, final RechargeCallBack callBack) {
        this.adapter = adapter;
        this.callBack = callBack;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what) {
        case 1:
            try {
                JSONObject json = new JSONObject(msg.obj.toString());
                int code = json.getInt("code");
                if (code == 1) {
                    String info = json.getString("data");
                    PayBean payBean = new Gson().fromJson(info, PayBean.class);
                    MiBuyInfoOnline miBuyInfoOnline = new MiBuyInfoOnline();
                    miBuyInfoOnline.setCpOrderId(payBean.getOrderid());
                    // The order id is sent both as the order id and as the user info.
                    miBuyInfoOnline.setCpUserInfo(payBean.getOrderid());
                    miBuyInfoOnline.setMiBi(payBean.getMoney());
                    MiCommplatform.getInstance().miUniPayOnline(
                            (Activity) adapter.context, miBuyInfoOnline,
                            new MiPayProcessListener(this, callBack));
                } else {
                    String errorStr = json.getString("msg");
                    callBack.rechargeFaile(errorStr);
                }
            } catch (Exception e) {
                callBack.rechargeFaile("支付失败，请稍后重试");
            }
            break;
        case -1:
            callBack.rechargeFaile("网络错误，请稍后重试");
            break;
        default:
            callBack.rechargeFaile("支付失败，请稍后重试");
            break;
        }
    }
}
