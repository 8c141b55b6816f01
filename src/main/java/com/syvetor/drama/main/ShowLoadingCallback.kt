/*
 * Starts the new-user ad flow once the two-argument callback reports success; on false nothing
 * happens. The work is posted through the main service, where it shows the second loading view,
 * stamps lastRequestTime, requests the inner-screen ad with the new-user result and timeout
 * handlers, and starts the countdown whose end calls enterApp.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import unnamed.TwoArgCallback
import unnamed.StringDecoder

/**
 * 启动loading回调
 */
class ShowLoadingCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(success: Boolean, errorCode: Int) {
        if (success) {
            val mainService: IMainService = ComponentManager.getInstance().getMainService()
            mainService.post {
                presenter.view?.showNewUserRedPocketLoadingView2()

                // 记录开始时间
                presenter.lastRequestTime = System.currentTimeMillis()

                // 加载新用户广告
                presenter.loadInnerScreenAd(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    NewUserAdResultHandler(presenter),
                    NewUserTimeoutHandler(presenter)
                )
                // 启动倒计时
                presenter.startInnerScreenTimer(NewUserInnerScreenHandler(presenter))
            }
        }
    }
}
