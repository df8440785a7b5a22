/*
 * Routes a click on a view to RechargeSelectActivity.onBackPressed, so the view acts like the
 * system back key on that screen.
 */
package com.braveren.android.sdk.ui;

import android.view.View;

/**
 * 返回按键监听器
 */
class SelectBackPressListener implements View.OnClickListener {
    final RechargeSelectActivity activity;

    SelectBackPressListener(RechargeSelectActivity rechargeSelectActivity) {
        this.activity = rechargeSelectActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
