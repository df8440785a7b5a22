/*
 * Runs one HTTP request off the main thread and reports the outcome to a Handler as a Message. It
 * sends what 1 when no network is available or an exception escapes. It sends what 2 with the
 * parsed object on success, and what 2 with a null obj when postRequest gives null.
 */
package com.braveren.android.sdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.request.RequestContext;

class RequestTask implements Runnable {

    private RequestContext request;
    private Handler handler;
    private Context context;

    public RequestTask(Context context, RequestContext request, Handler handler) {
        this.context = context;
        this.request = request;
        this.handler = handler;
    }

    @Override
    public void run() {
        // 消息对象
        Message message = Message.obtain();
        try {
            // 当前网络不可用，请先连接Internet！
            if (!HttpDispatcher.isNetworkAvailable(context)) {
                message.what = 1;
                message.obj = null;
                handler.sendMessage(message);
                return;
            }

            // 解析网络数据
            Object result = HttpDispatcher.postRequest(request);
            if (result != null) {
                message.what = 2;
                message.obj = result;
                handler.sendMessage(message);
                return;
            }
            // 请求出错或者网络不佳
            message.what = 2;
            message.obj = null;
            handler.sendMessage(message);
        } catch (Exception e) {
            // obj keeps its default null on this path.
            message.what = 1;
            handler.sendMessage(message);
        }

    }

}
