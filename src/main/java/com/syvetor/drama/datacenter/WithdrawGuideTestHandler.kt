/*
 * On each load notification, passes the center's pending count to the callback.
 */
package com.syvetor.drama.datacenter

class WithdrawGuideTestHandler(
  private val callback: (Int) -> Unit,
  private val center: DataCenter
) : (Boolean) -> Unit {

    override fun invoke(loaded: Boolean) {
      callback.invoke(center.getPendingCount())
    }

}
