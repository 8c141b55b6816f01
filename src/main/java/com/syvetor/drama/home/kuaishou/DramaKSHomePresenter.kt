/*
 * Relays balance data from DataCenter to a nullable view. attachView must run before
 * requestBalanceInfo, and destroy clears the view so that later callbacks are dropped.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.KsHomeView

class DramaKSHomePresenter:BasePresenter {

    var view:KsHomeView?=null
        private set

    override fun pause() {

    }

    override fun resume() {

    }

    override fun destroy() {
        view=null
    }

    fun requestBalanceInfo() {
        DataCenter.getInstance().getBalanceInfo {
            view?.balanceInfoCallback(it)
        }
    }

    fun attachView(view:KsHomeView?){
        this.view=view
    }


}
