/*
 * Turns a notification server response into a message for the owner's handler. onSuccess casts the
 * result to JSONObject, and handleResponse checks the code field. Code "1" copies six data fields
 * into a Bundle, under the keys that NotificationHandler and NotificationClickReceiver later read.
 * It then sends the Bundle as message 1 through owner.handler, so the notification is built on
 * that handler's thread. Code "44" is dropped without a log line; other codes and JSON failures
 * are only logged.
 */
package com.braveren.android.sdk.ui;

import android.os.Bundle;
import android.os.Message;

import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收到数据后，发送通知消息
 * 
 */
class NotificationCallback implements ResultCallback {

    final NewMessageNotification owner;

    NotificationCallback(NewMessageNotification owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        handleResponse((JSONObject) data);
    }

    public void handleResponse(JSONObject response) {
        // A null response does nothing: no message is sent and nothing is logged.
        if (response != null) {
            String code;
                try {
                    code = response.getString("code");
                    response.getString("msg");
                    LogUtil.d("sdk_notification",
                            response.toString());
                    // "1" is the only code that leads to a notification; "44" falls through the
                    // else-if without logging.
                    if (code.equals("1")) {
                        // All six data fields are required: if any is missing, getString throws,
                        // the catch below logs it, and no message is sent.
                        String title = response.getJSONObject("data")
                                .getString("title");
                        String desc = response.getJSONObject("data").getString(
                                "desc");
                        String content = response.getJSONObject("data")
                                .getString("content");
                        String type = response.getJSONObject("data").getString(
                                "type");
                        String packageName = response.getJSONObject("data")
                                .getString("package");
                        String gameName = response.getJSONObject("data").getString(
                                "gameName");
                        Message message = owner.handler.obtainMessage();
                        // Matches case 1 in NotificationHandler; any other what value is ignored
                        // there.
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("desc", desc);
                        bundle.putString("content", content);
                        bundle.putString("type", type);
                        bundle.putString("package", packageName);
                        bundle.putString("gameName", gameName);
                        message.setData(bundle);
                        owner.handler.sendMessage(message);
                    } else if (!code.equals("44")) {
                        LogUtil.i("sdk_notification", "request notification faile");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtil.i("sdk_notification",
                            "request notification faile JSONException" );
                }

        }
    }

    /**
     * A failed request is only logged; no notification is shown and nothing retries.
     */
    @Override
    public void onError(String error) {
       LogUtil.i("sdk_notification", "request notification error");
    }

}
