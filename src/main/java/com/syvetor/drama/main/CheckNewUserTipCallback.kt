package com.syvetor.drama.main

/** Whether the new-user tip shows: only while the lottery and level withdraw activity is on. */
class CheckNewUserTipCallback(private val block: (Boolean) -> Unit) : (Boolean, Int) -> Unit {
    override fun invoke(hasActivity: Boolean, level: Int) {
        block(hasActivity)
    }
}
