/*
 * A pay ends with the account, an error text or a back-key message.
 */
package com.braveren.android.sdk.apinterface;

/**
 * 充值回调
 */
public interface RechargeCallBack {
    void rechargeSuccess(UserAccount account);

    void rechargeFaile(String errorMsg);

    void backKey(String errorMsg);
}
