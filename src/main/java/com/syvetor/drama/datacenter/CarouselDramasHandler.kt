/*
 * On each load notification, passes the member info's carousel dramas to the callback, or null
 * without member info.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo3.ConfigInfo.RecommendDrama

class CarouselDramasHandler(
  private val callback: (List<RecommendDrama>?) -> Unit,
  private val center: DataCenter
) : (Boolean) -> Unit {

    override fun invoke(loaded: Boolean) {
      callback.invoke(center.getMemberInfo()?.carouselDramas)
    }

}
