/*
 * Stores a result string on the bean, then delivers the bean to an optional success callback on
 * the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadRunner
import unnamed.ReceiveAwardBean

class ReceiveAward2Handler(
  private val receiveAwardBean: ReceiveAwardBean,
  private val successCallback: ((ReceiveAwardBean) -> Unit)?
) : (String) -> Unit {

  private fun dispatchSuccess(function: ((ReceiveAwardBean) -> Unit)?, bean: ReceiveAwardBean) {
    function?.let {
      it(bean)
    }
  }

    override fun invoke(result: String) {
      receiveAwardBean.result = result
      val function = successCallback
      // The result is set before posting, so the callback sees it. A null callback still leaves
      // the result stored.
      MainThreadRunner.runOnMainThread { dispatchSuccess(function, receiveAwardBean) }
    }

}
