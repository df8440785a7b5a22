/*
 * Loads each link a page follows in the same WebView instead of another app.
 */
package com.talvaren.shenqi;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class webViewClient extends WebViewClient { 
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
    }
}
