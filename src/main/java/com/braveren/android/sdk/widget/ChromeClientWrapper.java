package com.braveren.android.sdk.widget;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Passes the page's progress and title to the wrapped client, and shows the progress in the
 * activity's window.
 */
public class ChromeClientWrapper extends WebChromeClient {
    private final Activity activity;
    private final WebChromeClient client;

    public ChromeClientWrapper(Activity activity, WebChromeClient client) {
        this.activity = activity;
        this.client = client;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Activity progress runs 0 to 10000 and page progress 0 to 100, so 100 maps to 10000,
        // full.
        activity.setProgress(newProgress * 100);
        client.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The title is only passed on; the window is not changed.
        client.onReceivedTitle(view, title);
    }
}
