/*
 * Finds a history entry with status 0 and type 3 whose first withdraw condition has type 4, but
 * only when the movie ticket threshold is below the second argument. The callback is invoked
 * directly rather than posted, with the first match or null.
 */
package com.syvetor.drama.datacenter

import unnamed.MovieTicketBalanceBean
import unnamed.UserInfo3

internal class FindCurrentMaxWithdrawInfoCallback(
        private val dataCenter: DataCenter,
        private val withdrawInfo: (UserInfo3.WithdrawInfo?) -> Unit,
        private val movieTicketBalanceBean: MovieTicketBalanceBean
) : ((Long, Int) -> Unit) {
    override fun invoke(p1: Long, p2: Int) {
        val function = withdrawInfo
        val historyList = dataCenter.getHistoryList()
        if (historyList.isNullOrEmpty()) {
            function(null)
        } else {
            // A threshold equal to or above the argument skips the scan and reports null.
            if (movieTicketBalanceBean.threshold < p2) {
                for (history in historyList) {
                    if (history.withdrawStatus != 0 || history.type != 3) {
                        continue
                    }
                    val withdrawConditions = history.withdrawConditions
                    if (withdrawConditions.isNullOrEmpty()) {
                        continue
                    }
                    val withdrawCondition = withdrawConditions.get(0)
                    if (withdrawCondition.conditionType != 4) {
                        continue
                    }
                    val targetNum = withdrawCondition.targetNum
                    // The target must be at least the argument: with 5, targets 5 or 7 match and 4
                    // does not.
                    if (targetNum >= p2) {
                        function(history)
                        // Stopping at the first match prevents the null report below.
                        return
                    }
                }
                function(null)
            } else {
                function(null)
            }
        }
    }
}
