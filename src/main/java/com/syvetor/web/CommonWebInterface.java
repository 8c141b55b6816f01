/*
 * Exposes app functions to JavaScript in a DWebView page. Each @JavascriptInterface method takes
 * the page's JSON arguments and forwards them to the JsBridgeApi member of the same name, either
 * returning its value or passing the CompletionHandler on for a later reply. The host must call
 * onCreate first, because the methods that need a Context or an activity take it from the stored
 * web view.
 */
package com.syvetor.web;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;

import org.json.JSONObject;

import unnamed.JsBridgeApi;
import unnamed.JsBridgeLifecycle;
import unnamed.JsInjectContainer;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * The bridge object of a page in the host web fragment ({@link CommonWebViewFragment}): each page call hands on to
 * the {@link JsBridgeApi} member of its name.
 */
@Keep
public class CommonWebInterface implements JsBridgeLifecycle {
    private DWebView dWebView;
    /**
     * Holds the dialog last returned by JsBridgeApi.showLoading. It is passed back into the next
     * showLoading and into dismissLoading, and is only touched on the UI thread.
     */
    private LoadingV2Dialog loadingDialog;

    @Override
    public void onCreate(DWebView dWebView, JsInjectContainer injectJSContainer) {
        this.dWebView = dWebView;
    }

    @Override
    public void onDestroy(DWebView dWebView) {

    }

    @JavascriptInterface
    public double getWindowRatio(JSONObject jsonObject) {
        // The web view's context is resolved to its activity before asking for the window ratio.
        return JsBridgeApi.getWindowRatio(ActivityUtils.getActivityByContext(dWebView.getContext()));
    }

    @JavascriptInterface
    public String getNetworkType(JSONObject jsonObject) {
        return JsBridgeApi.getNetworkType();
    }

    @JavascriptInterface
    public void showToast(JSONObject jsonObject) {
        JsBridgeApi.showToast(jsonObject);
    }

    @JavascriptInterface
    public String encodeWithTimestamp(JSONObject jsonObject) {
        return JsBridgeApi.encodeWithTimestamp(jsonObject);
    }

    @JavascriptInterface
    public void showLoading(JSONObject jsonObject) {
        // Bridge calls arrive off the UI thread, so dialog work is posted to it. The field takes
        // the returned dialog inside the posted task.
        ThreadUtils.runOnUiThread(() -> loadingDialog = JsBridgeApi.showLoading(dWebView.getContext(), loadingDialog, jsonObject));
    }

    @JavascriptInterface
    public void dismissLoading(JSONObject jsonObject) {
        // Goes through the same UI thread queue as showLoading, so a dismiss sent after a show
        // runs after it and sees the dialog that show stored.
        ThreadUtils.runOnUiThread(() -> JsBridgeApi.dismissLoading(loadingDialog));
    }

    @JavascriptInterface
    public void vibrate(JSONObject jsonObject) {
        JsBridgeApi.vibrate(jsonObject);
    }

    @JavascriptInterface
    public void openUriWithResult(JSONObject jsonObject, CompletionHandler handler) {
        JsBridgeApi.openUriWithResult(dWebView.getContext(), jsonObject, handler);
    }

    @JavascriptInterface
    public void downloadFile(JSONObject jsonObject) {
        JsBridgeApi.downloadFile(jsonObject);
    }

    @JavascriptInterface
    public void navigateRoute(JSONObject jsonObject, final CompletionHandler<String> handler) {
        // The page gets the JSON text "true" when ARouter reports arrival and "false" when the
        // route is lost. An interrupted navigation sends no reply.
        JsBridgeApi.navigateRoute(jsonObject, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                handler.complete(JSON.toJSONString(true));
            }

            @Override
            public void onLost(Postcard postcard) {
                handler.complete(JSON.toJSONString(false));
            }
        });
    }

    @JavascriptInterface
    public String getUserInfoJson(JSONObject jsonObject) {
        return JsBridgeApi.getUserInfoJson();
    }

    @JavascriptInterface
    public boolean checkAppAvailable(JSONObject jsonObject) {
        return JsBridgeApi.checkAppAvailable(jsonObject);
    }

    @JavascriptInterface
    public void clearUserInfo(JSONObject jsonObject, CompletionHandler handler) {
        JsBridgeApi.clearUserInfo(dWebView.getContext(), handler);
    }

    @JavascriptInterface
    public String getFileInfo(JSONObject jsonObject) {
        return JsBridgeApi.getFileInfo(jsonObject);
    }

    @JavascriptInterface
    public void saveFileInfo(JSONObject jsonObject) {
        JsBridgeApi.saveFileInfo(jsonObject);
    }

    @JavascriptInterface
    public void findInstallableFiles(JSONObject jsonObject, CompletionHandler handler) {
        JsBridgeApi.findInstallableFiles(jsonObject, handler);
    }

    @JavascriptInterface
    public boolean isFileExists(JSONObject jsonObject) {
        return JsBridgeApi.isFileExists(jsonObject);
    }

    @JavascriptInterface
    public void downloadWithProgress(JSONObject jsonObject, CompletionHandler handler) {
        JsBridgeApi.downloadWithProgress(jsonObject, handler);
    }
}
