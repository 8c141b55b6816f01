package com.syvetor.drama.play.inner

/** An episode's play data as the play record's answer gives it: its video address. */
class VideoPlayData {
    @JvmField var videoUrl: String? = null
}
