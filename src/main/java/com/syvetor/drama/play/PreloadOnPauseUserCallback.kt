/*
 * Shows the CPOnSPage with the footer text when the presenter reports the on-pause red pocket
 * value as an ad user type, and otherwise does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import unnamed.StatusTextProvider
import unnamed.StringDecoder
import com.syvetor.drama.a.style.CPOnSPage
import kotlin.Unit

class PreloadOnPauseUserCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity,
) : (Int) -> Unit {
    override fun invoke(onPauseRedPocket: Int) {
        // The decision is left to the presenter, not to UserUtil.
        if (presenter.isAdUserType(onPauseRedPocket)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(
                byteArrayOf(), byteArrayOf())+ StatusTextProvider.getFooterText()
            CPOnSPage.show(activity, StatusTextProvider.getFooterText(), null)
        }
    }
}
