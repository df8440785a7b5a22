/*
 * Passes the end of a MiCommplatform payment back onto a handler. The result code becomes the
 * message's what and the recharge callback its obj. The message goes to the adapter's payHandler
 * field, not to the MiPayHandler that started the payment.
 */
package com.braveren.android.sdk.api;

import android.os.Message;

import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;

class MiPayProcessListener implements OnPayProcessListener {
    private final RechargeCallBack callBack;
    final MiPayHandler handler;

    MiPayProcessListener(final MiPayHandler handler,
            final RechargeCallBack callBack) {
        this.handler = handler;
        this.callBack = callBack;
    }

    @Override
    public void finishPayProcess(int arg0) {
        // Sending through a Handler means the message is dispatched on that handler's looper
        // thread.
        Message msg = new Message();
        msg.what = arg0;
        msg.obj = callBack;
        handler.adapter.payHandler.sendMessage(msg);
    }
}
