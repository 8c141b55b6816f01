/*
 * Runs after an unlock. It records the captured episode in the fragment's unlocked list, tracks
 * the event and tells the play callback that the episode is unlocked; the Int argument is ignored.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaItem
import unnamed.DramaEventTracker2

class CSJDramaPlayFragmentUnlockAction(
	val `fragment`: CSJDramaPlayFragment,
	val `dramaItem`: DramaItem,
	val `current`: Int) : (Int) -> Unit {
	override fun invoke(p1: Int) {
		`fragment`.hasUnLockList.add(`dramaItem`.getEpisode(`current`))
		val localCode: Int? = `dramaItem`.localCode
		// The flag is cleared on the episode at localCode, which can differ from current; nothing
		// is cleared when localCode is null or no episode matches.
		if (localCode != null) {
			val episode: DramaItem.Episode? = `dramaItem`.getEpisode(localCode)
			if (episode != null) {
				episode.locked = false
			}
		}
		DramaEventTracker2.trackActivity3(`dramaItem`, `fragment`.moduleName, `fragment`.moduleOrder, `fragment`.searchKeywords)
		val i: DramaPlayActivity.DramaPlayCallback? = `fragment`.dramaPlayCallBack
		if (i != null) {
			i.onEpisodeUnlocked(`current`)
		}
	}

}
