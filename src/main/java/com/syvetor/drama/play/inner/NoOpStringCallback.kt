package com.syvetor.drama.play.inner

/** 空 String 回调 */
object NoOpStringCallback : (String) -> Unit {
    override fun invoke(result: String) {}
}
