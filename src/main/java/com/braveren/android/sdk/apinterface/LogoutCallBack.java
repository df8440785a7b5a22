/*
 * Told, without any value, that a logout has finished.
 */
package com.braveren.android.sdk.apinterface;

/**
 * 登出回调
 */
public interface LogoutCallBack {
    void logoutCallBack();
}
