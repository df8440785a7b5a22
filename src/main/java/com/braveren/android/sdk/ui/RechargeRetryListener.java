/*
 * Handles the dialog button from RechargeClickListener's wallet check: whichever button is
 * pressed, it opens the wallet page on that listener's owner activity.
 */
package com.braveren.android.sdk.ui;

import android.content.DialogInterface;

class RechargeRetryListener implements
        DialogInterface.OnClickListener {

    final RechargeClickListener clickListener;

    RechargeRetryListener(RechargeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog,
            int which) {
        clickListener.owner.openWalletPage();
    }

}
