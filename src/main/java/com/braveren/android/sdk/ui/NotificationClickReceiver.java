/*
 * Handles taps on the notifications that NotificationHandler posts. It accepts only broadcasts
 * whose action is the package name plus the fixed suffix, and cancels the notification whose id
 * rides in the "time" extra. It then acts on the "type" extra: "1" opens the content as a URI, and
 * "2" opens the named app or starts a game download.
 */
package com.braveren.android.sdk.ui;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.UserDataStore;

/**
 * 处理通知的点击
 * 
 */
class NotificationClickReceiver extends BroadcastReceiver {

    final NewMessageNotification owner;

    NotificationClickReceiver(NewMessageNotification owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle extra = intent.getExtras();
        if (action.equals(context.getPackageName() + "_37wan")) {
            if (extra != null) {
                String content = extra.getString("content");
                // This is the same id NotificationHandler passed to notify; a missing extra yields
                // 0.
                int notificationId = extra.getInt("time");// 获取消息通知的id
                NotificationManager nManager = (NotificationManager) owner
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                nManager.cancel(notificationId);// 消除通知
                String type = extra.getString("type");
                String packageName = extra.getString("package");
                String gameName = extra.getString("gameName");
                // Comparing from the literal side means a missing type does not throw and ends in
                // the log branch.
                if("1".equals(type)){
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // For type 1 the content extra is parsed as a URI and handed to whatever
                    // activity answers ACTION_VIEW.
                    i.setData(Uri.parse(content));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 必须要有flag，不然报错
                    context.startActivity(i);// 启动到浏览器
                    LogUtil.i("sdk_notification", "clicked");
                }else if("2".equals(type)){
                    // For type 2, package names the app to look for, and content and gameName are
                    // passed to the download.
                    if(CommonUtil.isAppInstalled(context, packageName)){
                        // 已安装则直接打开
                        UserDataStore.openApp(owner,packageName);
                    }else{
                        // Without wifi nothing is downloaded; only a toast is shown.
                        if(CommonUtil.isWifiConnected(context)){
                            UserDataStore.downloadGame(owner, gameName,content);
                        }else{
                            Toast.makeText(context, "您当前是非wifi环境,建议您到 m.game-portal.example下载游戏，谢谢", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    LogUtil.i("sdk_notification", "type error");
                }

            }
        }

    }

}
