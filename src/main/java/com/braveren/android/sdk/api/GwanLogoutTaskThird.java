/*
 * Runnable with the same body as GwanLogoutTask: logs out the _5g instance's mFGwan.
 */
package com.braveren.android.sdk.api;

class GwanLogoutTaskThird implements Runnable {
    final _5g gwanSdk;

    GwanLogoutTaskThird(_5g gwanSdk) {
        this.gwanSdk = gwanSdk;
    }

    @Override
    public void run() {
        gwanSdk.mFGwan.logout();
    }
}
