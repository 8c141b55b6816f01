package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.BiCallback
import unnamed.HintTextProvider
import unnamed.StringDecoder

class WithdrawGuideCallback(private val withdrawGuideTest: Int, private val activity: Activity, private val presenter: DramaMainPresenter) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        if (p1) {
            if (UserUtil.isCode1106(withdrawGuideTest)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val hintPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val hintMessage = hintPrefix + HintTextProvider.getHintText()
                CPOnSPage.start(activity, HintTextProvider.getHintText())
                UserUtil.isNewUser(
                    NewUserCheckCallback(
                        activity
                    )
                )
            } else {
                presenter.loadMainData()
            }
        }
    }

}
