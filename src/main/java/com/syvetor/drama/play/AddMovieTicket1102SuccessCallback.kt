/*
 * Handles a successful ticket add: it links the drama to the returned bean, reports true to the
 * caller, then shows the bean and its episode.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean

class AddMovieTicket1102SuccessCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val callback: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<MovieTicketBalanceBean, Unit> {
    override fun invoke(bean: MovieTicketBalanceBean) {
        // The drama is set before the view receives the bean, so the view can read it.
        bean.drama = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)
        callback(true)
        presenter.getView()?.addMovieTicketSuccess(bean, current, episode)
    }
}
