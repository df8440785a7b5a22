package com.braveren.android.sdk.api;

import com.braveren.android.sdk.util.LogUtil;

/**
 * d.cn's answer to a logout, which the adapter does not wait for.
 */
class DownjoyLogoutListener extends com.downjoy.CallbackListener {
    final DownjoySdkAdapter sdk;

    DownjoyLogoutListener(DownjoySdkAdapter sdk) {
        this.sdk = sdk;
    }

    /**
     * Only logs. The game is told nothing here on a successful logout.
     */
    @Override
    public void onLogoutSuccess() {
        LogUtil.logDebug("Downjoy", "logout");
    }
}
