/* Stand-in for the Xiaomi game centre SDK's PayMode (see com.xiaomi.gamecenter.sdk.MiCommplatform). */
package com.xiaomi.gamecenter.sdk.entry;

public enum PayMode {
    custom
}
