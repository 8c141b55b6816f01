/*
 * Hosts a QuanWebView inside a FrameLayout, loads a debug override URL or the reward path into it,
 * and lets touches through only inside rectangles the page reports. A JS receiver replaces the
 * stored rectangle list and the back-press flag. On each ACTION_DOWN, dispatchTouchEvent checks
 * the raw touch point against those rectangles. The result then gates every event of that gesture.
 * refresh reloads the page only after a load error.
 */
package com.syvetor.drama.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.web.view.QuanWebView
import unnamed.DebugConfig
import unnamed.DensityUtils3
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.TouchAreaReceiver

class DramaOverallWebView : FrameLayout
{
    private var webView: QuanWebView? = null
    private var disableTouchAreas: List<DisableTouchAreaBean>? = null
    // Starts false and is recomputed only on ACTION_DOWN while a rectangle list exists, so the
    // decision holds for the rest of the gesture.
    private var touchAllowed = false
    // Written from the page through the JS receiver. Hosts read it with isBackPressEnabled.
    private var backPressEnabled = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // Inflation must come before findViewById, and the callbacks are registered before the first
    // load so the page can report areas.
    init {
        inflate(context, R.layout.gz_drama_overall_web, this)
        val webV = findViewById<QuanWebView>(R.id.quan_web_view)
        webV.enablePullToRefresh(false)
        webV.setJsCallback(DramaWebInterface(), object : TouchAreaReceiver()
        {
            override fun onTouchAreasChanged(areas: List<DisableTouchAreaBean>)
            {
                // Replaces the whole list; the next ACTION_DOWN is checked against it.
                disableTouchAreas = areas
            }

            override fun enableOnBackPressed(linkUrl: Boolean) {
                setBackPressEnabled(linkUrl)
            }
        })
        webV.enableTitleBar(false)
        webV.enableProgressBar(false)
        loadHomeUrl(webV)
        webView = webV
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean
    {
        // Raw screen coordinates are compared with the converted area values, so areas act as
        // screen-relative bounds.
        val x = ev.rawX
        val y = ev.rawY
        val action = ev.actionMasked
        if (action == MotionEvent.ACTION_DOWN)
        {
            checkTouchArea(x, y)
        }
        // Returning false for the down event means neither this view nor its children handle that
        // gesture.
        return if (touchAllowed)
        {
            super.dispatchTouchEvent(ev)
        }
        else false
    }

    private fun checkTouchArea(x: Float, y: Float)
    {
        // With a null list, touchAllowed stays as it was, initially false, so all touches are
        // blocked until the page sends areas. An empty list sets it false.
        val areas = disableTouchAreas ?: return
        touchAllowed = false
        for (a in areas)
        {
            // For example, if dp2px gives 20 for x and 200 for w, then lx is 20 and rx is 220. The
            // bounds are exclusive, so x = 20 itself falls outside.
            val lx = DensityUtils3.dp2px(a.x)
            val rx = DensityUtils3.dp2px(a.w) + lx
            val ty = DensityUtils3.dp2px(a.y)
            val by = DensityUtils3.dp2px(a.h) + ty
            val areaLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lx + "-" + rx +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ty + "-" + by
            if (x > lx && x < rx && y > ty && y < by)
            {
                val hitLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lx + "-" + rx +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ty + "-" + by
                touchAllowed = true
                // The first matching rectangle decides, and the remaining ones are skipped.
                return
            }
        }
    }

    /**
     * 加载首页
     */
    private fun loadHomeUrl(webV: QuanWebView?)
    {
        var url = ""
        // The debug URL is used only in debug builds and only when it is non-empty; otherwise the
        // reward path loads.
        if (DebugConfig.isDebug()) {
            url = DramaDebug.getFloatWindowUrl()
        }
        if (url.isNotEmpty()) {
            webV?.loadWebUrl(url, true)
            return
        }
        webV?.loadWebUrl(DramaRouterPath.getRewardPath(), true)
    }

    fun setCallback(callback: ResultCallback<Boolean>)
    {
        webView?.setResultCallback(callback)
    }

    fun getWebView(): WebView?
    {
        return webView?.getWebView()
    }

    fun refresh()
    {
        webView?.let {
            // A page that loaded without error is left as is; only a failed load is retried from
            // the home URL.
            if (!it.hasLoadError())
            {
                return
            }
            loadHomeUrl(it)
        }
    }

    fun isBackPressEnabled(): Boolean {
        return backPressEnabled
    }

    fun setBackPressEnabled(enabled: Boolean) {
        this.backPressEnabled = enabled
    }

    companion object
    {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
