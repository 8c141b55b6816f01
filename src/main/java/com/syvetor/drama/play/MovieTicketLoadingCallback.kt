/*
 * Handles the result of a movie-ticket unlock request: on success it hides the activity's loading
 * view, otherwise it shows a self-hiding loading message.
 */
package com.syvetor.drama.play

import unnamed.StringDecoder

class MovieTicketLoadingCallback(private val activity: DramaPlayActivity) :
    (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            activity.hideLoading()
        } else {
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
