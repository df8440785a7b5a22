package com.braveren.android.sdk.ui;

import android.content.DialogInterface;

class RechargeRetryListener implements
        DialogInterface.OnClickListener {

    final RechargeClickListener l;

    RechargeRetryListener(RechargeClickListener l) {
        this.l = l;
    }

    @Override
    public void onClick(DialogInterface dialog,
            int which) {
        l.w.openWalletPage();
    }

}
