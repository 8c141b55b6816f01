/*
 * Reacts to the cpm info string delivered after a KP ad by asking the activity's presenter to add
 * a movie ticket for the unlocked episode, tagged as a splash ad source.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import unnamed.DramaItem
import unnamed.StringDecoder

class WatchKpUnlockCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val unLockEpisode: DramaItem.Episode
) : (String) -> Unit {
    override fun invoke(cpmInfo: String) {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val getadss = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + cpmInfo
        // Both the drama's current number and the episode's index are passed. The outcome
        // continues in a new WatchVideoUnlockCallback on the same activity.
        activity.presenter.addMovieTicket5(
            dramaItem,
            dramaItem.currentNo,
            unLockEpisode.episodeIndex,
            cpmInfo,
            AInfoAdSourceType.SPLASH.type,
            WatchVideoUnlockCallback(activity)
        )
    }
}
