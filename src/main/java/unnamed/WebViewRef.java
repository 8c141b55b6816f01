/*
 * Holds a WebView and its callback through weak references, so this holder alone does not keep
 * them from being garbage collected, while keeping the context strongly. The getters return null
 * once the referents are collected or after release. Calling release clears both references, drops
 * the context and sets destroyed.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewRef {
    private static final String TAG = StringDecoder.decode(new byte[]{},
                new byte[]{});
    public Context context;
    public WeakReference<WebView> webViewRef;
    public WeakReference<WebCallback> callbackRef;
    /**
     * Set by release and never reset; nothing in this class reads it.
     */
    public boolean destroyed = false;

    public WebViewRef(Context context, WebView webView, WebCallback webCallback) {
        this.context = context;
        webViewRef = new WeakReference<>(webView);
        callbackRef = new WeakReference<>(webCallback);
    }

    public WebCallback getCallback() {
        long j = System.currentTimeMillis();

        // Reads the field once into a local so a concurrent release cannot null it between the
        // check and get().
        WeakReference<WebCallback> callbackRef = this.callbackRef;
        WebCallback webCallback;
        if (callbackRef != null) {
            webCallback = callbackRef.get();
        } else {
            webCallback = null;
        }

        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716177178850L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return webCallback;
    }

    public WebView getWebView() {
        long j = System.currentTimeMillis();

        WeakReference<WebView> webViewRef = this.webViewRef;
        WebView webView;
        if (webViewRef != null) {
            webView = webViewRef.get();
        } else {
            webView = null;
        }

        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716177178850L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return webView;
    }

    public void release() {
        long j = System.currentTimeMillis();

        destroyed = true;
        // The null checks mean a second release call only reassigns destroyed and context.
        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }
        if (callbackRef != null) {
            callbackRef.clear();
            callbackRef = null;
        }
        // Drops the strong context reference, so callers must not rely on context after release.
        context = null;

        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716177178850L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
