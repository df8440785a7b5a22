/*
 * Receives the result of init: a message and apkver on success, or an error text.
 */
package com.braveren.android.sdk.apinterface;

/**
 * SDK 初始化回调
 */
public interface InitCallBack {
    void initSuccess(String msg, String apkver);

    void initFaile(String errorMsg);
}
