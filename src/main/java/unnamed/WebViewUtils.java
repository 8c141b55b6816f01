/*
 * Helpers that configure Android WebViews, run fixed scripts in them, classify and rewrite URLs,
 * and tear views down. There are two setup paths: setupWebView applies stricter settings and
 * routes page events to a PageCallback, while initWebView enables file, database and geolocation
 * access and registers the view. Registered views are held as weak references in one static list
 * guarded by the class lock. addWebView fills that list and setImageBlocking reads and prunes it,
 * so only views registered before a setImageBlocking call are affected by it. Script helpers all
 * go through runScript, which picks evaluateJavascript or a loadUrl fallback by API level.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * WebView工具类
 *
 */
public class WebViewUtils {

    /**
     * Fallback value returned by encodeUrl when encoding fails; it is decoded once, when the class
     * loads.
     */
    public static final String blankUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Weak references keep registration from holding views alive after they are dropped; the list
     * is null until the first addWebView call, and every access happens under the WebViewUtils
     * class lock.
     */
    private static ArrayList<WeakReference<DWebView>> webViews;

    /**
     * Wraps param in an envelope whose two other keys are set to 0, serializes it as UTF-8 bytes
     * and POSTs it; the tracking helper then receives the same url and bytes.
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject param) {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            jsonData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            jsonData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), param);
        } catch (Exception e) {
            // If a put fails, the exception is only printed and whatever keys were already added
            // are still posted.
            e.printStackTrace();
        }
        byte[] postDataBytes = jsonData.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postDataBytes);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postDataBytes);
    }

    /**
     * A null url counts as a match, as does a url starting with any of four prefixes;
     * openExternalUrl uses this to return true without launching anything.
     */
    private static boolean isExternalScheme(String url) {
        if (url == null) return true;
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ) return true;
        return false;
    }


    /**
     * The annotation only silences API-level lint, and the KITKAT call is guarded at runtime. If
     * getSettings returns null, the method returns after the chrome client is set but before the
     * WebViewClient is installed, so callback is never wired. Views set up here are not added to
     * webViews, so setImageBlocking does not reach them.
     */
    @TargetApi(19)
    public static void setupWebView(final DWebView webView, boolean debug, final PageCallback callback) {
        if (webView == null) return;
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Content debugging is a static, process-wide switch, so it applies to every WebView
            // in the app, not only this one.
            WebView.setWebContentsDebuggingEnabled(debug);
        }

        webView.setWebChromeClient(new WebChromeClient());

        // settings
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // File access stays off on this path, unlike initWebView, which turns on file access,
        // databases and geolocation.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed content mode exists only from API 21; compatibility mode lets some insecure
            // subresources load on secure pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // remove unSafe js interface
        removeLegacyJsInterfaces(webView);
        // The user agent is read after the settings above are applied and handed to DeviceInfo.
        DeviceInfo.setWebUserAgent(webSettings.getUserAgentString());

        // allow media playback without a user gesture
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                if (callback != null) {
                    // The callback runs before the default onPageFinished, on every finished page.
                    callback.onPageFinished2(webView, url);
                }
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The callback gets the first say; returning true stops the WebView from loading
                // url, otherwise the default handling decides.
                if (callback != null && callback.shouldOverrideUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * 调用外部程序打开链接
     */
    public static boolean openExternalUrl(Context context, String url) {
        // url must be non-null, because startsWith is called on it at once. With one of the first
        // two prefixes, the link is launched only if it also ends with the given suffix: the
        // result is true if the launch succeeds and false if it throws or the suffix is missing.
        // Any other url always yields true, whether it matched isExternalScheme, launched, or
        // threw.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        } else {
            if (isExternalScheme(url)) return true;
            try {
                Intent i = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                i.setData(Uri.parse(url));
                context.startActivity(i);
            } catch (Exception e) {
                // For example, when no activity handles the intent, startActivity throws, the
                // exception lands here, and the caller still sees true.
                return true;
            }
            return true;
        }
        return false;
    }


    public static void evaluateScript(final BaseWebView webView, String script) {
        try{
            // A script that trims to empty, such as "   ", is dropped without a call, and any
            // exception from the view is printed instead of thrown.
            if(webView == null || script == null || TextUtils.isEmpty(script.trim())) return;
            webView.evaluateJavascript(script);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 在旧版系统上移除不安全的js接口
     */
    public static void removeLegacyJsInterfaces(WebView webView) {
        // From API 17 on this returns at once; below it, three interface names are removed. Both
        // setup methods call it.
        if (webView == null || Build.VERSION.SDK_INT >= 17)
            return;
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void injectDefaultScript(DWebView webView) {
        // Runs a fixed script through runScript; webView must be non-null.
        runScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * On API 19 and above, a prefix plus the script is passed to evaluateJavascript with no result
     * callback. Older versions build a string from a different prefix plus the script and load it
     * as a URL, which is also reported to the tracking helper.
     */
    private static void runScript(DWebView webView, String scriptContent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptContent,
                    null);
        } else {
            StringBuilder buffer = new StringBuilder();
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(scriptContent);
            webView.loadUrl(buffer.toString());
            SensorsDataAutoTrackHelper.loadUrl2(webView, buffer.toString());
        }
    }

    public static boolean isSpecialUrl(final String url) {
        // A null url yields false here, whereas isExternalScheme treats null as a match.
        if (url != null && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url
                .contains(StringDecoder.decode(new byte[]{}, new byte[]{}))))
            return true;
        return false;
    }

    public static void toggleScript(final DWebView webView, final boolean isOpen) {
        // Chooses one of two fixed scripts by isOpen and runs it like the other injectors.
        runScript(webView, isOpen ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isValidUrl(final String url) {
        // The pattern is compiled on every call, and matches() requires the whole trimmed url to
        // fit it, not just part of it; url must be non-null.
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim());
        return pattern.matcher(url.trim()).matches();
    }

    /**
     * Returns true only when a history step was taken; false leaves back handling to the caller.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static void injectNativeBridge(DWebView webView) {
        // Runs a fixed script through runScript.
        runScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void injectLogScript(DWebView webView) {
        // Runs a fixed script through runScript.
        runScript(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            // The view is detached from its parent before removeAllViews and destroy. The view
            // stays in webViews until it is collected, and the next scan then prunes it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = ((ViewGroup) webView.getParent());
                if (parent != null)
                    parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public static String encodeUrl(@NonNull String url) {
        try {
            // The result is a prefix followed by the URL-encoded url, using the decoded charset
            // name. An unsupported charset prints the exception and falls through to blankUrl.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return blankUrl;
    }

    public static void addWebView(DWebView webView) {
        if (webView == null) return;
        // Entries are compared by identity. For [dead, A], adding A finds A and changes nothing,
        // and the dead entry stays. Adding B collects dead, finds no match, removes dead and
        // appends B, giving [A, B]. Dead entries are pruned only when a new view is added.
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            boolean contains = false;
            List<WeakReference> dels = new ArrayList<>();
            for (WeakReference weakReference : webViews) {
                if (weakReference == null) {
                    dels.add(weakReference);
                    continue;
                }
                WebView view = (WebView) weakReference.get();
                if (view == null) {
                    dels.add(weakReference);
                    continue;
                }
                if (view == webView) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                webViews.removeAll(dels);
                webViews.add(new WeakReference<>(webView));
            }
        }
    }

    /**
     * Unlike setupWebView, this path leaves overscroll and the WebViewClient unchanged, enables
     * file, database and geolocation access, turns on web tracking, and registers the view so
     * setImageBlocking can reach it.
     */
    @TargetApi(19)
    public static void initWebView(final Context context, final DWebView webView, boolean debug) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());

        // settings
        WebSettings webSettings = webView.getSettings();
        // Returning here also skips registration, so such a view is never tracked.
        if (webSettings == null) return;
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // getDir creates the private app directory if needed, and its path becomes the database
        // location.
        webSettings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}),
                Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);

        addWebView(webView);

        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // remove unSafe js interface
        removeLegacyJsInterfaces(webView);
        WebTrackingHelper.enableWebViewTracking(webView);
        DeviceInfo.setWebUserAgent(webSettings.getUserAgentString());

        // allow media playback without a user gesture
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Used only by setupWebView; returning true from shouldOverrideUrl claims the navigation so
     * the WebView does not load it.
     */
    public interface PageCallback {
        public void onPageFinished2(WebView view, String url);

        public boolean shouldOverrideUrl(WebView view, String url);
    }

    public static String normalizeUrl(@NonNull String url) {
        // When url starts with one prefix, another string is prepended; the result is returned as
        // is if it passes isValidUrl, otherwise it is fully encoded, which can yield blankUrl. url
        // must be non-null.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }
        if (isValidUrl(url)) {
            return url;
        }
        return encodeUrl(url);
    }

    public static void setImageBlocking(boolean block) {
        // Applies the flag to each live registered view and prunes dead or null entries. It is a
        // no-op before the first registration, and views registered later keep their own setting.
        synchronized (WebViewUtils.class) {
            if (webViews == null)
                return;
            List<WeakReference> dels = new ArrayList<>();
            for (WeakReference<DWebView> wr : webViews) {
                if (wr == null) {
                    dels.add(wr);
                    continue;
                }
                DWebView webView = wr.get();
                if (webView == null) {
                    dels.add(wr);
                    continue;
                }
                WebSettings webSettings = webView.getSettings();
                if (webSettings != null) {
                    webSettings.setBlockNetworkImage(block);
                }
            }
            webViews.removeAll(dels);
        }
    }
}
