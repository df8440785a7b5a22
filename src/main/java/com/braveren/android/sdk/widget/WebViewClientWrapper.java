package com.braveren.android.sdk.widget;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braveren.android.sdk.util.CommonUtil;

/**
 * Opens links inside the page's own web view, and tells the user when a page fails to load.
 */
public class WebViewClientWrapper extends WebViewClient {
    private final Activity activity;

    public WebViewClientWrapper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading here and returning true keeps every link inside this WebView instead of handing
        // it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Any reported error gives the same toast; the error code and description are not shown.
        CommonUtil.showToast(activity, "页面加载失败，请检查网络后重试");
    }
}
