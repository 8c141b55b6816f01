/*
 * Shows a full-screen web view as a dimmed, translucent overlay window on top of a given activity.
 * show creates the view once and then waits on the handler until the activity's decor view has a
 * window token. It then looks up the WindowManager and adds the view with the shared layout
 * params. A flag keeps the view from being added twice. The other AdDisplayController members do
 * nothing or return false.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Handler
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import com.syvetor.drama.web.DramaOverallWebView
import org.json.JSONObject
import unnamed.AdDisplayController
import unnamed.StringDecoder

public class FloatWindow1 : AdDisplayController {
    private var windowManager: WindowManager? = null
    private var activity: Activity? = null



    private var webView: DramaOverallWebView? = null

    private val windowParams: LayoutParams by lazy {
        LayoutParams()
    }
    private val handler by lazy {
        Handler()
    }

    init {
        // This is a sub-window type, so the token assigned in tryAttach must come from the
        // activity's own window.
        windowParams.type = LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        windowParams.height = LayoutParams.MATCH_PARENT //窗口的高
        windowParams.width = LayoutParams.MATCH_PARENT
        windowParams.format = PixelFormat.TRANSLUCENT
        windowParams.windowAnimations = android.R.style.Animation_Toast
        windowParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL
            .or(LayoutParams.FLAG_NOT_FOCUSABLE)
            .or(LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun show(activity: Activity) {
        try {
            this.activity = activity
            if (webView == null) {
                // The view is built once and reused by later show calls, so it stays bound to the
                // first activity passed.
                webView = DramaOverallWebView(activity)
            }
            // Pending attach attempts are cleared first, so repeated show calls leave only one
            // queued.
            handler.removeCallbacksAndMessages(null)

            handler.postDelayed({
                tryAttach()
            }, 100L)

        } catch (e: Exception) {
            e.printStackTrace()

        }


    }

    // Polls every 100 ms until the activity's window has a token, then adds the web view.
    private fun tryAttach() {
        val windowToken = this.activity?.window?.decorView?.windowToken
        // A null token means the activity's window is not attached yet, so the same check is
        // posted again after 100 ms.
        if (windowToken == null) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                tryAttach()
            }, 100L)
        } else {
            windowManager = this.activity?.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WindowManager?
            windowParams.token = windowToken
            addViewOnce()
        }
    }

    /**
     * This flag is set before addView runs, so if addView throws, the view is never added on a
     * later call.
     */
    private var viewAdded = false

    private fun addViewOnce() {
        try {
            if (viewAdded) return
            viewAdded = true
            windowManager?.addView(webView, windowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun openRouter(router: String) {
    }

    override fun onResponse(response: String) {
    }

    override fun isShowing(): Boolean {
        // This always returns false, because nothing records whether the overlay is on screen.
        return false
    }

    override fun refresh() {
    }

    override fun attachActivity(activity: Activity) {
    }

    override fun detachActivity(activity: Activity) {
    }

    override fun showWithParams(activity: Activity, params: JSONObject?) {
    }

    override fun handleResponse(activity: Activity, response: String) {
    }

    override fun isShowingIn(activity: Activity): Boolean {
        return false
    }

    override fun onAdEvent(type: Int, reason: Int, slotId: String) {
    }

    override fun hide() {
    }
}
