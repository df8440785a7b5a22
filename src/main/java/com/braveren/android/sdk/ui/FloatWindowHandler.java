package com.braveren.android.sdk.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Applies the float window's position (message 0) or its new size after a menu toggle (message 1).
 */
class FloatWindowHandler extends Handler {
    final FloatWindow w;

    FloatWindowHandler(FloatWindow w) {
        super(Looper.getMainLooper());
        this.w = w;
    }

    @Override
    public void handleMessage(Message msg) {
        if (w.layoutParams != null) {
            w.windowManager.updateViewLayout(w, w.layoutParams);
        }
    }
}
