/*
 * Dialog button handler that RechargeErrorCallback uses for code 41 failures; a click takes no
 * action here, so the recharge screen stays open.
 */
package com.braveren.android.sdk.ui;

import android.content.DialogInterface;

/**
 * 这是一个空操作监听器
 */
class EmptyDismissListener implements DialogInterface.OnClickListener {
    final RechargeErrorCallback callback;

    EmptyDismissListener(RechargeErrorCallback rechargeErrorCallback) {
        this.callback = rechargeErrorCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
