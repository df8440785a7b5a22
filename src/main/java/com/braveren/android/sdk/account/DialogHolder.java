package com.braveren.android.sdk.account;

import com.braveren.android.sdk.adapter.ItemClickListener;
import com.braveren.android.sdk.request.GameInfo;
import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.UserDataStore;

class DialogHolder implements ItemClickListener {

    final GiftDialogHost outer;

    DialogHolder(GiftDialogHost outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(final GameInfo clickedItem) {
        LogUtil.logDebug("GameRecommendationPage", "gameName: " + clickedItem.getGameName()
                + "  packageName: " + clickedItem.getPackName()
                + "  downloadApkUrl: " + clickedItem.getPackUrl()
        );


        if (clickedItem.getPackIsExist().equals("1")) {
            UserDataStore.launchPackage(this.outer.activity,
                    clickedItem.getPackName());
        } else {
            // to start the download service
            // check if is a connected wifi
            if (!CommonUtil.isNetworkAvailable(this.outer.activity)) {
                CommonUtil.showAlertDialog(this.outer.activity, "提示",
                        "您当前不是处于wifi环境，是否继续下载?",
                        android.R.drawable.ic_dialog_info,
                        new WifiConfirmListener(this, clickedItem),
                        new DialogDismissListener(this), true);
            } else {
                UserDataStore
                        .startDownloadService(this.outer.activity,
                                clickedItem.getGameName(),
                                clickedItem.getPackUrl());

            }

        }


    }

}
