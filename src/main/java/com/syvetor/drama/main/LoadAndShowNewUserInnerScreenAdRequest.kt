package com.syvetor.drama.main

import unnamed.AdController2
import unnamed.UserInfo3

/** Loads the new-user inner-screen ad, within the first-ad timeout the config gives. */
class LoadAndShowNewUserInnerScreenAdRequest(private val adController: AdController2) : (UserInfo3.FastAdConfig?) -> Unit {
    override fun invoke(config: UserInfo3.FastAdConfig?) {
        val timeoutSec = config?.firstAdTimeoutSec ?: 0.0
        if (timeoutSec > 0) {
            adController.loadAdWithTimeout((timeoutSec * 1000).toLong())
        } else {
            adController.loadAd()
        }
    }
}
