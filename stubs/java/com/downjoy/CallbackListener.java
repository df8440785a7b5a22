/* Stand-in for the d.cn (Downjoy) SDK's listener (see Downjoy): each answer does nothing unless overridden. */
package com.downjoy;

import android.os.Bundle;

public class CallbackListener {
    public void onError(Error error) {
    }

    public void onLoginError(DownjoyError error) {
    }

    public void onLoginSuccess(Bundle bundle) {
    }

    public void onPaymentSuccess(String orderNo) {
    }

    public void onPaymentError(DownjoyError error, String orderNo) {
    }

    public void onLogoutSuccess() {
    }
}
