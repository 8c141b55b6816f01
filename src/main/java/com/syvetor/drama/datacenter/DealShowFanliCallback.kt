/*
 * Builds a display string for a fanli amount. With a non-empty conversion string,
 * DataCenter.resolveName combines that string with the balance info. Otherwise a StringDecoder
 * result is passed to the callback.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo3

internal class DealShowFanliCallback(
        private val convertFanli: String,
        private val dealShowFanli: (String) -> Unit,
        private val dataCenter: DataCenter
) : ((UserInfo3.BalanceInfo) -> Unit) {
    override fun invoke(p1: UserInfo3.BalanceInfo) {
        if (!TextUtils.isEmpty(convertFanli)) {
            val userKey = dataCenter.resolveName(p1, convertFanli)
            dealShowFanli(userKey)
        } else {
            dealShowFanli(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
