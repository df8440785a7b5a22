/*
 * Loads the saved account list off the main thread into owner.mAllUserData. It then messages
 * loginHandler with 0 when accounts were found, or 1 when the list is empty.
 */
package com.braveren.android.sdk.ui;

import com.braveren.android.sdk.util.UserDataStore;

/**
 * 读取本地账号：有账号时显示账号登录页，否则显示输入账号的登录页
 */
class LoginThread extends Thread {
    final _37WanPayManager owner;

    LoginThread(_37WanPayManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.mAllUserData = UserDataStore.loadUserList(owner.getActivity());
        owner.loginHandler.sendEmptyMessage(owner.mAllUserData.isEmpty() ? 1 : 0);
    }
}
