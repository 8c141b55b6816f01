/*
 * Shows the new-user red-pocket dialog, then asks MainThreadRunner to call
 * presenter.onNewUserRedPocketDialogShown after a delay of 200.
 */
package com.syvetor.drama.main

import unnamed.MainThreadRunner

class NewUserRedPocketShow(private val presenter: DramaMainPresenter) : () -> Unit {

    override fun invoke() {
        presenter.view?.showNewUserRedPocketDialog(true)
        MainThreadRunner.runDelayed({
            presenter.onNewUserRedPocketDialogShown()
        }, 200)
    }
}
