package com.syvetor.drama.view

import unnamed.AdListener3
import unnamed.ApiResult

/**
 * A rewarded video's callbacks as the new-user tip needs them: the video opened, could not open, and
 * whether the reward was earned when it closed.
 */
open class CallbackAdapter : AdListener3() {

    private var rewarded = false

    open fun onReward(reward: Boolean) {
    }

    open fun onVideoOpen() {
    }

    open fun onVideoOpenFailed(adNetwork: String) {
    }

    override fun onAdShow() {
        onVideoOpen()
    }

    override fun onAdFailed(message: String?) {
        onVideoOpenFailed(message ?: "")
    }

    override fun onAdFailed(result: ApiResult?) {
        onVideoOpenFailed(result?.message ?: "")
    }

    override fun onAdError(result: ApiResult?) {
        onVideoOpenFailed(result?.message ?: "")
    }

    override fun onRewardFinish() {
        rewarded = true
    }

    override fun onStimulateSuccess() {
        rewarded = true
    }

    override fun onAdClosed() {
        onReward(rewarded)
    }
}
