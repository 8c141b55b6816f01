package com.syvetor.drama.play.csj

import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaItem
import unnamed.DramaPlayEventTracker

class CSJDramaPlayFragmentUnlockAction(
	val `fragment`: CSJDramaPlayFragment,
	val `dramaItem`: DramaItem,
	val `current`: Int) : (Int) -> Unit {
	override fun invoke(p1: Int) {
		`fragment`.hasUnLockList.add(`dramaItem`.getEpisode(`current`))
		val localCode: Int? = `dramaItem`.localCode
		if (localCode != null) {
			val episode: DramaItem.Episode? = `dramaItem`.getEpisode(localCode)
			if (episode != null) {
				episode.locked = false
			}
		}
		DramaPlayEventTracker.trackEpisodeUnlocked(`dramaItem`, `fragment`.moduleName, `fragment`.moduleOrder, `fragment`.searchKeywords)
		val i: DramaPlayActivity.IDramaPlayCallBack? = `fragment`.dramaPlayCallBack
		if (i != null) {
			i.onEpisodeChanged(`current`)
		}
	}

}
