/*
 * Handles a failed award request: unless quiet, the view is told of failure with no award, and the
 * message is not read.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

internal class DramaMainPresenterReceiveAward2(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter
) : (String) -> Unit {

    override fun invoke(message: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!quiet) {
            presenter.view?.receiveAward(false, null)
        }
    }
}
