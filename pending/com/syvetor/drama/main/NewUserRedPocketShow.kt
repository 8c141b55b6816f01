package com.syvetor.drama.main

import unnamed.MainThreadExecutor

class NewUserRedPocketShow(private val presenter: DramaMainPresenter) : () -> Unit {

    override fun invoke() {
        presenter.view?.showNewUserRedPocketDialog(true)
        MainThreadExecutor.runDelayed({
            presenter.onNewUserRedPocketDialogShown()
        }, 200)
    }
}
