package com.braveren.android.sdk.ui;

import android.content.Intent;
import android.view.View;

/**
 * 打开充值常见问题页面
 * 
 */
class PayFaqListener implements View.OnClickListener {

    final BaseActivity w;

    PayFaqListener(BaseActivity w) {
        this.w = w;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(w,
                PersonActivity.class);
        intent.putExtra("intent_type",
                "intent_payfaq");
        w.startActivity(intent);

    }

}
