/*
 * Handles the activation reply. On code 1 with a data object it stores the device number, the
 * new-device flag, and data as JSON text for the update info; otherwise it logs msg. Success and
 * error both end in scheduleInitFinish, so initialization moves on after a failure too.
 */
package com.braveren.android.sdk.ui;

import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.LoginManager;
import com.braveren.android.sdk.util.ResultCallback;

import org.json.JSONObject;

/**
 * 设备激活的回调：保存设备号和更新信息，然后结束初始化
 */
class ActiveCallBack implements ResultCallback {
    final _37WanPayManager owner;

    ActiveCallBack(_37WanPayManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject json = (JSONObject) result;
        JSONObject data = json.optJSONObject("data");
        if (json.optInt("code") == 1 && data != null) {
            LoginManager.getInstance().setDeviceNo(owner.getActivity(), data.optString("deviceno"));
            owner.setNewDevice(data.optInt("isnew") == 1);
            owner.updateInfo = data.toString();
        } else {
            LogUtil.error("PayManager", json.optString("msg"));
        }
        owner.scheduleInitFinish();
    }

    @Override
    public void onError(String err) {
        LogUtil.error("PayManager", err);
        owner.scheduleInitFinish();
    }
}
