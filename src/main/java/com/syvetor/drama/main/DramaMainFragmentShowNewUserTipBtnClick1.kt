/*
 * Result callback for the new-user tip button. A code that passes UserUtil.isCode1004 triggers
 * receiveAward(true) on the DramaMainPresenter; any other code does nothing.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import unnamed.StringDecoder

class DramaMainFragmentShowNewUserTipBtnClick1(
    val fragment: DramaMainFragment
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(it: Int) {
        if (UserUtil.instance.isCode1004(it)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            (fragment.presenter as DramaMainPresenter).receiveAward(true)
        }
    }
}
