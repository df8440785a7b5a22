/*
 * Builds and posts a system notification from message 1, which NotificationCallback sends. The
 * title and description are rendered as HTML into a custom layout that ResourceUtil looks up by
 * name. The whole data Bundle plus a fresh id goes into a broadcast PendingIntent, whose action
 * NotificationClickReceiver matches when the user taps. Other what values are ignored.
 */
package com.braveren.android.sdk.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.RemoteViews;

import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.ResourceUtil;

/**
 * 收到消息后发出通知
 * 
 */
class NotificationHandler extends Handler {

    final NewMessageNotification owner;

    NotificationHandler(NewMessageNotification owner) {
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // 通知
                String title = msg.getData().getString("title");
                String desc = msg.getData().getString("desc");
                Notification notification = new Notification();
                // The notification is also cancelled by id when the click receiver handles the
                // tap.
                notification.flags = Notification.FLAG_AUTO_CANCEL;// 点击后自动消失
                notification.icon = android.R.drawable.stat_sys_download;
                notification.defaults |= Notification.DEFAULT_SOUND;// 接到此消息时的声音提醒，此为默认声音
                RemoteViews rv = new RemoteViews(
                        owner.getPackageName(), ResourceUtil.getLayoutId(owner,
                                "sq_notification"));
                rv.setTextViewText(ResourceUtil.getId(owner,
                        "sq_notification_title"), Html.fromHtml(title));
                rv.setTextViewText(ResourceUtil.getId(owner,
                        "sq_notification_desc"), Html.fromHtml(desc));
                notification.contentView = rv;
                // The id is the low 32 bits of the current time. It is also the PendingIntent
                // request code, so each notification keeps its own extras instead of sharing one
                // PendingIntent.
                int notificationId = (int) System.currentTimeMillis();
                Bundle extra = msg.getData();
                // The receiver reads this key to cancel the right notification.
                extra.putInt("time", notificationId);// 携带notification的唯一id
                Intent intent = new Intent();
                intent.putExtras(extra);// 附加参数
                // This must equal the action NotificationClickReceiver checks, or taps are
                // ignored.
                intent.setAction(owner.getPackageName()
                        + "_37wan");
                // With FLAG_UPDATE_CURRENT, an existing PendingIntent with the same request code
                // and intent has its extras replaced by these.
                PendingIntent contentIntent = PendingIntent
                        .getBroadcast(
                                owner,
                                notificationId,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                notification.contentIntent = contentIntent;
                NotificationManager nManager = (NotificationManager) owner
                        .getSystemService(Context.NOTIFICATION_SERVICE);

                nManager.notify(notificationId, notification);// 发出通知

                LogUtil.d("sdk_notification", "notify");
                break;
        }

    }

}
