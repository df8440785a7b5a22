/* Stand-in for the Meizu game centre SDK's login listener (see MzGameCenterPlatform). */
package com.meizu.gamecenter.sdk;

public interface MzLoginListener {
    void onLoginResult(int code, MzAccountInfo info, String msg);
}
