/*
 * Confirm handler for the no-network dialog: it ignores which button fired and starts the download
 * service for the remembered game, reaching the activity through the outer listener's page.
 */
package com.braveren.android.sdk.account;

import android.content.DialogInterface;

import com.braveren.android.sdk.request.GameInfo;
import com.braveren.android.sdk.util.UserDataStore;

class WifiConfirmListener implements DialogInterface.OnClickListener {

    final DownloadOrLaunchListener owner;
    private final GameInfo clickedItem;

    WifiConfirmListener(DownloadOrLaunchListener owner, GameInfo clickedItem) {
        this.owner = owner;
        this.clickedItem = clickedItem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        UserDataStore.startDownloadService(
                this.owner.owner.activity,
                this.clickedItem.getGameName(),
                this.clickedItem.getPackUrl());
    }
}
