/*
 * Main-looper handler that calls CommonUtil.getInstalledAppsJson whenever a message arrives and
 * the manager still has an activity; otherwise the message is dropped.
 */
package com.braveren.android.sdk.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.braveren.android.sdk.util.CommonUtil;

/**
 * 更新本地保存的已安装应用列表
 */
class SendPackageHandler extends Handler {
    final _37WanPayManager owner;

    SendPackageHandler(_37WanPayManager owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (owner.getActivity() != null) {
            CommonUtil.getInstalledAppsJson(owner.getActivity());
        }
    }
}
