/*
 * Runs on the main thread when initialization ends. It removes the overlay view, then tells the
 * game's init callback of failure when no update info was stored. Otherwise it schedules the
 * repeating message alarm and reports success with the apkver field.
 */
package com.braveren.android.sdk.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.braveren.android.sdk.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 初始化结束：移除遮罩，通知游戏结果，并开始定时获取推送消息
 */
class InitHandler extends Handler {
    final _37WanPayManager owner;

    InitHandler(_37WanPayManager owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.removeFloatView();
        if (owner.mInitCallBack == null) {
            return;
        }
        String updateInfo = owner.getUpdateInfo();
        if (updateInfo == null) {
            owner.mInitCallBack.initFaile("初始化失败，请检查网络后重试");
            return;
        }
        String apkver = "";
        try {
            apkver = new JSONObject(updateInfo).optString("apkver");
        } catch (JSONException e) {
            // the update info is what ActiveCallBack stored, so it is valid JSON
        }
        // First after one minute, then every four hours (60*1000 and 4*60*60*1000 ms).
        CommonUtil.scheduleRepeatingAlarm(owner.getActivity(), 60 * 1000L, 4 * 60 * 60 * 1000L, NewMessageNotification.class);
        owner.mInitCallBack.initSuccess("初始化成功", apkver);
    }
}
