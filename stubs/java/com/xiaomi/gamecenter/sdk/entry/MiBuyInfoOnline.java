/* Stand-in for the Xiaomi game centre SDK's order (see com.xiaomi.gamecenter.sdk.MiCommplatform). */
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfoOnline {
    public void setCpOrderId(String orderId) {
    }

    public void setCpUserInfo(String userInfo) {
    }

    public void setMiBi(int money) {
    }
}
