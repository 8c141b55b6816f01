/*
 * Handles the episode chosen for a drama. It tells the play callback that the drama changed,
 * records a tracking event with the fragment's module and search values, and posts
 * PlayStateEvent(1) on the default EventBus. Those steps run even when the episode is null, but
 * the lock handling after them does not. A locked episode goes to onEpisodeLocked twice, once by
 * index and once as the object; an unlocked one goes to onEpisodeUnlocked by index.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserGroupTestManager
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaEventTracker2
import unnamed.DramaWidget
import unnamed.PlayStateEvent

class CSJDramaPlayFragmentResultAction(
	val `fragment`: CSJDramaPlayFragment,
	val `dramaItem`: DramaItem) : (DramaItem.Episode?) -> Unit {
	override fun invoke(p1: DramaItem.Episode?) {
		val i: DramaPlayActivity.DramaPlayCallback? = `fragment`.dramaPlayCallBack
		if (i != null) {
			i.onDramaItemChanged(`dramaItem`)
		}
		DramaEventTracker2.trackActivity3(`dramaItem`, `fragment`.moduleName, `fragment`.moduleOrder, `fragment`.searchKeywords)
		EventBus.getDefault().post(PlayStateEvent(1))
		// On the internal channel, the widget's current index is updated for both locked and
		// unlocked episodes; otherwise it is updated only for unlocked ones.
		if (UserGroupTestManager.Companion.getInstance().isInternalChannel()) {
			if (`p1` != null) {
				val gzDPWidget: DramaWidget? = `fragment`.gzDPWidget
				gzDPWidget?.setCurrentDramaIndex(`p1`.episodeIndex)
				if (`p1`.locked) {
					val dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = `fragment`.dramaPlayCallBack
					dramaPlayCallBack?.onEpisodeLocked(`p1`.episodeIndex)
					dramaPlayCallBack?.onEpisodeLocked(`p1`)
				} else {
					val dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = `fragment`.dramaPlayCallBack
					dramaPlayCallBack?.onEpisodeUnlocked(`p1`.episodeIndex)
				}
			}
		} else if (`p1` != null) {
			if (`p1`.locked) {
				val dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = `fragment`.dramaPlayCallBack
				dramaPlayCallBack?.onEpisodeLocked(`p1`.episodeIndex)
				dramaPlayCallBack?.onEpisodeLocked(`p1`)
			} else {
				val gzDPWidget: DramaWidget? = `fragment`.gzDPWidget
				gzDPWidget?.setCurrentDramaIndex(`p1`.episodeIndex)
				val dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = `fragment`.dramaPlayCallBack
				dramaPlayCallBack?.onEpisodeUnlocked(`p1`.episodeIndex)
			}
		}
	}

}
