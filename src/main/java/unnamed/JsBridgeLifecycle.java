/*
 * Hooks a JS bridge object into a web view's creation and destruction.
 */
package unnamed;

import wendu.dsbridge.DWebView;

/** 一个 JS 桥对象随网页创建、销毁。 */
public interface JsBridgeLifecycle {
    void onCreate(DWebView dWebView, JsInjectContainer injectJSContainer);

    void onDestroy(DWebView dWebView);
}
