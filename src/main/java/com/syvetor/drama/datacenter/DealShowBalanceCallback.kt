/*
 * Builds a display string for a balance. With a non-empty conversion string,
 * DataCenter.buildUserKey combines that string with the balance info. Otherwise a StringDecoder
 * result is passed to the callback instead.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo3

internal class DealShowBalanceCallback(
    private val convertBalance: String,
    private val dealShowBalance: (String) -> Unit,
    private val dataCenter: DataCenter
) : ((UserInfo3.BalanceInfo) -> Unit) {
    override fun invoke(p1: UserInfo3.BalanceInfo) {
        if (!TextUtils.isEmpty(convertBalance)) {
            val buildUserKey = dataCenter.buildUserKey(p1, convertBalance)
            dealShowBalance(buildUserKey)
        } else {
            dealShowBalance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
