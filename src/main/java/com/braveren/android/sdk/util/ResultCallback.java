/*
 * Receives either the parsed result or an error message text.
 */
package com.braveren.android.sdk.util;

/**
 * 请求结果回调
 */
public interface ResultCallback {
    void onSuccess(Object result);

    void onError(String err);
}
