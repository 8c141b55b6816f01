/*
 * Relays an ad's load result to a callback: the loaded controller on success, or null on error.
 * After an error, the presenter preloads an ad from cache on the main thread.
 */
package com.syvetor.drama.play

import unnamed.AdController2
import unnamed.AdListener3
import unnamed.MainThreadRunner

class RefreshAdListener(
    private val callback: (AdController2?) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val ad: AdController2,
) : AdListener3() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        callback.invoke(ad)
    }

    override fun onAdError(p0: String?) {
        super.onAdError(p0)
        callback.invoke(null)
        MainThreadRunner.post {
            refreshPresenter(presenter)
        }
    }

    companion object {
        private fun refreshPresenter(presenter: DramaPlayPresenter) {
            presenter.preloadAdFromCache()
        }
    }
}
