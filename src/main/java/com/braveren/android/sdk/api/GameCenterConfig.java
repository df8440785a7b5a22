/*
 * Settings object handed to GameCenterSDK.init: it passes the app id and key up to
 * GameCenterSettings and keeps the adapter that created it, and its forced-upgrade-cancel and
 * forced-relogin hooks do nothing.
 */
package com.braveren.android.sdk.api;

import com.nearme.gamecenter.open.api.GameCenterSettings;

class GameCenterConfig extends GameCenterSettings {
    final GameCenterSdkAdapter gameCenterAdapter;

    GameCenterConfig(final GameCenterSdkAdapter gameCenterAdapter,
            String appId, String appKey) {
        super(appId, appKey);
        this.gameCenterAdapter = gameCenterAdapter;
    }

    @Override
    public void onForceUpgradeCancel() {
    }

    @Override
    public void onForceReLogin() {
    }
}
