/*
 * On each load notification, reports the center's last report time and total count to the
 * two-argument callback.
 */
package com.syvetor.drama.datacenter

import unnamed.TwoArgCallback

class UserExpAndLevelHandler(
  private val callback: TwoArgCallback<Long, Int, Unit>,
  private val center: DataCenter
) : (Boolean) -> Unit {

    override fun invoke(loaded: Boolean) {
      callback.invoke(center.getLastReportTime(), center.getTotalCount())
    }

}
