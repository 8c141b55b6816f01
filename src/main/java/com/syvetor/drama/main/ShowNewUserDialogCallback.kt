/*
 * Shows the new-user red-pocket dialog when the callback reports success, posting the view call
 * through the main service; a false result leaves the screen unchanged, and errorCode plays no
 * part.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import unnamed.TwoArgCallback

/**
 * 显示新用户红包弹窗回调
 */
class ShowNewUserDialogCallback(private val presenter: DramaMainPresenter) :
    TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(success: Boolean, errorCode: Int) {
        if (success) {
            val mainService: IMainService = ComponentManager.getInstance().getMainService()
            mainService.post {
                presenter.view?.showNewUserRedPocketDialog(
                    true
                )
            }
        }
    }
}
