/*
 * Hosts one WebView for the whole page life. onCreate builds it and loads the first URL-like
 * extra, back walks its history, and onDestroy releases it.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The SDK's web page: shows the http(s) address that the launcher put in the intent's extras.
 */
public class YGSdkWebActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = findUrl(getIntent() == null ? null : getIntent().getExtras());
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    private static String findUrl(Bundle extras) {
        if (extras == null) {
            return null;
        }
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && ((String) value).matches("(?i)https?://.+")) {
                return (String) value;
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history first and leaves the page only when there is none.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate failed before the WebView was made.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
