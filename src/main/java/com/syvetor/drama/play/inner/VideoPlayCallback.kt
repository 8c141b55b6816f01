package com.syvetor.drama.play.inner

/** The play record's answer for the own player: the episode's play data. */
interface VideoPlayCallback {
    fun onResponse(response: Array<VideoPlayData>)
}
