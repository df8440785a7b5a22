/*
 * Dismisses the loading dialog from createWebView once a page reports 100 percent progress,
 * skipping a null or already dismissed dialog.
 */
package com.braveren.android.sdk.util;

import android.app.ProgressDialog;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {

    private final ProgressDialog dialog;

    ProgressChromeClient(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress values below 100 only reach the superclass.
        if (newProgress == 100) {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            LogUtil.logInfo(getClass().getName(), "加载页面完成");
        }
        super.onProgressChanged(view, newProgress);
    }
}
