/*
 * Sets the tip view's icon, countdown suffix and title from the test code. Views that are null are
 * skipped by the safe calls.
 */
package com.syvetor.drama.view

import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class TipStateUpdater(private val view: NewUserTipView) : (Int) -> Unit {
    override fun invoke(withdrawGuideTest: Int) {
        // Codes 1101 to 1104 get the second video icon and a fixed suffix, in addition to the
        // title set below.
        if (UserUtil.isCode1101(withdrawGuideTest) || UserUtil.isCode1102(withdrawGuideTest) || UserUtil.isCode1103(withdrawGuideTest) || UserUtil.isCode1104(withdrawGuideTest)) {
            view.videoIcon?.setImageResource(R.drawable.drama_video_icon2)
            view.countdownSuffix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // Code 1004 shares the title of codes 1101 to 1104. Every other code, including unknown
        // ones, gets the other title.
        if (UserUtil.isCode1004(withdrawGuideTest) || UserUtil.isCode1101(withdrawGuideTest) || UserUtil.isCode1102(withdrawGuideTest) || UserUtil.isCode1103(withdrawGuideTest) || UserUtil.isCode1104(withdrawGuideTest)) {
            view.titleTextView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            view.titleTextView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
