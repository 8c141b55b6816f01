package com.syvetor.drama.home

import unnamed.TwoArgCallback

/** Gives the home page the user's level when it came with the experience. */
class UserLevelRefresher(private val presenter: DramaHomePresenter) : TwoArgCallback<Long, Int, Unit> {
    override fun invoke(exp: Long, level: Int) {
        presenter.view?.userLevelCallback(level)
    }
}
