/*
 * Receives the pay screen's result for BraverenSdk and maps its error_code onto rechargeCallBack.
 * Code 0 reports success with a UserData rebuilt from the uid, passport and session id saved
 * through ConfigLoader at login. Every other code, including an in-progress payment, is reported
 * through rechargeFaile.
 */
package com.braveren.android.sdk.api;

import com.qihoopay.sdk.protocols.IDispatcherCallback;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.ConfigLoader;

import org.json.JSONException;
import org.json.JSONObject;

class PayDispatcherCallback implements IDispatcherCallback {
    final BraverenSdk sdk;

    PayDispatcherCallback(BraverenSdk sdk) {
        this.sdk = sdk;
    }

    public void onFinished(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // A missing error_code or unparsable data throws JSONException and is reported as a
            // failed payment.
            switch (json.getInt("error_code")) {
                case 0: {
                    // 用户支付成功
                    UserData user = new UserData(
                            ConfigLoader.getUid(sdk.context),
                            ConfigLoader.getPassport(sdk.context),
                            "",
                            ConfigLoader.getSessionId(sdk.context),
                            Integer.parseInt((System.currentTimeMillis() / 1000) + ""),
                            false);
                    sdk.rechargeCallBack.rechargeSuccess(user);
                    break;
                }
                case 1: {
                    // 支付失败
                    sdk.rechargeCallBack.rechargeFaile("支付失败");
                    break;
                }
                case -1: {
                    // 支付取消
                    sdk.rechargeCallBack.rechargeFaile("取消支付");
                    break;
                }
                case -2: {
                    // 支付进行中
                    sdk.rechargeCallBack.rechargeFaile("支付进行中");
                    break;
                }
                // Any other code is treated as a failure.
                default:
                    sdk.rechargeCallBack.rechargeFaile("支付失败");
                    break;
            }
        } catch (JSONException e) {
            sdk.rechargeCallBack.rechargeFaile("支付失败");
        }
    }
}
