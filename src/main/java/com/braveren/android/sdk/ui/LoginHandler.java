/*
 * Runs on the main looper. A what of 0, which LoginThread sends when saved accounts exist, shows
 * the login dialog; any other value shows the alternate login dialog.
 */
package com.braveren.android.sdk.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class LoginHandler extends Handler {
    final _37WanPayManager owner;

    LoginHandler(_37WanPayManager owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            owner.showLoginDialog();
        } else {
            owner.showAltLoginDialog();
        }
    }
}
