/*
 * Callback that, when given true, shows the current hint text through CPOnSPage and asks
 * ACompareLoadCenter to preload a page for the held activity. Then, whatever the flag, it
 * schedules a tab-switch ad preload 30 seconds later if withdrawGuideTest matches any of four
 * UserUtil codes. Implementing (Boolean) -> Unit lets an instance be passed wherever a one-Boolean
 * Kotlin function is expected.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadRunner
import unnamed.StatusTextProvider
import unnamed.StringDecoder

class PreLoadDramaAStep1(private val activity: Activity,
                         private val withdrawGuideTest:Int) : (Boolean) -> Unit {
    /**
     * p1 gates only the hint and page preload, so the ad check below runs for both true and false.
     */
    override fun invoke(p1: Boolean) {
        if (p1){
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + StatusTextProvider.getHintText()
            CPOnSPage.show(activity, StatusTextProvider.getHintText(), null)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }


        // The checks are ORed, so one matching code is enough, and any other value skips the ad
        // preload.
        if (UserUtil.isCode1102(withdrawGuideTest) || UserUtil.isCode1103(withdrawGuideTest) || UserUtil.isCode1106(
                withdrawGuideTest
            ) || UserUtil.isCode1104(withdrawGuideTest)) {
            // 30 * 1000L is 30,000 ms, so the preload runs 30 seconds after invoke; the lambda
            // keeps the activity referenced until then.
            MainThreadRunner.postDelayed({
                                                 TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                                         }, 30 * 1000L)
        }
    }
}
