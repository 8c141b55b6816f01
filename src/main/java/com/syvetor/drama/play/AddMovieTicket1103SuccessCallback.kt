/*
 * Handles a successful ticket add: it fills in the bean's tag and drama, reports true to the
 * caller, then passes the bean and the episode at unLockCurrent to the view.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

class AddMovieTicket1103SuccessCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val callback: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<MovieTicketBalanceBean, Unit> {
    override fun invoke(bean: MovieTicketBalanceBean) {
        val encoded = byteArrayOf()
        val key = byteArrayOf()
        // The tag comes from StringDecoder applied to these two arrays, and is set before the view
        // sees the bean.
        bean.tag = StringDecoder.decode(encoded, key)
        bean.drama = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)
        // The caller is told before the view call, so it learns the outcome even when no view is
        // attached.
        callback(true)
        presenter.getView()?.addMovieTicketSuccess(bean, current, episode)
    }
}
