/*
 * Turns a tap in the payment-option list of RechargeSelectActivity into a channel index: the
 * tapped row's title is looked up in ConstantsHolder.channelNames and the matching index is passed
 * to startRechargeActivity.
 */
package com.braveren.android.sdk.ui;

import android.view.View;
import android.widget.AdapterView;

import com.braveren.android.sdk.util.ConstantsHolder;

/**
 * 支付方式列表点击监听器
 */
class PayTypeItemClickListener implements AdapterView.OnItemClickListener {
    final RechargeSelectActivity activity;

    PayTypeItemClickListener(RechargeSelectActivity rechargeSelectActivity) {
        this.activity = rechargeSelectActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The title is read from the static rechargeOptions list, not from the adapter, so that
        // list must hold the rows in the order shown.
        String optionTitle = (String) RechargeSelectActivity.rechargeOptions.get(position);
        // Each check is independent and all thirteen run on every tap, in the order 1 to 4, 0,
        // then 5 to 12; channelNames therefore needs at least 13 entries, a title equal to two
        // entries starts two activities, and a title matching none does nothing.
        if (ConstantsHolder.channelNames[1].equals(optionTitle)) {
            this.activity.startRechargeActivity(1);
        }
        if (ConstantsHolder.channelNames[2].equals(optionTitle)) {
            this.activity.startRechargeActivity(2);
        }
        if (ConstantsHolder.channelNames[3].equals(optionTitle)) {
            this.activity.startRechargeActivity(3);
        }
        if (ConstantsHolder.channelNames[4].equals(optionTitle)) {
            this.activity.startRechargeActivity(4);
        }
        if (ConstantsHolder.channelNames[0].equals(optionTitle)) {
            this.activity.startRechargeActivity(0);
        }
        if (ConstantsHolder.channelNames[5].equals(optionTitle)) {
            this.activity.startRechargeActivity(5);
        }
        if (ConstantsHolder.channelNames[6].equals(optionTitle)) {
            this.activity.startRechargeActivity(6);
        }
        if (ConstantsHolder.channelNames[7].equals(optionTitle)) {
            this.activity.startRechargeActivity(7);
        }
        if (ConstantsHolder.channelNames[8].equals(optionTitle)) {
            this.activity.startRechargeActivity(8);
        }
        if (ConstantsHolder.channelNames[9].equals(optionTitle)) {
            this.activity.startRechargeActivity(9);
        }
        if (ConstantsHolder.channelNames[10].equals(optionTitle)) {
            this.activity.startRechargeActivity(10);
        }
        if (ConstantsHolder.channelNames[11].equals(optionTitle)) {
            this.activity.startRechargeActivity(11);
        }
        if (ConstantsHolder.channelNames[12].equals(optionTitle)) {
            this.activity.startRechargeActivity(12);
        }
    }
}
