/*
 * Maps the MzGameCenterPlatform pay result onto the adapter's rechargeCallBack and does nothing
 * when that callback is null. Code 0 builds a UserData from the uid, session id and token
 * persisted by ConfigLoader, an empty string and the current time in whole seconds, then calls
 * rechargeSuccess. Code 2 reports a user cancel, and every other code passes the SDK message to
 * rechargeFaile.
 */
package com.braveren.android.sdk.api;

import com.meizu.gamecenter.sdk.MzBuyInfo;
import com.meizu.gamecenter.sdk.MzPayListener;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.ConfigLoader;

class MeizuPayListener implements MzPayListener {
    final MeizuSdkAdapter owner;

    MeizuPayListener(MeizuSdkAdapter meizuSdkAdapter) {
        this.owner = meizuSdkAdapter;
    }

    @Override
    public void onPayResult(int code, MzBuyInfo buyInfo, String message) {
        switch (code) {
            case 0:
                if (this.owner.rechargeCallBack != null) {
                    // Milliseconds are cut to whole seconds, so 1700000000123 / 1000 = 1700000000,
                    // and then converted through String.valueOf and Integer.valueOf; a value above
                    // Integer.MAX_VALUE would throw NumberFormatException.
                    UserData data = new UserData(ConfigLoader.getUid(this.owner.activity), ConfigLoader.getSessionId(this.owner.activity), "", ConfigLoader.getToken(this.owner.activity), Integer.valueOf(String.valueOf(System.currentTimeMillis() / 1000)), false);
                    this.owner.rechargeCallBack.rechargeSuccess(data);
                    return;
                }
                return;
            case 1:
            default:
                if (this.owner.rechargeCallBack != null) {
                    this.owner.rechargeCallBack.rechargeFaile(message);
                    return;
                }
                return;
            case 2:
                if (this.owner.rechargeCallBack != null) {
                    this.owner.rechargeCallBack.rechargeFaile("用户取消支付，支付失败");
                    return;
                }
                return;
        }
    }
}
