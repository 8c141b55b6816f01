/*
 * Receives the new-user ad load result; invoke does nothing with it.
 */
package com.syvetor.drama.main

/**
 * 新用户广告加载结果回调
 */
class NewUserAdResultHandler(presenter: DramaMainPresenter) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
    }
}
