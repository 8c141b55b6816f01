package com.syvetor.drama.play.inner

/** The play record for the own player failed or answered no play data. */
interface VideoPlayFailCallback {
    fun onFail(response: Array<VideoPlayData>)
}
