/*
 * Dialog click handler that ignores which button was pressed and calls
 * owner.checkNetworkThenActivate, so every press repeats that step.
 */
package com.braveren.android.sdk.ui;

import android.content.DialogInterface;

/**
 * 网络不可用时，点击确定后重新检查网络
 */
class NetworkRetryListener implements DialogInterface.OnClickListener {
    final _37WanPayManager owner;

    NetworkRetryListener(_37WanPayManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.checkNetworkThenActivate();
    }
}
