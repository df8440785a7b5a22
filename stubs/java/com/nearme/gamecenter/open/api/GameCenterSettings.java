/* Stand-in for the NearMe game centre SDK's settings (see GameCenterSDK). */
package com.nearme.gamecenter.open.api;

public class GameCenterSettings {
    public static boolean isDebugModel;
    public static boolean isOritationPort;
    public static String rate;
    final String appId;

    public GameCenterSettings(String appId, String appKey) {
        this.appId = appId;
    }

    public void onForceUpgradeCancel() {
    }

    public void onForceReLogin() {
    }
}
