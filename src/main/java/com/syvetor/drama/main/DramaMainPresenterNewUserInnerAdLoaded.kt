/*
 * Decides, once an ad has loaded, whether to show it and when. The loaded ad's eCPM is checked
 * against the config's floor, and the outcome is held back until the presenter's timeout window
 * since its last request has run out. The presenter supplies timeoutMillis and lastRequestTime. In
 * either branch showAdCallback learns the result, and on success it is told before showAd is
 * called.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.UserInfo3
import unnamed.AdController2
import unnamed.MainThreadRunner
import unnamed.StringDecoder

internal class DramaMainPresenterNewUserInnerAdLoaded(
    private val dramaA: AdController2,
    private val presenter: DramaMainPresenter,
    private val showAdCallback: ((Boolean) -> Unit)?,
    private val activity: Activity
) : (UserInfo3.FastAdConfig?) -> Unit {

    // The message strings below are built but never used
    override fun invoke(config: UserInfo3.FastAdConfig?) {
        // A null config leaves the floor at 0.0, so any ad with a non-negative eCPM passes the
        // check below.
        var minEcpm = 0.0
        config?.let {
            minEcpm = it.firstAdMinEcpm
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val ecpmMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaA.getAdInfo().getEcpm() +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + minEcpm
        val now = System.currentTimeMillis()
        // Time left in the presenter's timeout window. For example, timeoutMillis 3000 with a
        // request 1200 ms ago gives 1800, while a request 3500 ms ago gives -500 and the branches
        // below act at once. It reads the clock again rather than reusing now.
        val delay = presenter.timeoutMillis - (System.currentTimeMillis() - presenter.lastRequestTime)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val timeMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            TimeUtils.millis2String(presenter.lastRequestTime) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(now) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + delay +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Equal values pass: with a floor of 5.0, an ad eCPM of 5.0 is shown.
        if (dramaA.getAdInfo().getEcpm() >= minEcpm) {
            if (delay > 0) {
                // A positive delay postpones both the callback and showAd together, so nothing
                // happens before the window ends.
                MainThreadRunner.runDelayed({
                                                  StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                  val requestMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                                      dramaA.getAdRequest().getPositionId()
                                                  // true is reported before showAd is called; with a
                                                  // null callback the ad is still shown.
                                                  showAdCallback?.invoke(true)
                                                  dramaA.showAd(activity)
                                              }, delay)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val requestMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    dramaA.getAdRequest().getPositionId()
                showAdCallback?.invoke(true)
                dramaA.showAd(activity)
            }
        } else {
            // A failing ad is never shown; only false is reported, under the same delay rule.
            if (delay > 0) {
                MainThreadRunner.runDelayed({
                                                  StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                  StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                  showAdCallback?.invoke(false)
                                              }, delay)
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                showAdCallback?.invoke(false)
            }
        }
    }
}
