/*
 * Countdown-end callback for the new-user flow that sends the user into the app.
 */
package com.syvetor.drama.main

/**
 * 新用户广告倒计时结束回调
 */
class NewUserInnerScreenHandler(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        // 广告加载超时，直接进入APP
        presenter.enterApp()
    }
}
