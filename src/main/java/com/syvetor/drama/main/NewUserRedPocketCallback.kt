/*
 * Opens the new-user red pocket dialog, passing true, when the first callback argument is true;
 * the Int argument is ignored and false does nothing.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.TwoArgCallback

class NewUserRedPocketCallback(private val presenter: DramaMainPresenter) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        if(p1){
            ComponentManager.getInstance().getMainService().execute {
                presenter.view?.showNewUserRedPocketDialog(true)
            }
        }
    }

}
