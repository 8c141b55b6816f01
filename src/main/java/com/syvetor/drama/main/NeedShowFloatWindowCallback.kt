package com.syvetor.drama.main

import com.syvetor.drama.util.OperateModeUtil

/** The floating reward window shows in the big cash-back operate mode only. */
class NeedShowFloatWindowCallback(private val callBack: (Boolean) -> Unit) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        callBack(mode == OperateModeUtil.MODE_4)
    }
}
