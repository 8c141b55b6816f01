/*
 * Reacts to the on-pause operation type by showing the CPOnSPage with the footer text when the
 * type matches any of seven codes checked in UserUtil. Any other type does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import unnamed.StatusTextProvider
import unnamed.StringDecoder
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import kotlin.Unit

class PreloadOnPauseTypeCallback(
    private val activity: Activity,
) : (Int) -> Unit {
    override fun invoke(onPauseOperationType: Int) {
        // The checks are joined by or, so one matching code is enough, and their order does not
        // change the result.
        if (UserUtil.isCode1005(onPauseOperationType) || UserUtil.isCode1102(onPauseOperationType) || UserUtil.isCode1103(onPauseOperationType) || UserUtil.isCode1107(
                onPauseOperationType
            ) || UserUtil.isCode1106(onPauseOperationType) || UserUtil.isCode1108(onPauseOperationType) || UserUtil.isCode1104(onPauseOperationType)
        ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf())+StatusTextProvider.getFooterText()
                CPOnSPage.show(activity, StatusTextProvider.getFooterText(), null)
        }
    }
}
