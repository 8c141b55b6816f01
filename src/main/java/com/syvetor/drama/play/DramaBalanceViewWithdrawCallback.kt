/*
 * Installs a DramaBalanceView1 as the balance view's listener and child on the first call. Both
 * arguments are ignored, and later calls return at once because a listener is already set.
 */
package com.syvetor.drama.play

import android.content.Context

/**
 * 播放页余额挂件：查过用户的抽奖/等级提现状态后装上余额挂件（DramaBalanceView1）。
 */
open class DramaBalanceViewWithdrawCallback(
    private val balanceView: DramaBalanceView,
    private val context: Context
) : (Boolean, Int) -> Unit {
    override fun invoke(hasActivity: Boolean, level: Int) {
        if (balanceView.listener != null) {
            return
        }
        DramaBalanceView1(context).let {
            balanceView.listener = it
            balanceView.addView(it)
        }
    }
}
