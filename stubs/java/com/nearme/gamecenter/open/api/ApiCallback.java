/* Stand-in for the NearMe game centre SDK's callback (see GameCenterSDK). */
package com.nearme.gamecenter.open.api;

public interface ApiCallback {
    void onFailure(String content, int code);

    void onSuccess(String content, int code);
}
