/*
 * Opens PersonActivity with the intent_type extra set to "intent_payfaq", asking for the pay FAQ
 * page; the owner only supplies the context.
 */
package com.braveren.android.sdk.ui;

import android.content.Intent;
import android.view.View;

/**
 * 打开充值常见问题页面
 * 
 */
class PayFaqListener implements View.OnClickListener {

    final BaseActivity owner;

    PayFaqListener(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner,
                PersonActivity.class);
        intent.putExtra("intent_type",
                "intent_payfaq");
        owner.startActivity(intent);

    }

}
