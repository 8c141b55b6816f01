/*
 * Scans DataCenter's history list for the first entry with status 0 and type 3 whose first
 * withdraw condition has type 4 and a target no higher than the second argument. The result, or
 * null, is posted through MainThreadRunner.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadRunner
import unnamed.UserInfo3

internal class CurrentBalanceCouldWithDrawInfoCallback(
    private val dataCenter: DataCenter,
    private val withdrawInfoFun: (UserInfo3.WithdrawInfo?) -> Unit
) : ((Long, Int) -> Unit) {
    override fun invoke(p1: Long, p2: Int) {
        val function = withdrawInfoFun
        val historyList = dataCenter.getHistoryList()
        // A null or empty history list posts null without scanning.
        if (historyList.isNullOrEmpty()) {
            MainThreadRunner.post {
                function(null)
            }
        } else {
            for (history in historyList) {
                if (history.withdrawStatus != 0 || history.type != 3) {
                    continue
                }
                val withdrawConditions = history.withdrawConditions
                if (withdrawConditions.isNullOrEmpty()) {
                    continue
                }
                // Only the first condition of each entry is checked.
                val withdrawCondition = withdrawConditions.get(0)
                if (withdrawCondition.conditionType != 4) {
                    continue
                }
                // With a second argument of 5, a target of 5 or 3 matches and a target of 6 moves
                // on.
                if (p2 >= withdrawCondition.targetNum) {
                    MainThreadRunner.post {
                        function(history)
                    }
                    // Returning here stops the scan and skips the trailing null post.
                    return
                }
            }
            MainThreadRunner.post {
                function(null)
            }
        }
    }
}
