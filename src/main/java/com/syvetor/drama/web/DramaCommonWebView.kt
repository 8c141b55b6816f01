/*
 * Manages one shared full-screen DramaOverallWebView overlay on the host activity's content view.
 * attach builds it hidden, show makes it visible on top and refreshes it, and showWithParams then
 * passes a JSON object to the page by script. The overlay and the host are held by weak
 * references, so once the view is collected the next show builds a new one. While the overlay is
 * visible, back presses go to the page's history first.
 */
package com.syvetor.drama.web

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.web.view.BaseWebView
import org.json.JSONObject
import unnamed.StringDecoder
import unnamed.WebViewUtils
import java.lang.ref.WeakReference

/**
 * 福利（奖励）网页浮层的管理：把一个全屏的 DramaOverallWebView 挂在宿主页面上，按需显示、隐藏，
 * 接收页面报来的状态，并处理返回键。
 */
class DramaCommonWebView private constructor() {

    private var webViewRef: WeakReference<DramaOverallWebView>? = null
    private var hostRef: WeakReference<Activity>? = null
    private var state: String? = null
    private var pageName: String? = null

    private val webView: DramaOverallWebView?
        get() = webViewRef?.get()

    /** 在 activity 上挂好浮层（先隐藏）。 */
    fun attach(activity: Activity) {
        // Attaching again to the same host while its overlay is alive does nothing. A different
        // activity gets a new overlay, and the earlier one stays in its own activity.
        if (hostRef?.get() === activity && webView != null) {
            return
        }
        // Without a content view nothing is attached, and show then has no overlay to change.
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val view = DramaOverallWebView(activity)
        view.visibility = View.GONE
        content.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webViewRef = WeakReference(view)
        hostRef = WeakReference(activity)
    }

    fun show(activity: Activity) {
        show(activity, activity.javaClass.simpleName)
    }

    /** 在 activity 上显示浮层；name 为打开它的页面。 */
    fun show(activity: Activity, name: String) {
        attach(activity)
        pageName = name
        webView?.let {
            it.visibility = View.VISIBLE
            it.bringToFront()
            // refresh is called on every show, including when the overlay was already visible.
            it.refresh()
        }
    }

    /** 显示浮层，并把打开它时的参数交给页面（脚本带上参数的 JSON）。 */
    fun showWithParams(activity: Activity, params: JSONObject?) {
        show(activity)
        val page = webView?.getWebView() as? BaseWebView ?: return
        if (params != null) {
            // The script is a decoded prefix, the JSON text of params and a decoded suffix. Null
            // params send no script, but the overlay is still shown.
            WebViewUtils.evaluateScript(page, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    fun hide() {
        webView?.visibility = View.GONE
    }

    /** 浮层显示时由它处理返回键：页面能后退就后退，否则收起浮层。 */
    fun handleBackPressed(): Boolean {
        val view = webView ?: return false
        // A hidden overlay returns false and leaves the back press to the activity.
        if (view.visibility != View.VISIBLE) {
            return false
        }
        val page = view.getWebView()
        // The page's history is used only when the overlay allows back navigation; otherwise one
        // press closes the overlay.
        if (view.isBackPressEnabled() && page != null && page.canGoBack()) {
            page.goBack()
        } else {
            hide()
        }
        return true
    }

    /** 页面报来的浮层状态。 */
    fun updateState(type: String) {
        state = type
    }

    /** 关掉类名为 name 的页面。 */
    fun stopActivity(name: String) {
        for (activity in ActivityUtils.getActivityList()) {
            // Matches by simple class name, so every unfinished activity with that name in the
            // list is finished.
            if (activity.javaClass.simpleName == name && !activity.isFinishing) {
                activity.finish()
            }
        }
    }

    /** 在最上层页面打开福利网页。 */
    fun openPage(type: Int, source: Int, dramaId: String?) {
        // With no top activity, nothing opens.
        ActivityUtils.getTopActivity()?.let {
            showWithParams(it, JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), source)
                // A null dramaId leaves its key out, because JSONObject.put with a null value
                // removes the mapping.
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
            })
        }
    }

    fun showPage(type: Int, source: Int, dramaId: String?) {
        openPage(type, source, dramaId)
    }

    fun showWithdrawPage(type: Int, source: Int, dramaId: String?) {
        openPage(type, source, dramaId)
    }

    fun showWithdrawGuide(activity: Activity) {
        show(activity)
    }

    fun openWithdraw(activity: Activity) {
        show(activity)
    }

    /** 打开福利网页的入口。 */
    object Launcher {
        fun open(activity: Activity?, extra: JSONObject?) {
            activity?.let { getInstance().showWithParams(it, extra) }
        }
    }

    companion object {
        private val INSTANCE by lazy { DramaCommonWebView() }

        @JvmStatic
        fun getInstance(): DramaCommonWebView = INSTANCE

        @JvmStatic
        fun instance(): DramaCommonWebView = INSTANCE

        @JvmStatic
        fun getLauncher(): Launcher = Launcher
    }
}
