/* Stand-in for the Xiaomi game centre SDK's MiGameType (see com.xiaomi.gamecenter.sdk.MiCommplatform). */
package com.xiaomi.gamecenter.sdk.entry;

public enum MiGameType {
    online
}
