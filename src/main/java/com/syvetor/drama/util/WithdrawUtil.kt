/*
 * Decides, after an award, whether the user's balance has just crossed a withdraw threshold. Each
 * method fetches the balance info from DataCenter and answers through a callback with the flag,
 * the threshold and the user withdraw info. isReachAllMoneyWithdrawThreshold compares against
 * configMinAllWithdrawMoney. isReachWithdrawThreshold compares against withdrawMinMoney, after
 * passing both amounts through signPayload.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.UserInfo3

object WithdrawUtil {

    private val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isReachAllMoneyWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (Boolean, Double, UserInfo3.BalanceInfo.UserWithdrawInfo?) -> Unit
    ) {
        DataCenter.getInstance().getBalanceInfo {
            // A missing withdraw info or config gives a threshold of 0.0. The result is then true
            // only when the balance before the award was negative.
            var allMoneyWithdrawThreshold =
                it.userWithdrawInfo?.configMinAllWithdrawMoney?.toDouble() ?: 0.0
            getTag()
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + beforeAwardBalance +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allMoneyWithdrawThreshold +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.balance
            // True only when this award moved the balance across the threshold. For example, with
            // a threshold of 10, a balance of 8.0 before and 12 after gives true, but 10 before
            // gives false.
            if (beforeAwardBalance < allMoneyWithdrawThreshold && it.balance >= allMoneyWithdrawThreshold) {
                callback.invoke(true, allMoneyWithdrawThreshold, it.userWithdrawInfo)
            } else {
                callback.invoke(false, allMoneyWithdrawThreshold, it.userWithdrawInfo)
            }
        }
    }

    fun isReachWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (Boolean, Double, UserInfo3.BalanceInfo.UserWithdrawInfo?) -> Unit
    ) {
        DataCenter.getInstance().getBalanceInfo {
            val amount2 = DataCenter.getInstance().signPayload(it, beforeAwardBalance.toString())
            val balance = DataCenter.getInstance().signPayload(it, it.balance.toString())

            getTag()
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount2 +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.withdrawMinMoney +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balance

            // This is the reverse of the check above. True only when the balance before is below
            // the minimum and the balance now is at or above it. With a minimum of 5, 4.5 before
            // and 5.2 now gives true.
            if (amount2.toDouble() >= it.withdrawMinMoney ||
                balance.toDouble() < it.withdrawMinMoney) {
                callback.invoke(false, it.withdrawMinMoney, it.userWithdrawInfo)
            } else {
                callback.invoke(true, it.withdrawMinMoney, it.userWithdrawInfo)
            }
        }
    }

    /**
     * 日志标签
     */
    fun getTag(): String {
        return tag
    }
}
