/*
 * Decides which new-user step follows a successful two-argument callback. When UserUtil.isCode1106
 * accepts withdrawGuideTest, it shows CPOnSPage with hint text and then runs the new-user check
 * with NewUserCheckCallback. Otherwise it asks the presenter to check the new-user tip. A false
 * first argument does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.TwoArgCallback
import unnamed.StatusTextProvider
import unnamed.StringDecoder

class WithdrawGuideCallback(private val withdrawGuideTest: Int, private val activity: Activity, private val presenter: DramaMainPresenter) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        if (p1) {
            if (UserUtil.isCode1106(withdrawGuideTest)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val hintPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val hintMessage = hintPrefix + StatusTextProvider.getHintText()
                CPOnSPage.show(activity, StatusTextProvider.getHintText(), null)
                UserUtil.isNewUser(
                    NewUserCheckCallback(
                        activity
                    )
                )
            } else {
                presenter.checkNewUserTip()
            }
        }
    }

}
