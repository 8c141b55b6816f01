/*
 * Produces the withdraw-balance string. With a non-empty conversion string, DataCenter.signPayload
 * combines that string with the balance info. Otherwise a StringDecoder result is handed to the
 * callback.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo3

internal class DealShowWithdrawBalanceCallback(
        private val convertBalance: String,
        private val callback: (String) -> Unit,
        private val dataCenter: DataCenter
) : ((UserInfo3.BalanceInfo) -> Unit) {
    override fun invoke(p1: UserInfo3.BalanceInfo) {
        if (!TextUtils.isEmpty(convertBalance)) {
            val generateSign = dataCenter.signPayload(p1, convertBalance)
            callback.invoke(generateSign)
        } else {
            callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
