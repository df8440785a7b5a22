/*
 * Receives a payment result as a String in msg.obj and, for message code 1, closes the progress
 * dialog, decides success from the embedded resultStatus and shows a dialog whose button handler
 * is QuotaPaySuccessListener or PayCancelListener. Other message codes are only logged.
 */
package com.braveren.android.sdk.ui;

import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.LogUtil;

/**
 * 支付结果处理
 */
class PayResultHandler extends Handler {
    final RechargeByQuotaActivity activity;

    PayResultHandler(RechargeByQuotaActivity rechargeByQuotaActivity) {
        this.activity = rechargeByQuotaActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The outer catch swallows anything thrown here, such as a msg.obj that is not a String,
        // so no exception leaves handleMessage.
        try {
            String strRet = (String) msg.obj;
            LogUtil.logError("RechargeByQuotaActivity", strRet);
            switch (msg.what) {
                case 1:
                    this.activity.dismissProgress();
                    LogUtil.logDebug("RechargeByQuotaActivity", strRet);
                    try {
                        // Takes the text between "resultStatus={" and "};memo="; e.g.
                        // "resultStatus={9000};memo={}" gives i = 0, start 14 and "9000". Only
                        // "9000" counts as success.
                        int i = strRet.indexOf("resultStatus=");
                        if (strRet.substring("resultStatus={".length() + i, strRet.indexOf("};memo=")).equals("9000")) {
                            CommonUtil.showAlertDialog(this.activity, "提示", "支付成功,预计到账时间1-10分钟", this.activity.dialogIcon, new QuotaPaySuccessListener(this), null, false);
                        } else {
                            CommonUtil.showAlertDialog(this.activity, "提示", "支付失败", this.activity.dialogIcon, new PayCancelListener(this), null, false);
                            LogUtil.logDebug("RechargeByQuotaActivity", strRet);
                            if (this.activity.rechargeCallBack != null) {
                                this.activity.rechargeCallBack.rechargeFaile("支付失败");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.logDebug("RechargeByQuotaActivity", strRet);
                        if (this.activity.rechargeCallBack != null) {
                            this.activity.rechargeCallBack.rechargeFaile("支付失败");
                            break;
                        }
                    }
                default:
                    break;
            }
            super.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
