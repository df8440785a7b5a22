/*
 * Result sink for report requests: a success goes to the debug log and an error to the error log,
 * both under the PayManager tag, and nothing else happens.
 */
package com.braveren.android.sdk.ui;

import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.ResultCallback;

/**
 * 充值和进入服务器上报的结果，只记录日志
 */
class PayCallBack implements ResultCallback {
    final _37WanPayManager owner;

    PayCallBack(_37WanPayManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        LogUtil.logDebug("PayManager", "report: " + result);
    }

    @Override
    public void onError(String err) {
        LogUtil.error("PayManager", "report: " + err);
    }
}
