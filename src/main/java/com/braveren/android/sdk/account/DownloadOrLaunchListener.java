/*
 * Handles a tap on a recommended game by logging the item and then launching it or downloading it.
 * When the server marks the package as present, it launches the game through UserDataStore.
 * Otherwise it starts a download, but if CommonUtil reports no usable network it first asks the
 * user. Every path reaches the page's activity through the owner field.
 */
package com.braveren.android.sdk.account;

import com.braveren.android.sdk.adapter.ItemClickListener;
import com.braveren.android.sdk.request.GameInfo;
import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.UserDataStore;

class DownloadOrLaunchListener implements ItemClickListener {

    final GameRecommendationPage owner;

    DownloadOrLaunchListener(GameRecommendationPage owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(final GameInfo clickedItem) {
        LogUtil.logDebug("GameRecommendationPage", "gameName: " + clickedItem.getGameName()
                + "  packageName: " + clickedItem.getPackName()
                + "  downloadApkUrl: " + clickedItem.getPackUrl()
        );


        // Only the exact string "1" counts as present, and any other value goes to the download
        // branch. The value must be non-null because equals is called on it.
        if (clickedItem.getPackIsExist().equals("1")) {
            UserDataStore.launchPackage(this.owner.activity,
                    clickedItem.getPackName());
        } else {
            // to start the download service
            // check if is a connected wifi
            if (!CommonUtil.isNetworkAvailable(this.owner.activity)) {
                // Nothing is downloaded here. The clicked item is handed to WifiConfirmListener,
                // so the download starts only if the user confirms the "continue downloading
                // without wifi" prompt.
                CommonUtil.showAlertDialog(this.owner.activity, "提示",
                        "您当前不是处于wifi环境，是否继续下载?",
                        android.R.drawable.ic_dialog_info,
                        new WifiConfirmListener(this, clickedItem),
                        new DialogDismissListener(this), true);
            } else {
                UserDataStore
                        .startDownloadService(this.owner.activity,
                                clickedItem.getGameName(),
                                clickedItem.getPackUrl());

            }

        }


    }

}
