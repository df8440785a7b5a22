package com.braveren.android.sdk.ui;

import android.view.View;

class RechargeBackListener implements View.OnClickListener {

    final RechargeActivity w;

    RechargeBackListener(RechargeActivity w) {
        this.w = w;
    }

    @Override
    public void onClick(View v) {
        w.onBackPressed();

    }

}
