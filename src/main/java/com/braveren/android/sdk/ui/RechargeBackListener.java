/*
 * Routes the screen's back control to owner.onBackPressed, so it behaves like the system back key.
 */
package com.braveren.android.sdk.ui;

import android.view.View;

class RechargeBackListener implements View.OnClickListener {

    final RechargeActivity owner;

    RechargeBackListener(RechargeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();

    }

}
