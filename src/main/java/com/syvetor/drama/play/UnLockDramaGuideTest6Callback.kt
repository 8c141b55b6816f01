package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.TwoArgCallback

/** Unlock guide of test group 6: with the balance award of an unlock (full and half), the fast-ad config decides the unlock dialog (UnlockDramaWatchCallback). */
internal class UnLockDramaGuideTest6Callback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : TwoArgCallback<String?, String?, Unit> {
    override fun invoke(addBalance: String?, addBalanceHalf: String?) {
        DataCenter.getInstance().getFastAdConfig(UnlockDramaWatchCallback(addBalance ?: "", activity, unLockEpisode, addBalanceHalf ?: ""))
    }
}
