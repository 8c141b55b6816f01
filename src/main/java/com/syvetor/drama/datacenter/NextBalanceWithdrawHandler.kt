/*
 * Searches the withdraw history for the first entry with withdrawStatus 0 and type 3 whose first
 * condition has conditionType 4 and a targetNum above the given level. It hands that entry to
 * withdrawInfoFun on the main thread, or null when nothing matches or there is no history.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadRunner
import unnamed.TwoArgCallback
import unnamed.UserInfo3.WithdrawInfo

class NextBalanceWithdrawHandler(
  private val center: DataCenter,
  private val withdrawInfoFun: (WithdrawInfo?) -> Unit
) : TwoArgCallback<Long, Int, Unit> {

  private fun withdrawIfMatch(function: (WithdrawInfo?) -> Unit, withdrawInfo: WithdrawInfo) {
    function(withdrawInfo)
  }

  private fun notifyNone(function: (WithdrawInfo?) -> Unit) {
    function(null)
  }

  /**
   * exp is not read, and the callback runs exactly once per call.
   */
  override fun invoke(exp: Long, level: Int) {
    val function = withdrawInfoFun
    center.getHistoryList()?.let { list ->
      for (withdrawInfo in list) {
        if (withdrawInfo.withdrawStatus == 0 && withdrawInfo.type == 3) {
          withdrawInfo.withdrawConditions?.let { conditions ->
            if (conditions.isNotEmpty()) {
              val condition = conditions.get(0)
              // Only the first condition is checked. The return skips the null notification below.
              if (condition.conditionType == 4 && condition.targetNum > level) {
                MainThreadRunner.runOnMainThread { withdrawIfMatch(function, withdrawInfo) }
                return
              }
            }
          }
        }
      }
    }
    MainThreadRunner.runOnMainThread { notifyNone(function) }
  }

}
