/*
 * Receives the end of a MiCommplatform login flow and keeps a reference to the XiaomiSdkAdapter;
 * finishLoginProcess takes no action for any result code.
 */
package com.braveren.android.sdk.api;

import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

class MiLoginProcessListener implements OnLoginProcessListener {
    final XiaomiSdkAdapter adapter;

    MiLoginProcessListener(final XiaomiSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void finishLoginProcess(int arg0, MiAccountInfo arg1) {
        switch (arg0) {
        default:
            break;
        }
    }
}
