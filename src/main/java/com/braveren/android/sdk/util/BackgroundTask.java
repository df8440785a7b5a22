package com.braveren.android.sdk.util;

import android.content.Context;
import android.os.Process;

/**
 * Ends the game's process once the SDK has been cleaned up on exit.
 */
class BackgroundTask implements Runnable {
    private final Context context;

    BackgroundTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // The context serves only the log line.
        LogUtil.logDebug("BackgroundTask", "exit " + context.getPackageName());
        // Kills this process, so nothing queued after this task runs.
        Process.killProcess(Process.myPid());
    }
}
