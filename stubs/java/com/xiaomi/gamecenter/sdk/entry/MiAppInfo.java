/* Stand-in for the Xiaomi game centre SDK's app settings (see com.xiaomi.gamecenter.sdk.MiCommplatform). */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
    public int appId;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
    }

    public void setAppType(MiGameType type) {
    }

    public void setPayMode(PayMode mode) {
    }

    public void setOrientation(ScreenOrientation orientation) {
    }
}
