/*
 * Once balance info arrives, dims the radar view and starts its balance-add animation, anchored at
 * the red pocket image's window rectangle, with a formatted figure built from showBalance and
 * addBalance.
 */
package com.syvetor.drama.play

import unnamed.MathUtils
import unnamed.UserInfo3
import unnamed.ViewLocator

class BalanceSourceCallback(private val radarView: RadarRedPacketsView, private val addBalance: String) : (UserInfo3.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserInfo3.BalanceInfo) {
        radarView.alpha = 0.6f
        radarView.playBalanceAddAni(
            MathUtils.formatString(MathUtils.subtractToBigDecimal(balanceInfo.showBalance, addBalance).toString()),
            addBalance,
            ViewLocator.getWindowRect(radarView.redPocketImage),
            8f
        )
    }
}
