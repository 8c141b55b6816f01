/*
 * Whenever it is invoked, it reports the captured episode as unlocked to the fragment's play
 * callback, if one is set, and ignores the string.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.play.DramaPlayActivity

class CSJDramaPlayFragmentCallbackAction(
	val `fragment`: CSJDramaPlayFragment,
	val `current`: Int) : (String) -> Unit {
	override fun invoke(p1: String) {
		val i: DramaPlayActivity.DramaPlayCallback? = `fragment`.dramaPlayCallBack
		if (i != null) {
			i.onEpisodeUnlocked(`current`)
		}
	}

}
