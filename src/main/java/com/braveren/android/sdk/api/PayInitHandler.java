/*
 * Handles the reply to BraverenSdk's pay-init request. With code 1, Gson reads the data into a
 * PayBean, whose refresh token replaces the saved one, and the pay screen opens through
 * Matrix.invokeActivity with payDispatcher receiving the result. Any other code, a parse error, a
 * network error (what -1) or an unknown what reports failure through rechargeCallBack.
 */
package com.braveren.android.sdk.api;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.qihoopay.insdk.matrix.Matrix;
import com.braveren.android.sdk.entity.PayBean;

import org.json.JSONObject;

class PayInitHandler extends Handler {
    final BraverenSdk sdk;

    PayInitHandler(BraverenSdk sdk) {
        this.sdk = sdk;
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
                        String dataJson = json.getString("data");
                        Gson gson = new Gson();
                        PayBean payBean = gson.fromJson(dataJson, PayBean.class);
                        // The token is saved before the screen opens, so the next recharge sends
                        // this one.
                        sdk.saveToken(sdk.context, payBean.getRefresh_token());
                        // Both flags read initBean, so setInitBean must have been called; a value
                        // of 1 means the flag is on.
                        boolean isLandScape = (sdk.initBean.getLandScape() == 1);
                        boolean isFixed = (sdk.initBean.getIsFixed() == 1);
                        Intent intent = sdk.buildPayIntent(payBean, isLandScape, isFixed);
                        // Login uses function_code 1; this launch sets 2.
                        intent.putExtra("function_code", 2);
                        intent.putExtra("login_bg_transparent", true);
                        Matrix.invokeActivity(sdk.context, intent, sdk.payDispatcher);
                    } else {
                        sdk.rechargeCallBack.rechargeFaile(json.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    sdk.rechargeCallBack.rechargeFaile("支付失败，请稍后重试");
                }
                break;
            case -1:
                sdk.rechargeCallBack.rechargeFaile("网络错误，请稍后重试");
                break;
            default:
                sdk.rechargeCallBack.rechargeFaile("支付失败，请稍后重试");
                break;
        }
    }

}
