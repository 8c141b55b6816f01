/*
 * Handles the result of the red-pocket flow's inner-screen ad load. Both branches dismiss the
 * loading view, start a red-pocket ad load with the status hint text and preload the same two
 * pages through the load center. Only failure also shows the new-user red-pocket dialog and passes
 * the extra true argument, the same steps InnerScreenTimeoutHandler runs.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StatusTextProvider
import unnamed.StringDecoder

/**
 * 红包广告加载结果回调
 */
class RedPocketAdResultHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            presenter.view?.dismissNewUserRedPocketLoadingView()

            // On success the two-argument form of loadRedPocketAd is used, with no dialog shown
            // first.
            presenter.loadRedPocketAd(
                activity, StatusTextProvider.getHintText()
            )

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            ACompareLoadCenter.instance
                .preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance
                .preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        } else {
            presenter.view?.dismissNewUserRedPocketLoadingView()
            // On failure the dialog is shown before the load starts, as in
            // InnerScreenTimeoutHandler at countdown end.
            presenter.view?.showNewUserRedPocketDialog(
                true
            )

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
}
