/*
 * Dialog button handler for the generic failure dialog of RechargeErrorCallback: it reaches the
 * RechargeActivity through the callback, reports a fixed failure message when a listener is set,
 * then finishes that activity.
 */
package com.braveren.android.sdk.ui;

import android.content.DialogInterface;

/**
 * finish对话框监听器
 */
class FinishDialogListener implements DialogInterface.OnClickListener {
    final RechargeErrorCallback callback;

    FinishDialogListener(RechargeErrorCallback rechargeErrorCallback) {
        this.callback = rechargeErrorCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.callback.activity.callback != null) {
            this.callback.activity.callback.rechargeFaile("对不起，充值失败！");
        }
        this.callback.activity.finish();
    }
}
