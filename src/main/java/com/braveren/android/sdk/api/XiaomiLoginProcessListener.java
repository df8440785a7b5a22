/*
 * Forwards the platform login result to the adapter's loginHandler as a Message. Its what is the
 * result code and its obj is the account info, so XiaomiLoginHandler processes the result on the
 * thread that owns that handler.
 */
package com.braveren.android.sdk.api;

import android.os.Message;

import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

class XiaomiLoginProcessListener implements OnLoginProcessListener {
    final XiaomiSdkAdapter owner;

    XiaomiLoginProcessListener(XiaomiSdkAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
        Message msg = new Message();
        msg.what = code;
        msg.obj = accountInfo;
        this.owner.loginHandler.sendMessage(msg);
    }
}
