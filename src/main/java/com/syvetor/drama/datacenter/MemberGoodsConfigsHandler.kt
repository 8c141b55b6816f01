/*
 * On each load notification, passes the member info's goods configs to the callback, or null
 * without member info.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo3.MemberInfo.MemberGoods

class MemberGoodsConfigsHandler(
  private val callback: (List<MemberGoods>?) -> Unit,
  private val center: DataCenter
) : (Boolean) -> Unit {

    override fun invoke(loaded: Boolean) {
      callback.invoke(center.getMemberInfo()?.memberGoodsConfigs)
    }

}
