/*
 * Lays out, in code, a column of title bar, thin progress bar and a pull-to-refresh holding a
 * BaseWebView, and routes the web view's callbacks into them. The load outcome travels through
 * loadError: loadWebUrl and each page start clear it, a main-frame error sets it, and each page
 * finish passes its negation to the result callback. A bridge set through setJsCallback is
 * registered and started at once. It is stopped and removed when replaced or when the view leaves
 * the window.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import unnamed.JsBridgeLifecycle;
import unnamed.JsInjectContainer;
import unnamed.ResultCallback;
import unnamed.WebCallback;

/**
 * A page holder: a title bar, a loading progress bar and a pull-to-refresh around a {@link BaseWebView}.
 * Each part can be switched off. It tells a result callback whether the page loaded, and hands its web view
 * to the page's bridge object, if one is set.
 */
public class QuanWebView extends FrameLayout {

    private final TextView titleBar;
    private final ProgressBar progressBar;
    private final SwipeRefreshLayout refreshLayout;
    private final BaseWebView webView;

    private boolean progressBarEnabled = true;
    private boolean loadError;
    /**
     * Set by loadWebUrl and consumed at the next page finish. At that point the new page is the
     * current entry, so clearHistory drops only the pages before it.
     */
    private boolean clearHistoryPending;
    private JsBridgeLifecycle bridge;
    private WebCallback callback;
    private ResultCallback<Boolean> resultCallback;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TextView(context);
        titleBar.setGravity(Gravity.CENTER);
        // Converts 44 dp here, and 2 dp for the bar below, into pixels by display density. At
        // density 3.0 that gives 132 px and 6 px.
        titleBar.setMinHeight((int) (44 * getResources().getDisplayMetrics().density));
        column.addView(titleBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        column.addView(progressBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (2 * getResources().getDisplayMetrics().density)));
        refreshLayout = new SwipeRefreshLayout(context);
        webView = new BaseWebView(context);
        refreshLayout.addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A pull reloads the page and ends the spinner at once, so only the progress bar tracks
        // the reload.
        refreshLayout.setOnRefreshListener(() -> {
            webView.reload();
            refreshLayout.setRefreshing(false);
        });
        // Height 0 with weight 1 gives the refresh layout all the height left under the two bars.
        column.addView(refreshLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar shows only while enabled and below 100. For example, progress 40 shows
                // it and 100 hides it.
                progressBar.setVisibility(progressBarEnabled && newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleBar.setText(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                loadError = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame errors fail the load; a broken image or script inside the page
                // does not. A null request counts as main-frame.
                if (request == null || request.isForMainFrame()) {
                    loadError = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                if (clearHistoryPending) {
                    clearHistoryPending = false;
                    view.clearHistory();
                }
                if (resultCallback != null) {
                    // Fires on every page finish, pull-to-refresh reloads included. It reports
                    // true unless a main-frame error followed the last page start.
                    resultCallback.onResult(!loadError);
                }
            }
        });
    }

    /** Loads a page; with {@code clearHistory} the pages loaded before are forgotten. */
    public void loadWebUrl(String url, boolean clearHistory) {
        loadError = false;
        // A null or empty address never reaches the web view, and the failure is reported to the
        // result callback within this call.
        if (url == null || url.isEmpty()) {
            loadError = true;
            if (resultCallback != null) {
                resultCallback.onResult(false);
            }
            return;
        }
        // Overwritten on each load, so a later load without clearHistory cancels a clear requested
        // by an earlier load that has not yet finished.
        clearHistoryPending = clearHistory;
        webView.loadUrl(url);
    }

    public void enableProgressBar(boolean enable) {
        progressBarEnabled = enable;
        // Enabling shows the bar at once, even with no load in progress. The next progress update
        // applies the below-100 rule again.
        progressBar.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void enablePullToRefresh(boolean enable) {
        refreshLayout.setEnabled(enable);
    }

    public void enableTitleBar(boolean enable) {
        titleBar.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public WebView getWebView() {
        return webView;
    }

    /** Sets the page's bridge object (may be null; the page calls its methods by name) and the host it reports to; the bridge is started now. */
    public void setJsCallback(JsBridgeLifecycle bridge, JsInjectContainer container) {
        // The old bridge is stopped before it is unregistered. Registering and unregistering both
        // use a null namespace.
        if (this.bridge != null) {
            this.bridge.onDestroy(webView);
            webView.removeJavascriptObject(null);
        }
        this.bridge = bridge;
        if (bridge != null) {
            webView.addJavascriptObject(bridge, null);
            bridge.onCreate(webView, container);
        }
    }

    public void setCallback(WebCallback callback) {
        this.callback = callback;
    }

    public void setResultCallback(ResultCallback<Boolean> callback) {
        this.resultCallback = callback;
    }

    public boolean hasLoadError() {
        return loadError;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the bridge here means a reattached view has no bridge until setJsCallback is
        // called again.
        if (bridge != null) {
            bridge.onDestroy(webView);
            webView.removeJavascriptObject(null);
            bridge = null;
        }
    }
}
