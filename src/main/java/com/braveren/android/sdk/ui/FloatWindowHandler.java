package com.braveren.android.sdk.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Applies the float window's position (message 0) or its new size after a menu toggle (message 1).
 */
class FloatWindowHandler extends Handler {
    final FloatWindow owner;

    FloatWindowHandler(FloatWindow owner) {
        // Bound to the main looper so senders on any thread get the layout update on the main
        // thread.
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // Both message kinds do the same thing, and what is ignored. Skipped until layout params
        // exist.
        if (owner.layoutParams != null) {
            owner.windowManager.updateViewLayout(owner, owner.layoutParams);
        }
    }
}
