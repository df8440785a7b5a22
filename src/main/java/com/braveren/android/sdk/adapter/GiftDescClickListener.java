/*
 * Opens the gift adapter's shared dialog with the clicked gift's name as title and its gift_desc
 * text as the HTML-rendered body.
 */
package com.braveren.android.sdk.adapter;

import android.view.View;

import java.util.HashMap;

class GiftDescClickListener implements View.OnClickListener {

    final GiftAdapter adapter;
    private final HashMap gift;

    GiftDescClickListener(GiftAdapter adapter, HashMap gift){
        this.adapter = adapter;
        this.gift = gift;
    }

    @Override
    public void onClick(View v) {
        adapter.showClauseDialog((String)gift.get("gift_name"), (String)gift.get("gift_desc"));
    }
}
