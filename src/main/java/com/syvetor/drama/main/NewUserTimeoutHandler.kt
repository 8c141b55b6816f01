/*
 * Timeout callback for the new-user ad that enters the app directly.
 */
package com.syvetor.drama.main

/**
 * 新用户广告未加载完成时直接进入APP
 */
class NewUserTimeoutHandler(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        presenter.enterApp()
    }
}
