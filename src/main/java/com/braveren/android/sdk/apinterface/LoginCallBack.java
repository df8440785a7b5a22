/*
 * A login ends with the account, an error text or a back-key message.
 */
package com.braveren.android.sdk.apinterface;

/**
 * 登录回调
 */
public interface LoginCallBack {
    void loginSuccess(UserAccount account);

    void loginFaile(String errorMsg);

    void backKey(String errorMsg);
}
