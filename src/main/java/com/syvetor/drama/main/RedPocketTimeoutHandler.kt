/*
 * On red-pocket load timeout, shows the red-pocket dialog, then calls enterApp after a 200L delay
 * via MainThreadRunner.
 */
package com.syvetor.drama.main

import unnamed.MainThreadRunner

/**
 * 红包广告加载超时回调
 */
class RedPocketTimeoutHandler(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view?.showNewUserRedPocketDialog(
            true
        )
        MainThreadRunner.postDelayed({
            presenter.enterApp()
        }, 200L)
    }
}
