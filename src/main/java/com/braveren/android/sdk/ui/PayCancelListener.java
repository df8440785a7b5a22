/*
 * Button handler for the payment-failure dialog shown by PayResultHandler; a click only logs the
 * user out through LoginManager and calls no result callback.
 */
package com.braveren.android.sdk.ui;

import android.content.DialogInterface;

import com.braveren.android.sdk.util.LoginManager;

/**
 * 支付取消对话框监听器
 */
class PayCancelListener implements android.content.DialogInterface.OnClickListener {

    final PayResultHandler handler;

    PayCancelListener(PayResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginManager.getInstance().logout();
    }
}
