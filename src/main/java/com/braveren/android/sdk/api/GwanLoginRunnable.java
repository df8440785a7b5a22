/*
 * Runnable that starts the login of the _5g instance's mFGwan, with a GwanLoginResultListener
 * carrying the Activity and callback; the caller chooses the thread it runs on.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;

import com.braveren.android.sdk.apinterface.LoginCallBack;

class GwanLoginRunnable implements Runnable {
    final _5g sdk;
    private final Activity activity;
    private final LoginCallBack loginCallBack;

    GwanLoginRunnable(_5g gwanSdk, Activity activity, LoginCallBack loginCallBack) {
        this.sdk = gwanSdk;
        this.activity = activity;
        this.loginCallBack = loginCallBack;
    }

    @Override
    public void run() {
        sdk.mFGwan.login(new GwanLoginResultListener(this, activity, loginCallBack));
    }

}
