package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.MainFlowState
import unnamed.StringDecoder

class NewUserRedPocketResult(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean) -> Unit {

    override fun invoke(reLoadAd: Boolean) {
        when (reLoadAd) {
            true -> {
                presenter.view?.dismissNewUserRedPocketLoadingView()
                // the flag parameter keeps its default value here
                presenter.showMainPage(activity, MainFlowState.currentState())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.instance.preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                ACompareLoadCenter.instance.preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            }
            else -> {
                presenter.view?.dismissNewUserRedPocketLoadingView()
                presenter.view?.showNewUserRedPocketDialog(true)
                presenter.showMainPageAfterDialog(activity, MainFlowState.currentState(), true)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.instance.preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                ACompareLoadCenter.instance.preloadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            }
        }
    }
}
