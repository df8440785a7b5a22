/*
 * Routes a click on a view to RechargeByQuotaActivity.onBackPressed, so the view acts like the
 * system back key on that screen.
 */
package com.braveren.android.sdk.ui;

import android.view.View;

/**
 * 返回按键监听器
 */
class BackPressListener implements View.OnClickListener {
    final RechargeByQuotaActivity activity;

    BackPressListener(RechargeByQuotaActivity rechargeByQuotaActivity) {
        this.activity = rechargeByQuotaActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
