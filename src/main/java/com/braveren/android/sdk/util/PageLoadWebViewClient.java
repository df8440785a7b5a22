/*
 * Attaches a WebView to the screen when its first page finishes loading, and on every later load
 * only refocuses it. createWebView supplies the view, the LinearLayout inside a ScrollView, and
 * the activity whose decor view receives that scroll view.
 */
package com.braveren.android.sdk.util;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ScrollView;

class PageLoadWebViewClient extends WebViewClient {

    /**
     * Cleared after the first attach, so the views get their parents only once; adding a view that
     * already has a parent throws.
     */
    boolean firstLoad = true;

    private final WebView webView;
    private final LinearLayout container;
    private final Activity activity;
    private final ScrollView scrollView;
    
    
    PageLoadWebViewClient(WebView webView, LinearLayout container, Activity activity, ScrollView scrollView) {
        this.webView = webView;
        this.container = container;
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        webView.requestFocus();
        super.onPageFinished(view, url);
        LogUtil.logDebug("onPageFinished", url);
        if (firstLoad) {
            webView.requestFocus();
            container.addView(webView);
            
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(scrollView);
            firstLoad = false;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.logDebug("shouldOverrideUrlLoading", url);
        // Returning false lets this WebView load every link itself instead of passing it to
        // another app.
        return false;
    }

}
