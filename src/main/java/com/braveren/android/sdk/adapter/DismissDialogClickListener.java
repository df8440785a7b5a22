/*
 * Closes the gift adapter's shared clause dialog on click, and does nothing if it was never
 * created or is already hidden.
 */
package com.braveren.android.sdk.adapter;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final GiftAdapter adapter;

    DismissDialogClickListener(GiftAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clauseDialog != null && adapter.clauseDialog.isShowing()) {

            adapter.clauseDialog.dismiss();
        }
    }
}
