package com.syvetor.drama.play.inner

/** When an episode counts as watched: the configured share [percent] (in 1/10000) and the seconds of it already watched. */
class ViewFinishEpisode(@JvmField val percent: Int, @JvmField val contentPlayDuration: Int)
