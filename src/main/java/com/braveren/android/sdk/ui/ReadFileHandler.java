/*
 * Main-looper handler that ignores the message content and calls owner.checkNetworkThenActivate,
 * so that step runs on the UI thread.
 */
package com.braveren.android.sdk.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 账号读取完毕后检查网络并激活设备
 */
class ReadFileHandler extends Handler {
    final _37WanPayManager owner;

    ReadFileHandler(_37WanPayManager owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.checkNetworkThenActivate();
    }
}
