package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.TwoArgCallback

/** Unlock guide of test group 5: with the balance award of an unlock (full and half), the cached ad values set up the unlock dialogs (UnlockDramaGuideCallback). */
internal class UnLockDramaGuideTest5Callback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : TwoArgCallback<String?, String?, Unit> {
    override fun invoke(addBalance: String?, addBalanceHalf: String?) {
        activity.presenter.queryCachedWithdrawValues(activity, UnlockDramaGuideCallback(activity, addBalance, addBalanceHalf, unLockEpisode))
    }
}
