/*
 * Button handler for the insufficient-balance dialog of QuotaRechargeClickListener; a click calls
 * openWallet on the activity that listener belongs to.
 */
package com.braveren.android.sdk.ui;

import android.content.DialogInterface;

/**
 *  打开钱包的监听器
 */
class RetryPaymentListener implements DialogInterface.OnClickListener {

    final QuotaRechargeClickListener clickListener;

    RetryPaymentListener(QuotaRechargeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.clickListener.activity.openWallet();
    }


}
