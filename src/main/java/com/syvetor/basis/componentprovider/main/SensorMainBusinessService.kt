package com.syvetor.basis.componentprovider.main

import unnamed.AdBaseController

/**
 * The base of the app's main business service: the foreground/background refresh hooks every app
 * shares (nothing to refresh unless an app overrides them) and the return page shown after a long
 * background unless the app skips it.
 */
abstract class SensorMainBusinessService : IMainBusinessService {

    override fun onAppForeground() {
    }

    override fun refreshOnForeground() {
    }

    override fun refreshOnBackground() {
    }

    override fun shouldSkipReturnPage(): Boolean = false

    override fun onAdShown(controller: AdBaseController?) {
    }

    override fun onAdClosed(controller: AdBaseController?) {
    }
}
