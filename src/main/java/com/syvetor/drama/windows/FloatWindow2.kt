/*
 * Keeps one overlay web view and moves it onto the content root of whichever activity `show` is
 * called for, fading it in after a short delay. `show` creates or refreshes the view once the user
 * mode and main service allow it. `scheduleShow` then detaches the view from its old parent and
 * posts `showWebView`, which attaches it, records the page name and visited set, and runs
 * page-change work that was queued while a move was pending. Page changes, play events and
 * messages reach the page as script strings loaded into the inner web view. `hide` destroys the
 * view, resets state and unregisters the lifecycle callbacks.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import unnamed.ActivityResumeCallbacks
import unnamed.AdDisplayController
import unnamed.AppDialogUtils
import unnamed.MainThreadRunner
import unnamed.PlayStateEvent
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.WebViewRemover
import unnamed.WebViewUtils

/**
 * 悬浮 WebView 显示控制器
 */
class FloatWindow2 : AdDisplayController {

    /**
     * One lazily built callbacks instance, so the object unregistered in hide is the same one
     * registered in show.
     */
    private val activityLifecycle by lazy { ActivityResumeCallbacks(this) }

    // WebView 实例
    private var webView: DramaOverallWebView? = null

    // 状态管理
    private var currentClassName: String? = null
    /**
     * Local class names of every activity showWebView has run for; hide does not clear it.
     */
    private val visitedPages = mutableSetOf<String>()
    /**
     * Local class name of the activity the view was last attached to; empty before the first
     * attach and after hide, so isCurrentActivity is false and onPageChange queues its work.
     */
    private var currentPageName = ""

    /**
     * True until the first script applied through updatePage's delayed path; hide sets it back, so
     * the first injection after each show waits 200 ms.
     */
    private var ready = true
    /**
     * Prevents registering the lifecycle callbacks twice; hide clears it after unregistering.
     */
    private var lifecycleRegistered = false

    // 线程安全工具
    private val showHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Updates queued by onPageChange while no page is attached or a move is pending; showWebView
     * runs and clears them at its end.
     */
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()

    /**
     * True while a move between activities is pending; cleared by showWebView or by the
     * already-attached early return.
     */
    private val navigating = AtomicBoolean(false)

    private fun scheduleShow(activity: Activity) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity
        // Only one move at a time: a call made while navigating is true does nothing.
        if (navigating.compareAndSet(false, true)) {
            webView?.let { view ->
                val root = activity.findViewById<View>(android.R.id.content)
                if (root is ViewGroup) {
                    // The view already sits on this activity's content root, so the flag is reset
                    // to keep later moves possible and nothing else happens.
                    if (view.parent == root) {
                        navigating.set(false)
                        return
                    }
                }
                // A view can have only one parent, so it is detached and its web content paused
                // before being re-added elsewhere.
                WebViewRemover.remove(view)
                view.getWebView()?.onPause()
            }

            showHandler.removeCallbacksAndMessages(null)

            // The attach runs on the main looper 10 ms later; earlier posts on this handler were
            // cleared just above.
            showHandler.postDelayed({

                showWebView(activity)
            }, 10)
        }
    }


    private fun showWebView(activity: Activity) {
        // If there is no content root or it is not a ViewGroup, the view is not added, but the
        // state updates below still run and navigating is still cleared.
        activity.findViewById<View>(android.R.id.content)?.let {
            if (it is ViewGroup) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (webView != null) {
                    webView?.setBackPressEnabled(false)

                    webView?.let { web ->
                        it.addView(web)
                    }
                    webView?.getWebView()?.onResume()

                    // Cancels any running animation and starts from fully transparent, so each
                    // attach fades in from alpha 0 to 1.
                    webView?.animate()?.cancel()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    webView?.alpha = 0f

                    webView?.animate()?.cancel()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    webView?.animate()?.alpha(1f)?.start()
                }
            }
        }


        // Because navigating is still true here, the onPageChange call below is queued rather than
        // applied, and runPendingActions at the end of this method runs it.
        currentPageName = activity.localClassName
        // Compares against the simple name stored by recordActivityName; a mismatch, or nothing
        // recorded yet, counts as a page change.
        if (activity::class.simpleName != currentClassName) {
            onPageChange(activity, activity.javaClass.simpleName)
        }
        visitedPages.add(activity.localClassName)

        navigating.set(false)

        runPendingActions()
    }

    /**
     * 消息日志（空实现）
     */
    private fun logMessage(message: String) {
    }

    /**
     * 拼接事件日志文本
     */
    private fun logEvent(eventName: String, data: JSONObject = JSONObject()) {
        val message = eventName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            JsonUtils.formatJson(data.toJSONString())
    }

    /**
     * 判断目标 Activity 是否在前台
     */
    private fun isCurrentActivity(activity: Activity): Boolean {
        return currentPageName == activity.localClassName
    }

    /**
     * 更新页面状态并注入脚本
     */
    private fun updatePage(activity: Activity, currentName: String) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentName +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView?.getWebView()

        // The result callback is installed only when this activity is the one the view is on;
        // otherwise the update is dropped.
        if (isCurrentActivity(activity)) {
            webView?.setCallback(object : ResultCallback<Boolean> {
                override fun onResult(result: Boolean?) {
                    result?.let {
                        if (it) {

                            fun applyScript() {
                                invokeJs(currentName)
                                ready = false
                            }

                            // The first true result after show or hide injects after 200 ms and
                            // then clears ready; later results inject at once.
                            if (ready) {
                                MainThreadRunner.postDelayed(::applyScript, 200)
                            } else {
                                invokeJs(currentName)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 执行所有挂起的操作
     */
    private fun runPendingActions() {
        // Actions run in insertion order over a snapshot of the list, then the list is emptied.
        if (pendingActions.isNotEmpty()) {
            pendingActions.forEach { it.invoke() }
            pendingActions.clear()
        }
    }

    override fun onPageStart(activity: Activity) {
        // Null data selects the fixed no-payload script in evaluateScript.
        evaluateScript(activity, null)
    }

    override fun hide() {
        // Detach, destroy and drop the reference so the next show builds a new view.
        webView?.let { WebViewRemover.remove(it) }
        webView?.getWebView()?.destroy()
        webView = null
        currentPageName = ""
        ready = true
        lifecycleRegistered = false

        // 从 Application 中注销生命周期回调
        AppDialogUtils.getApplication()?.unregisterActivityLifecycleCallbacks(activityLifecycle)
    }

    override fun reload() {
        webView?.getWebView()?.let { webView ->
            try {
                val url = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The script is loaded as a URL and also passed to the analytics helper; only
                // JSONException is caught here.
                webView.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(webView, url)

                logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onPageChange(activity: Activity, currentName: String) {

        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentName +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + navigating.get() +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName

        // Applied now only when a page is attached and no move is pending; for example, a call
        // with currentPageName empty or navigating true is queued for the next showWebView.
        if (currentPageName.isNotEmpty() && !navigating.get()) {
            updatePage(activity, currentName)
        } else {
            pendingActions.add { updatePage(activity, currentName) }
        }
    }

    override fun hasVisited(activity: Activity): Boolean {
        // Matches by localClassName, so any instance of an activity class that was shown once
        // counts.
        return activity.localClassName in visitedPages
    }

    override fun checkReady(): Boolean {
        webView?.let { web ->
            if (web.isBackPressEnabled()) {
                web.getWebView()?.let { webView ->
                    try {
                        WebViewUtils.evaluateScript(
                            webView as BaseWebView,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        // True only if the script call did not throw; any exception, including a
                        // failed cast to BaseWebView, falls through to false.
                        return true
                    } catch (e: Exception) {

                    }
                }
            }
        }
        return false
    }

    override fun recordActivityName(activity: Activity) {
        // Stored as the simple class name that showWebView compares with.
        currentClassName = activity::class.simpleName
    }

    override fun sendMessage(browserId: Int, postId: Int, sessionKey: String) {
        webView?.getWebView()?.let { webView ->
            try {
                // Payload carries postId, sessionKey and browserId under three keys and is
                // embedded in the script through its string form.
                val data = JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), postId)
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), sessionKey)
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), browserId)
                }

                val script = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                webView.loadUrl(script)
                SensorsDataAutoTrackHelper.loadUrl2(webView, script)

                logMessage(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun postPlayEvent(action: String) {
        // Two action values map to PlayStateEvent 0 and 1, posted only while the current page name
        // contains DramaPlayActivity's simple name; other actions are ignored.
        if (action == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val simpleName = DramaPlayActivity::class.simpleName
            if (simpleName != null && currentPageName.contains(simpleName)) {
                EventBus.getDefault().post(PlayStateEvent(0))
            }
        } else if (action == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val simpleName = DramaPlayActivity::class.simpleName
            if (simpleName != null && currentPageName.contains(simpleName)) {
                EventBus.getDefault().post(PlayStateEvent(1))
            }
        }
    }

    /**
     * 在 WebView 中执行 JavaScript 脚本
     */
    override fun evaluateScript(
        activity: Activity,
        data: org.json.JSONObject?
    ) {
        if (isCurrentActivity(activity)) {
            webView?.getWebView()?.let { webView ->
                try {
                    // Null data gives a fixed script; otherwise the data's string form is placed
                    // between a prefix and a suffix.
                    val script = if (data == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }

                    webView.loadUrl(script)
                    SensorsDataAutoTrackHelper.loadUrl2(webView, script)

                    logEvent(script)
                } catch (e: JSONException) {

                }
            }
        }
    }

    /**
     * 调用 JavaScript 对象方法
     */
    override fun invokeJs(value: String) {
        webView?.getWebView()?.let { webView ->
            try {
                val data = JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
                }

                // Single-field payload placed after a prefix; the call is closed with ")".
                val script = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data + ")"
                webView.loadUrl(script)
                SensorsDataAutoTrackHelper.loadUrl2(webView, script)

                logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 显示 WebView
     */
    override fun show(activity: Activity) {
        // Nothing is shown unless the user mode is the lottery version; then the main service must
        // be ready.
        DataCenter.instance.requestUserMode {
            if (DataCenter.instance.isLotteryVersion(it)) {
                val mainService = ComponentManager.instance.getMainService()
                mainService.runWhenReady {
                    // The activity may have been destroyed by the time the service is ready.
                    if (activity.isDestroyed) return@runWhenReady

                    // 创建 WebView 实例
                    if (webView == null) {
                        webView = DramaOverallWebView(activity)
                    } else {
                        webView?.refresh()
                    }

                    scheduleShow(activity)

                    // 注册生命周期回调
                    if (!lifecycleRegistered) {
                        lifecycleRegistered = true
                        AppDialogUtils.getApplication()
                            ?.registerActivityLifecycleCallbacks(activityLifecycle)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Exposed to Java as a static field rather than through a getter.
         */
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
