package com.braveren.android.sdk.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinner shown while a request runs.
 */
public class LoadingDialog extends ProgressDialog {
    /**
     * Spinner style shows no progress number, so only the fixed message tells the user that a
     * request is running.
     */
    public LoadingDialog(Context context) {
        super(context);
        setProgressStyle(STYLE_SPINNER);
        setMessage("正在加载，请稍候...");
    }
}
