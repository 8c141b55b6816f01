package com.syvetor.drama.play

import unnamed.DramaItem

/** Once the caches are fresh again (after the membership page or a play-page request), checks again whether a movie ticket unlocks [episode]. */
internal class CanNotUserMovieTicketInnerBuyDone(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : (Boolean) -> Unit {
    override fun invoke(refreshed: Boolean) {
        activity.checkUseMovieTicket(episode)
    }
}
