/*
 * Shows the ad of a position either inside this translucent page or, for position IDs listed in
 * the StatusTextProvider options, straight through an AdController2 without opening a page. The
 * companion launchers store the caller's listener in a static field, start this activity with the
 * position ID and flags as intent extras, and turn off the transition animation. Once the
 * container has been laid out, initView resizes it, builds the request and loads the ad. The
 * page's own listener forwards events to the stored listener and finishes the page on close, error
 * or failure. The listener must be stored before startActivity, because initView reads it later.
 */
package com.syvetor.drama.a.style

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.AdController2
import unnamed.AdListener3
import unnamed.AdRequest
import unnamed.ApiResult
import unnamed.DramaEventTracker
import unnamed.NotchScreenUtils
import unnamed.StatusTextProvider
import unnamed.StringDecoder

/**
 * Transparent activity that shows the ad of a position, optionally
 * not cancellable by a tap outside and optionally closing once the video finishes.
 */
class CPOnSPage : BaseTransparentActivity() {
    /**
     * Set by onVideoFinish so that the next onAdClose only clears it and returns. This keeps the
     * page open with the close button visible after the video ends.
     */
    private var callOnVideoFinish = false
    private var callCloseTrack = false
    /**
     * Created inside the posted block of initView, so it is null until the container has been laid
     * out. Every use goes through a safe call.
     */
    private var dramaA: AdController2? = null

    /**
     * Lazy so the lookup happens only after the content view has been set; its first use is in
     * initView.
     */
    private val ivClose: View by lazy { findViewById<View>(R.id.iv_close) }

    companion object PageLauncher {
        private val POSITION_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CANNOT_CANCEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val AUTO_CLOSE = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Holds only the listener passed to the most recent show, showUncancellable or
         * showAutoClose that opened the page. A later launch replaces it, and it is never cleared
         * here.
         */
        private var listenerAdapter: AdListener3? = null

        /**
         * Used when no page is opened. The forwarding listener shows the ad itself once onAdShow
         * fires.
         */
        private fun launchDirect(context: Context, positionId: String, listener: AdListener3?) {
            val request = AdRequest()
            request.setContext(context)
            request.setPositionId(positionId)
            val controller = AdController2(request)
            controller.setAdListener(LauncherForwardingListener(listener, controller))
            // Gives a DramaListener caller the controller before loading starts, so it can reach
            // the controller from any callback.
            if (listener is DramaListener) {
                listener.drama = controller
            }
            controller.loadAd()
        }

        /**
         * Passes true for the cannot-cancel extra, so a tap outside the ad does not close the
         * page; the close button still does.
         */
        fun showUncancellable(context: Context, positionId: String, listener: AdListener3?) {
            // A position in the options list skips the page and the static listener, and goes
            // through launchDirect instead.
            if (StatusTextProvider.getOptions().contains(positionId)) {
                launchDirect(context, positionId, listener)
                return
            }
            listenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), positionId)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            context.startActivity(intent)
            // The page opens with no animation, and finish closes it the same way, so the ad looks
            // like an overlay on the caller.
            val activity = ActivityUtils.getActivityByContext(context)
            activity?.overridePendingTransition(0, 0)
        }

        /**
         * Cancellable variant: after rendering, a tap anywhere on the root content view closes the
         * page.
         */
        fun show(context: Context, positionId: String, listener: AdListener3?) {
            if (StatusTextProvider.getOptions().contains(positionId)) {
                launchDirect(context, positionId, listener)
                return
            }
            listenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), positionId)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            context.startActivity(intent)
            val activity = ActivityUtils.getActivityByContext(context)
            activity?.overridePendingTransition(0, 0)
        }

        /**
         * Also sets the auto-close extra, so the page finishes and reports a close as soon as the
         * video ends.
         */
        fun showAutoClose(context: Context, positionId: String, listener: AdListener3?) {
            if (StatusTextProvider.getOptions().contains(positionId)) {
                launchDirect(context, positionId, listener)
                return
            }
            listenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), positionId)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            context.startActivity(intent)
            val activity = ActivityUtils.getActivityByContext(context)
            activity?.overridePendingTransition(0, 0)
        }

        /**
         * Builds a request with a detached FrameLayout sized to the screen and only calls prepare,
         * without loading or showing. On a 1080 by 2400 screen outside the bucket channel, the box
         * is 831 by 1848, because each side is multiplied by 0.77 and truncated.
         */
        fun showInLayout(context: Context, positionId: String) {
            val request = AdRequest()
            request.setContext(context)
            request.setPositionId(positionId)
            val width: Int = if (UserGroupTestManager.getInstance().isBucketChannel()) ScreenUtils.getScreenWidth() else (ScreenUtils.getScreenWidth() * 0.77).toInt()
            val container = FrameLayout(context)
            container.left = 0
            container.right = width
            container.top = 0
            container.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            request.setContainer(container)
            val controller = AdController2(request)
            controller.prepare()
        }

        /**
         * Forwards every callback to the optional caller listener after the base handling. Only
         * onAdShow adds extra work.
         */
        private class LauncherForwardingListener(
            private val listener: AdListener3?,
            private val controller: AdController2
        ) : AdListener3() {

            override fun onAdLoaded() {
                super.onAdLoaded()
                listener?.onAdLoaded()
            }

            override fun onAdClick() {
                super.onAdClick()
                listener?.onAdClick()
            }

            override fun onAdShow() {
                super.onAdShow()
                listener?.onAdShow()
                // With no page in this path, the ad is shown on whatever activity is on top. If
                // there is none, nothing is shown.
                ActivityUtils.getTopActivity()?.let { activity ->
                    controller.showAd(activity)
                }
            }

            override fun onAdClose() {
                super.onAdClose()
                listener?.onAdClose()
            }

            override fun onAdError(error: String?) {
                super.onAdError(error)
                listener?.onAdError(error)
            }

            override fun onVideoFinish() {
                super.onVideoFinish()
                listener?.onVideoFinish()
            }

            override fun onAdSkip() {
                super.onAdSkip()
                listener?.onAdSkip()
            }

            override fun onAdTimeout() {
                super.onAdTimeout()
                listener?.onAdTimeout()
            }

            override fun onAdRendered() {
                super.onAdRendered()
                listener?.onAdRendered()
            }

            override fun onAdComplete() {
                super.onAdComplete()
                listener?.onAdComplete()
            }

            override fun onAdFailed(result: ApiResult?) {
                super.onAdFailed(result)
                listener?.onAdFailed(result)
            }
        }
    }

    /**
     * Callers pass a subclass of this to receive the controller through drama. The extra open
     * hooks are not called anywhere in this class.
     */
    open class DramaListener : AdListener3() {
        var drama: AdController2? = null

        open fun loadOK() {}

        open fun loadError() {}

        open fun onShow() {}

        open fun onHide() {}

        open fun onClose() {}

        open fun hideLoadingOnAdStart() {}

        open fun onAdClosedUnlock() {}
    }

    override fun activityBackgroundColor(): Int = R.color.color_00000000

    override fun backgroundColor(): Int = R.color.color_80000000

    /**
     * Finishing with no exit animation matches the launchers, which also start the page with none.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Runs before the content view is set, so the cutout fixes and the black navigation bar take
     * effect for the first layout.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        NotchScreenUtils.applyAllCutoutFixes(this)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
    }

    override fun initView() {
        val flContainer: ViewGroup = findViewById(R.id.fl_container)
        // Stays hidden until onVideoFinish, so the user cannot close the page with it while the
        // video plays.
        ivClose.visibility = View.INVISIBLE
        // Posted so that the container's width and height are measured values rather than zero.
        flContainer.post {
            // A 1000 by 2000 container becomes 770 by 1540 outside the bucket channel; in the
            // bucket channel it becomes 1000 by 1540.
            val scale = if (UserGroupTestManager.getInstance().isBucketChannel()) flContainer.width.toDouble() else flContainer.width * 0.77
            val height = flContainer.height * 0.77
            val params = flContainer.layoutParams
            params.width = scale.toInt()
            params.height = height.toInt()
            flContainer.requestLayout()
            // These three extras are read with the same companion keys the launchers used to write
            // them, so the keys must stay in step.
            val positionId = intent.getStringExtra(POSITION_ID)
            val cannotCancel = intent.getBooleanExtra(CANNOT_CANCEL, false)
            val autoClose = intent.getBooleanExtra(AUTO_CLOSE, false)
            val request = AdRequest()
            request.setContext(this)
            request.setPositionId(positionId)
            request.setContainer(flContainer)
            dramaA = AdController2(request)
            dramaA?.setAdListener(object : AdListener3() {
                override fun onAdShow() {
                    super.onAdShow()
                    // The ad is shown on this page as soon as onAdShow fires; the request's
                    // container is flContainer.
                    dramaA?.showAd(this@CPOnSPage)
                }

                // Finishing, notifying the caller and tracking the close happen only when the
                // close was not preceded by a video finish.
                override fun onAdClose() {
                    super.onAdClose()
                    if (callOnVideoFinish) {
                        callOnVideoFinish = false
                        return
                    }
                    callOnVideoFinish = false
                    finish()
                    listenerAdapter?.onAdClose()
                    val adId = dramaA?.getAdRequest()?.getPositionId()
                    DramaEventTracker.trackAdClose(adId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdError(error: String?) {
                    super.onAdError(error)
                    finish()
                    listenerAdapter?.onAdError(error)
                }

                override fun onAdRendered() {
                    super.onAdRendered()
                    // Both close paths are wired only after rendering, so no click closes the page
                    // while the ad is still loading.
                    ivClose.setOnClickListener { v ->
                        finish()
                        listenerAdapter?.onAdClose()
                        val adId = dramaA?.getAdRequest()?.getPositionId()
                        DramaEventTracker.trackAdClose(adId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                    // The root content view covers the whole page, so this handler turns a tap on
                    // the dimmed area into a close.
                    if (!cannotCancel) {
                        findViewById<ViewGroup>(android.R.id.content).getChildAt(0).setOnClickListener { v ->
                            finish()
                            listenerAdapter?.onAdClose()
                            val adId = dramaA?.getAdRequest()?.getPositionId()
                            DramaEventTracker.trackAdClose(adId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }
                    }
                    listenerAdapter?.onAdRendered()
                }

                override fun onVideoFinish() {
                    super.onVideoFinish()
                    // Marks the next onAdClose from the controller as one to ignore once.
                    callOnVideoFinish = true
                    ivClose.visibility = View.VISIBLE
                    listenerAdapter?.onVideoFinish()
                    // With auto-close set, the page finishes and reports the close here. This does
                    // not depend on the controller sending its own onAdClose.
                    if (autoClose) {
                        finish()
                        listenerAdapter?.onAdClose()
                        val adId = dramaA?.getAdRequest()?.getPositionId()
                        DramaEventTracker.trackAdClose(adId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }

                // Failure and error both end the page before the caller is told, so the caller
                // never sees the page still open.
                override fun onAdFailed(result: ApiResult?) {
                    super.onAdFailed(result)
                    finish()
                    listenerAdapter?.onAdFailed(result)
                }
            })

            // The listener is set before loadAd, so a DramaListener caller has drama set before
            // any load callback arrives.
            if (listenerAdapter is DramaListener) {
                (listenerAdapter as DramaListener).drama = dramaA
            }
            dramaA?.loadAd()
        }
    }

    override fun layoutResID(): Int = R.layout.gz_cp_on_s_page

    /**
     * super is not called, so Back does nothing; the page closes only through the ad callbacks or
     * the click handlers.
     */
    override fun onBackPressed() {
        // Back navigation is ignored on this page.
    }
}
