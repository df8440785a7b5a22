/* Stand-in for the Xiaomi game centre SDK's ScreenOrientation (see com.xiaomi.gamecenter.sdk.MiCommplatform). */
package com.xiaomi.gamecenter.sdk.entry;

public enum ScreenOrientation {
    vertical, horizontal
}
