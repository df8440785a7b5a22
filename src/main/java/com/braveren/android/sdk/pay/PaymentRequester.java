package com.braveren.android.sdk.pay;

import android.app.Activity;
import android.os.Handler;

import com.prirovik.alipay.MobilePayClient;

/**
 * Hands an order to the pay library off the main thread; the library's result text, such as
 * "resultStatus={9000};memo={};result={...}", comes back to the handler as message what.
 */
public class PaymentRequester {

    public boolean requestPayment(final String orderInfo, final Handler handler, final int what, final Activity activity) {
        // pay blocks until the library returns, so it runs on its own thread, one per call.
        new Thread() {
            @Override
            public void run() {
                String result = new MobilePayClient(activity).pay(orderInfo);
                // The result is delivered on the handler's looper as msg.obj.
                handler.sendMessage(handler.obtainMessage(what, result));
            }
        }.start();
        // Always true, returned before the payment finishes.
        return true;
    }
}
