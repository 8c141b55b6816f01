package com.syvetor.drama.play

import unnamed.DramaItem

/** Once the caches are fresh, checks whether a movie ticket unlocks the locked [episode] (else the unlock dialog offers it). */
internal class ShowAdIfNeededCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : (Boolean) -> Unit {
    override fun invoke(refreshed: Boolean) {
        activity.checkUseMovieTicket(episode)
    }
}
