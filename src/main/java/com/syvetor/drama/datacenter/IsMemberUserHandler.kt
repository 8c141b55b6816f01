/*
 * Tells the callback whether the data center currently holds member info.
 */
package com.syvetor.drama.datacenter

class IsMemberUserHandler(
  private val callback: (Boolean) -> Unit,
  private val center: DataCenter
) : (Boolean) -> Unit {

    override fun invoke(loaded: Boolean) {
      callback.invoke(center.getMemberInfo() != null)
    }

}
