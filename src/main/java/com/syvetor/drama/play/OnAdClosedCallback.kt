/*
 * A single shared callback whose invocation does nothing; the success flag is ignored.
 */
package com.syvetor.drama.play

/**
 * 看广告解锁（1102 组）关闭广告后加券的结果：无需处理。
 */
object OnAdClosedCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
