/*
 * Translates a payment result message into a call on the adapter's rechargeCallBack. What 0 builds
 * a UserData from the uid, session id and token stored by ConfigLoader plus the current time in
 * seconds, then calls rechargeSuccess. The codes -18006, -18004 and -18003, and any other code,
 * report a failure message. rechargeCallBack must already be set by rechargeByQuota, because every
 * branch calls it directly.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.ConfigLoader;

class XiaomiPayHandler extends Handler {
    final XiaomiSdkAdapter owner;

    XiaomiPayHandler(XiaomiSdkAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        RechargeCallBack callback = (RechargeCallBack) msg.obj;
        switch (msg.what) {
            case -18006:
                this.owner.rechargeCallBack.rechargeFaile("当前有交易正在进行中");
                return;
            case -18004:
                this.owner.rechargeCallBack.rechargeFaile("用户取消了购买");
                return;
            case -18003:
                this.owner.rechargeCallBack.rechargeFaile("购买失败，请稍后重试");
                return;
            case 0:
                // The timestamp is whole seconds since the epoch, converted to Integer through its
                // decimal string.
                UserData data = new UserData(ConfigLoader.getUid(this.owner.context), ConfigLoader.getSessionId(this.owner.context), "", ConfigLoader.getToken(this.owner.context), Integer.valueOf(String.valueOf(System.currentTimeMillis() / 1000)), false);
                this.owner.rechargeCallBack.rechargeSuccess(data);
                return;
            default:
                this.owner.rechargeCallBack.rechargeFaile("购买失败，请稍后重试");
                return;
        }
    }
}
