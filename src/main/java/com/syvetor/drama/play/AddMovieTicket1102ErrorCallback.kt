/*
 * Handles a failed ticket add: it reports false to the caller, then shows the error message with
 * the episode at unLockCurrent on the view.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class AddMovieTicket1102ErrorCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val callback: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<String, Unit> {
    override fun invoke(errorMsg: String) {
        val episode = dramaItem.getEpisode(unLockCurrent)
        callback(false)
        // Nothing is shown when the presenter has no view attached.
        presenter.getView()?.addMovieTicketError(errorMsg, current, episode)
    }
}
