/* Stand-in for the Meizu game centre SDK's pay listener (see MzGameCenterPlatform). */
package com.meizu.gamecenter.sdk;

public interface MzPayListener {
    void onPayResult(int code, MzBuyInfo info, String msg);
}
