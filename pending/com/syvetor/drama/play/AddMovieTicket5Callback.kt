package com.syvetor.drama.play

import kotlin.Unit
import unnamed.Drama

class AddMovieTicket5Callback(
    private val dramaItem: Drama,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int,
) : (String) -> Unit {
    override fun invoke(error: String) {
        val ep = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(false)
        presenter.view?.addMovieTicketError(error, current, ep)
    }
}
