/*
 * Runs when the red-pocket countdown ends: it tracks an event, swaps the loading view for the
 * new-user red-pocket dialog, starts a red-pocket ad load with the status hint text, and preloads
 * two pages through the singleton load center with the given activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.DramaEventTracker
import unnamed.StatusTextProvider
import unnamed.StringDecoder

/**
 * 红包广告倒计时结束回调
 */
class InnerScreenTimeoutHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        DramaEventTracker.trackState11()
        presenter.view?.dismissNewUserRedPocketLoadingView()
        presenter.view?.showNewUserRedPocketDialog(
            true
        )
        // The trailing true matches the failure branch of RedPocketAdResultHandler, so countdown
        // end and failed load take the same path.
        presenter.loadRedPocketAd(
            activity,
            StatusTextProvider.getHintText(),
            true
        )

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ACompareLoadCenter.instance
            .preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        ACompareLoadCenter.instance
            .preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
    }
}
