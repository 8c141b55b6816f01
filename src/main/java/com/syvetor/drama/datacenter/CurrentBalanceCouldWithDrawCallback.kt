/*
 * Decides whether a withdraw option can be paid out. A null option reports false at once.
 * Otherwise the balance is fetched, and the answer arrives only after getBalanceInfo responds.
 */
package com.syvetor.drama.datacenter

import unnamed.MathUtils
import unnamed.UserInfo3

internal class CurrentBalanceCouldWithDrawCallback(
    private val couldWithDrawFun: (Boolean) -> Unit,
    private val dataCenter: DataCenter
) : ((UserInfo3.WithdrawInfo?) -> Unit) {
    override fun invoke(p1: UserInfo3.WithdrawInfo?) {
        if (p1 == null) {
            couldWithDrawFun(false)
        } else {
            dataCenter.getBalanceInfo {
                // True when MathUtils.isGreater(amount, showBalance) is false, for example an
                // amount equal to showBalance.
                if (!MathUtils.isGreater(p1.amount, it.showBalance)) {
                    couldWithDrawFun(true)
                } else {
                    couldWithDrawFun(false)
                }
            }
        }
    }
}
