/*
 * Handles a failed ticket unlock: it looks up the episode at unLockCurrent, reports false to the
 * caller's callback, then passes the error, current and episode to the view if one is attached.
 */
package com.syvetor.drama.play

import kotlin.Unit
import unnamed.DramaItem

class AddMovieTicket5Callback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int,
) : (String) -> Unit {
    override fun invoke(error: String) {
        val ep = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(false)
        presenter.getView()?.addMovieTicketError(error, current, ep)
    }
}
