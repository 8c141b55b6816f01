/*
 * Sets up and manages Android WebView instances. initWebView applies a fixed set of WebSettings,
 * registers the view in a shared list of weak references, and removes JavaScript interfaces on old
 * API levels. setNetworkImagesBlocked walks that same list to switch network image loading on
 * every live registered view, pruning entries whose view has been collected; it and addWebView
 * touch the list only under the class lock. The other helpers post a JSON body, run script in a
 * DWebView, probe script support through a callback, post events to the default EventBus, splice
 * arguments into a placeholder, and route URLs to an external activity.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {
    /**
     * Created lazily by addWebView and null until then, in which case setNetworkImagesBlocked does
     * nothing. Weak references let a view be garbage-collected without explicit removal; cleared
     * or null entries are pruned on later passes. Read and written only while holding the
     * WebViewHelper.class lock.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * 是否启用图片加载
     *
     * @param blockNetworkImage true for DON'T load network image
     */
    public static void setNetworkImagesBlocked(final boolean blockNetworkImage) {
        long nanos = System.currentTimeMillis();
        // Holding the class lock keeps this loop from overlapping with addWebView changing the
        // list, which could otherwise end the for-each with a ConcurrentModificationException.
        synchronized (WebViewHelper.class) {
            if (null == webViews) {
                long elapsed = System.currentTimeMillis() - nanos;
                if (elapsed > 1716177178426L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Dead entries are collected here and removed after the loop, because removing from
            // the ArrayList inside the for-each would throw ConcurrentModificationException.
            List<WeakReference<WebView>> removedWebViews = new ArrayList<WeakReference<WebView>>();

            for (WeakReference<WebView> webViewRef : webViews) {
                if (null == webViewRef) {
                    removedWebViews.add(webViewRef);
                    continue;
                }

                WebView webView = webViewRef.get();
                if (null == webView) {
                    removedWebViews.add(webViewRef);
                    continue;
                }

                WebSettings webSettings = webView.getSettings();
                if (null != webSettings) {
                    // The flag is applied per view at call time, so a view registered afterwards
                    // does not inherit it; initWebView never sets blockNetworkImage.
                    webSettings.setBlockNetworkImage(blockNetworkImage);
                }
            }

            webViews.removeAll(removedWebViews);
        }

        long elapsed = System.currentTimeMillis() - nanos;
        if (elapsed > 1716177178426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 提交json
     *
     * @param webView
     * @param url
     * @param jsonObject
     */
    public static void postJson(WebView webView, String url, JSONObject jsonObject) {
        long nanos = System.currentTimeMillis();
        // Wraps jsonObject as one field of a new envelope beside two fields set to 0. If a put
        // throws, the trace is printed and whatever was added so far is still sent.
        JSONObject envelope = new JSONObject();
        try {
            envelope.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            envelope.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            envelope.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes() without an argument uses the platform default charset.
        byte[] bytes = envelope.toString().getBytes();
        webView.postUrl(url, bytes);
        // After the view's own postUrl, the same url and body are handed to
        // SensorsDataAutoTrackHelper.postUrl2.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, bytes);
        long elapsed = System.currentTimeMillis() - nanos;
        if (elapsed > 1716177178426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 删除JavaScript接口（仅在 Android 4.2 以下有效）
     *
     * @param webView
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        long nanos = System.currentTimeMillis();
        // A null view is tolerated. Three named interfaces are removed only below API 17; on 17
        // and above nothing is removed.
        if (null != webView && Build.VERSION.SDK_INT < 17) {
            // 删除JavaScript接口
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - nanos;
        if (elapsed > 1716177178426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 销毁WebView
     *
     * @param webView
     */
    public static void destroyWebView(WebView webView) {
        long nanos = System.currentTimeMillis();
        if (null == webView) {
            long elapsed = System.currentTimeMillis() - nanos;
            if (elapsed > 1716177178426L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Detachment from the parent happens only on API 15 and above, and always before destroy,
        // so on those levels the view leaves the hierarchy before being torn down. The cast
        // expects the parent to be a ViewGroup or null.
        if (Build.VERSION.SDK_INT >= 15) {
            // 从父类容器中删除视图
            ViewGroup viewGroup = (ViewGroup) webView.getParent();
            if (null != viewGroup) {
                viewGroup.removeView(webView);
            }
        }
        // 删除视图持有的所有视图
        webView.removeAllViews();
        // 销毁 WebView 并释放其持有的资源
        webView.destroy();

        long elapsed = System.currentTimeMillis() - nanos;
        if (elapsed > 1716177178426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 填入参数占位符
     *
     * @param format   文本内容
     * @param argument 替换参数
     * @return
     */
    public static String fillPlaceholders(final String format, final Object... argument) {
        long nanos = System.currentTimeMillis();
        String result = format;
        // The do-while(false) lets each guard break out to the shared timing code and the single
        // return of result.
        do {
            if (null == format || TextUtils.isEmpty(format.trim()) || null == argument) {
                break;
            }

            // Splicing keeps the format up to and including the first character of the located
            // token, then the arguments, then everything from index + 1. For a token found at
            // index 4, characters 0 to 4 are copied, the arguments follow, then characters from 5
            // on. A null or blank format, a null argument array, or a missing token returns format
            // unchanged.
            int placeholderIndex = format.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (placeholderIndex == -1) {
                break;
            }

            StringBuffer buff = new StringBuffer();
            buff.append(format.substring(0, placeholderIndex + 1));

            // realIndex counts items actually appended, not array positions, so a separator goes
            // before every appended item except the first. For arguments (null, 5, "a"), the null
            // is skipped, 5 is appended bare, then the separator and the wrapped "a".
            int realIndex = 0;

            for (Object item : argument) {
                if (null == item) {
                    continue;
                } else if (item instanceof String) {
                    item = new StringBuffer().append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(item).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
                }
                if (realIndex == 0) {
                    buff.append(item);
                } else {
                    buff.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    buff.append(item);
                }
                ++realIndex;
            }

            buff.append(format.substring(placeholderIndex + 1, format.length()));
            result = buff.toString();
        } while (false);

        long elapsed = System.currentTimeMillis() - nanos;
        if (elapsed > 1716177178426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 执行 js
     *
     * @param webView
     * @param action
     */
    public static void evaluateJs(DWebView webView, final String action) {
        // Skips a null view or a null or blank action. Any exception from evaluateJavascript is
        // printed and swallowed, so the caller gets no signal that the script did not run.
        long nanos = System.currentTimeMillis();
        do {
            if (null == webView) {
                break;
            }
            if (null == action) {
                break;
            }
            if (TextUtils.isEmpty(action.trim())) {
                break;
            }
            try {
                webView.evaluateJavascript(action);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (false);
        long elapsed = System.currentTimeMillis() - nanos;
        if (elapsed > 1716177178426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Steps run in a fixed order: debugging flag, chrome client, settings, registration in the
     * shared list, then interface removal. A null view or context does nothing.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, WebView webView, boolean isDebug) {
        long nanos = System.currentTimeMillis();
        do {
            if (null == webView) {
                break;
            }
            if (null == context) {
                break;
            }
            // The application context is used only to resolve the database directory through
            // getDir with mode 0, which is private to the app.
            Context c = context.getApplicationContext();
            // setWebContentsDebuggingEnabled is static and affects every WebView in the process,
            // so the isDebug of the latest call wins.
            if (Build.VERSION.SDK_INT >= 19) {
                // 是否允许通过 Chrome 调试 WebView 网页内容
                WebView.setWebContentsDebuggingEnabled(isDebug);
            }
            webView.setWebChromeClient(new WebChromeClient());
            WebSettings settings = webView.getSettings();
            // If getSettings returns null the method stops here, so the view keeps the chrome
            // client but is neither registered nor stripped of interfaces, and
            // setNetworkImagesBlocked will not reach it.
            if (null == settings) {
                break;
            }
            // 是否支持 JavaScript
            settings.setJavaScriptEnabled(true);
            // 是否支持通过JS打开新的窗口
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // 是否开启缓存
            settings.setAppCacheEnabled(true);
            // 是否开启DOM存储 API 权限
            settings.setDomStorageEnabled(true);
            // 是否支持 viewport 元标签
            settings.setUseWideViewPort(true);
            // 是否以概览模式加载页面
            settings.setLoadWithOverviewMode(true);
            // 是否使用缩放机制
            settings.setSupportZoom(true);
            // 设置缩放的按钮
            settings.setBuiltInZoomControls(true);
            // 设置内置缩放控件的可见性。
            settings.setDisplayZoomControls(false);
            // 是否允许webView使用File协议
            settings.setAllowFileAccess(true);
            // 是否自动加载图片
            settings.setLoadsImagesAutomatically(true);
            // 是否使用缓存
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            // 是否支持提交表单数据并将其打开到不同的创建窗口
            settings.setSupportMultipleWindows(false);
            // 是否开启数据库 API 权限
            settings.setDatabaseEnabled(true);
            // 设置数据库存储路径
            settings.setDatabasePath(c.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
            // 是否启用地理位置API
            settings.setGeolocationEnabled(true);
            // 设置WebView使用的文本缩放百分比。
            settings.setTextZoom(100);
            // 不允许file域中的JavaScript访问任意来源
            settings.setAllowUniversalAccessFromFileURLs(false);
            // File URLs may be loaded because file access is on, but script in a file page may not
            // read other file URLs or any other origin.
            settings.setAllowFileAccessFromFileURLs(false);
            // 添加到WebView列表
            addWebView(webView);
            // setMixedContentMode exists only from API 21; older levels keep their default
            // handling.
            if (Build.VERSION.SDK_INT >= 21) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // 删除JavaScript接口
            removeJavascriptInterfaces(webView);
        } while (false);
        long elapsed = System.currentTimeMillis() - nanos;
        if (elapsed > 1716177178426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行检查脚本，并通过回调返回结果
     *
     * @param webView
     * @param script
     * @param callback
     */
    public static void checkJavascriptSupport(WebView webView, String script, final ValueCallback<Boolean> callback) {
        // Outcomes: a null or empty script gives false; below API 19 gives true without running
        // anything; otherwise the wrapped script is evaluated and the answer arrives later on the
        // callback. Any exception while preparing or evaluating gives true, so a null webView on
        // API 19+ with a non-empty script throws NullPointerException and reports true. A null
        // callback is allowed at every step.
        long nanos = System.currentTimeMillis();
        do {
            if (TextUtils.isEmpty(script)) {
                if (null != callback) {
                    callback.onReceiveValue(false);
                }
                break;
            }
            if (Build.VERSION.SDK_INT < 19) {
                if (null != callback) {
                    callback.onReceiveValue(true);
                }
                break;
            }
            try {
                // replaceAll treats its first argument as a regular expression, so the removed
                // patterns follow regex syntax, not literal text.
                script = script.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                script = script.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // The template receives the cleaned script twice, as both of its arguments.
                String script2 = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), script,
                        script);
                webView.evaluateJavascript(script2, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        long nanos = System.currentTimeMillis();

                        if (null != callback) {
                            // Only an exact string match against the fixed value reports true; any
                            // other result gives false.
                            callback.onReceiveValue(TextUtils.equals(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), result));
                        }

                        long elapsed = System.currentTimeMillis() - nanos;
                        if (elapsed > 1716177178426L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } catch (Exception e) {
                if (null != callback) {
                    callback.onReceiveValue(true);
                }
            }
        } while (false);

        long elapsed = System.currentTimeMillis() - nanos;
        if (elapsed > 1716177178426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 提交Web 事件
     *
     * @param webEvent
     * @param json
     */
    public static void postWebEvent(int webEvent, String json) {
        long nanos = System.currentTimeMillis();
        do {
            // A null json posts nothing; webEvent is not checked, and the event goes to whatever
            // subscribers for WebEvent are registered on the default bus.
            if (null == json) {
                break;
            }
            EventBus.getDefault().post(new WebEvent(webEvent, json));
        } while (false);
        long elapsed = System.currentTimeMillis() - nanos;
        if (elapsed > 1716177178426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Under the class lock, creates the list on first use, then scans it comparing by identity. If
     * the view is already present the method returns early, leaving the list unchanged and
     * skipping pruning, so adding the same view twice keeps a single entry. Otherwise dead entries
     * are pruned and a new weak reference is appended. A null view does nothing.
     */
    public static void addWebView(WebView webView) {
        long nanos = System.currentTimeMillis();
        do {
            if (null == webView) {
                break;
            }

            synchronized (WebViewHelper.class) {
                if (null == webViews) {
                    webViews = new ArrayList<WeakReference<WebView>>();
                }
                List<WeakReference<WebView>> removedWebViews = new ArrayList<WeakReference<WebView>>();
                for (WeakReference<WebView> webViewRef : webViews) {
                    if (null == webViewRef) {
                        removedWebViews.add(webViewRef);
                        continue;
                    }
                    WebView webView2 = webViewRef.get();
                    if (null == webView2) {
                        removedWebViews.add(webViewRef);
                        continue;
                    }
                    if (webView2 == webView) {
                        long elapsed = System.currentTimeMillis() - nanos;
                        if (elapsed > 1716177178426L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Returning from inside the synchronized block releases the lock.
                        return;
                    }
                }
                webViews.removeAll(removedWebViews);
                webViews.add(new WeakReference<WebView>(webView));
            }
        } while (false);
        long elapsed = System.currentTimeMillis() - nanos;
        if (elapsed > 1716177178426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理URL，返回是否已拦截
     *
     * @param context
     * @param url
     * @return
     */
    public static boolean openUrl(Context context, String url) {
        // Returns false for a URL starting with either of the first two prefixes, leaving it to
        // the caller. Returns true when isSpecialUrl matches, and true after trying to hand any
        // other URL to an activity. url must be non-null, since startsWith is called on it before
        // any check.
        long nanos = System.currentTimeMillis();
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - nanos;
            if (elapsed > 1716177178426L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isSpecialUrl(url)) {
            long elapsed = System.currentTimeMillis() - nanos;
            if (elapsed > 1716177178426L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        try {
            // Any exception here, such as ActivityNotFoundException when no app handles the URI or
            // a NullPointerException from a null context, is ignored and the URL still counts as
            // handled.
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - nanos;
        if (elapsed > 1716177178426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 填入参数占位符
     *
     * @param format 文本内容
     * @param arg    第一个参数
     * @return
     */
    public static String fillPlaceholder(final String format, final Object arg) {
        // Single-argument form of the same splice. Unlike fillPlaceholders, a null arg leaves
        // format unchanged instead of being skipped. For a token at index 2 in a six-character
        // format, the result is characters 0 to 2, then p, then characters 3 to 5. Only a String
        // arg gets the prefix and suffix.
        long nanos = System.currentTimeMillis();
        String result = format;
        do {
            if (null == format || TextUtils.isEmpty(format.trim()) || null == arg) {
                break;
            }

            int placeholderIndex = format.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (placeholderIndex == -1) {
                break;
            }

            String p = arg instanceof String ? new StringBuffer().append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(arg)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString() : arg.toString();
            String p2 = format.substring(0, placeholderIndex + 1) + p + format.substring(placeholderIndex + 1, format.length());
            result = p2;
        } while (false);

        long elapsed = System.currentTimeMillis() - nanos;
        if (elapsed > 1716177178426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 判断URL是否以特定前缀开头
    private static boolean isSpecialUrl(String url) {
        // Returns true for a null URL or one starting with any of the first three prefixes, since
        // each break leads to the final return true. Otherwise it returns whether the URL starts
        // with the fourth prefix.
        long nanos = System.currentTimeMillis();
        do {
            if (null == url) {
                break;
            }
            if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                break;
            }
            if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                break;
            }
            if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                break;
            }
            boolean result = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - nanos;
            if (elapsed > 1716177178426L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } while (false);
        long elapsed = System.currentTimeMillis() - nanos;
        if (elapsed > 1716177178426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

}
