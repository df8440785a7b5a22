/*
 * Opens the gift adapter's shared dialog with the clicked gift's name as title and its gift_steps
 * text as the HTML-rendered body.
 */
package com.braveren.android.sdk.adapter;

import android.view.View;

import java.util.HashMap;

class GiftStepsClickListener implements View.OnClickListener {

    final GiftAdapter adapter;
    private final HashMap gift;

    GiftStepsClickListener(GiftAdapter adapter, HashMap gift){
        this.adapter = adapter;
        this.gift = gift;
    }

    @Override
    public void onClick(View v) {
        adapter.showClauseDialog((String)gift.get("gift_name"), (String)gift.get("gift_steps"));
    }
}
