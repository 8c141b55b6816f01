/*
 * Ignores the result string and reports the drama config's currentEpisode as unlocked to the
 * fragment callback, if one is set.
 */
package com.syvetor.drama.play.inner

import unnamed.UserInfo3

/**
 * 回调时将当前集通知外部。
 */
class ResultCallbackNotifier(
    private val fragment: InnerDramaPlayFragment,
    private val drama: UserInfo3.ConfigInfo.DramaConfig
) : (String) -> Unit {
    override fun invoke(result: String) {
        fragment.dramaPlayCallBack?.onEpisodeUnlocked(drama.currentEpisode)
    }
}
