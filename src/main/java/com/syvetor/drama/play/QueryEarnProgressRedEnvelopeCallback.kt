/*
 * Receives an earn-progress query result and forwards at most one red packet bean to the
 * presenter's view, if a view is attached.
 */
package com.syvetor.drama.play

import unnamed.EarnProgressResult

internal class QueryEarnProgressRedEnvelopeCallback(private val presenter: DramaPlayPresenter) : (EarnProgressResult?) -> Unit {
    override fun invoke(earnProgressResult: EarnProgressResult?) {
        if (earnProgressResult != null) {
            // The progress red packet wins. When both are present, only applyProgressRedpackBean
            // runs. A null result, or one with both fields null, does nothing.
            if (earnProgressResult.progressRedpack != null) {
                presenter.getView()?.applyProgressRedpackBean(earnProgressResult.progressRedpack)
            } else if (earnProgressResult.radarRedpack != null) {
                presenter.getView()?.applyRadarRedpackBean(earnProgressResult.radarRedpack)
            }
        }
    }

}
