/*
 * Turns the Message codes sent by RequestTask into ResultCallback calls on this Handler's thread.
 * what 2 with an object calls onSuccess, what 2 with null calls onError for a failed request, and
 * any other what reports no network.
 */
package com.braveren.android.sdk.util;

import android.os.Handler;
import android.os.Message;

/**
 * 异步请求完毕回调
 */
class ResultHandler extends Handler {

    private ResultCallback callback;

    public ResultHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // A null callback is allowed; each branch then drops the result.
        if (msg.what == 2) {
            if (msg.obj == null) {
                // 请求出错或者网络不佳
                if (callback != null) {
                    callback.onError("请求出错或网络不佳");
                }
            } else {
                // 网络请求正确
                if (callback != null) {
                    callback.onSuccess(msg.obj);
                }
            }
        } else if (msg.what == 1) {
            // 当前网络不可用，请先连接Internet！
            if (callback != null) {
                callback.onError("当前网络不可用，请先连接Internet！");
            }
        } else {
            if (callback != null) {
                callback.onError("当前网络不可用，请先连接Internet！");
            }
        }
    }

}
