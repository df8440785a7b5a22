/*
 * Loads the saved account list off the main thread, then signals the owner's mSendPackageHandler
 * and mReadFileHandler in that order.
 */
package com.braveren.android.sdk.ui;

import com.braveren.android.sdk.util.UserDataStore;

/**
 * 初始化线程：读取本地保存的账号，然后进入激活流程
 */
class InitRunnable implements Runnable {
    final _37WanPayManager owner;

    InitRunnable(_37WanPayManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.mAllUserData = UserDataStore.loadUserList(owner.getActivity());
        owner.mSendPackageHandler.sendEmptyMessage(0);
        owner.mReadFileHandler.sendEmptyMessage(0);
    }
}
