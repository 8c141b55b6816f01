package com.syvetor.drama.play

import unnamed.DramaItem

/** Once the caches are fresh, offers the unlock of the locked [episode] (the unlock dialog with its ad) as when no movie ticket is left. */
internal class ShowAdIfNeededCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : (Boolean) -> Unit {
    override fun invoke(refreshed: Boolean) {
        activity.canNotUserMovieTicket(episode)
    }
}
