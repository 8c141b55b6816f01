/*
 * Five argument-free callbacks, one for each stage of an ad's display.
 */
package com.syvetor.drama.play

/** 暂停页广告的展示过程：展示、进度、出错、关闭、再次奖励成功。 */
interface OnAdShowListener {
    fun onAdShow()

    fun onProgress()

    fun onError()

    fun onClose()

    fun onReRewardSuccess()
}
