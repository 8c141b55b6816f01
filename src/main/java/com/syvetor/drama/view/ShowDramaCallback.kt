/*
 * Drives a NewUserTipView through one ad's lifecycle: once the ad loads it is shown, and once it
 * ends the loading indicator is cleared, the view moves on to watching, and an ad-close event is
 * tracked with the elapsed time. onAdStart records the start time and the ready flag. Close
 * tracking and reportShowDuration subtract that start time, and onAdFailed reads the flag to
 * decide whether to act.
 */
package com.syvetor.drama.view

import android.os.SystemClock
import com.syvetor.drama.util.UserUtil
import unnamed.AdController
import unnamed.AdErrorInfo
import unnamed.AdListener
import unnamed.DramaEventTracker
import unnamed.StringDecoder

class ShowDramaCallback(
    private val newUserTipView: NewUserTipView,
    private val adController: AdController,
    private val userType: Int
) : AdListener() {
    /**
     * Set to true in onAdStart or through setReady. Once it is true, onAdFailed no longer clears
     * loading or navigates.
     */
    private var ready: Boolean = false
    /**
     * Holds the elapsedRealtime of the ad start. If the ad never started, this stays 0, so a
     * tracked duration equals the whole elapsedRealtime value.
     */
    private var startTime: Long = 0L

    override fun onAdLoaded() {
        super.onAdLoaded()
        newUserTipView.releaseAdLoading()
        // The loading indicator is released first, then the ad is shown on the view's activity.
        adController.show(newUserTipView.getActivity())
    }

    override fun onAdClosed() {
        super.onAdClosed()
        newUserTipView.releaseAdLoading()
        newUserTipView.goToWatch()
        // The duration is close time minus start time. For example, a start at 10,000 ms and a
        // close at 25,000 ms reports 15,000.
        val time = SystemClock.elapsedRealtime()
        val controller = newUserTipView.dramaAd
        DramaEventTracker.trackAdCloseWithTime(
            controller?.getAdRequest()?.getAdId(), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            time - startTime
        )
    }

    override fun onAdComplete() {
        super.onAdComplete()
        val closeDialog = newUserTipView.closeDialog
        if (closeDialog != null) {
            closeDialog.hide()
        }
    }

    override fun onAdStart() {
        super.onAdStart()
        startTime = SystemClock.elapsedRealtime()
        ready = true
        val util = UserUtil
        // Any one of the four user-type checks being true is enough to take the toast path.
        val ret =
            util.isCode1101(userType) || util.isCode1102(userType)
                    || util.isCode1103(userType) || util.isCode1104(userType)
        if (ret) {
            // Reporting runs inside the block handed to showToastThen, so its timing follows that
            // method.
            newUserTipView.showToastThen {
                reportShowDuration(newUserTipView,this)
            }
        }
    }

    override fun onAdFailed(errorInfo: AdErrorInfo?) {
        super.onAdFailed(errorInfo)
        if (ready) {
            return
        }
        newUserTipView.releaseAdLoading()
        newUserTipView.goToWatch()
    }

    /**
     * Unlike onAdFailed, this has no ready check, so it clears loading and navigates even after
     * the ad started.
     */
    override fun onAdError(message: String?) {
        super.onAdError(message)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
        newUserTipView.releaseAdLoading()
        newUserTipView.goToWatch()
    }

    fun isReady(): Boolean {
        return ready
    }

    fun setStartTime(startTime: Long) {
        this.startTime = startTime
    }

    fun getStartTime(): Long {
        return startTime
    }

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    companion object {
        /**
         * Repeats the close steps for the toast path. The companion has no instance, so the start
         * time is read through the passed callback's getter.
         */
        private fun reportShowDuration(
            newUserTipView: NewUserTipView,
            showDramaCallback: ShowDramaCallback
        ) {
            newUserTipView.releaseAdLoading()
            newUserTipView.goToWatch()
            val time = SystemClock.elapsedRealtime()
            val controller = newUserTipView.dramaAd
            DramaEventTracker.trackAdCloseWithTime(
                controller?.getAdRequest()?.getAdId(), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                time - showDramaCallback.getStartTime()
            )
        }
    }

}
