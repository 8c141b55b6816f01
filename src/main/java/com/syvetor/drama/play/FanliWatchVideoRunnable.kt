/*
 * Calls startWatchVideo on the radar view when invoked; the stored balance string is not read.
 */
package com.syvetor.drama.play

/**
 * 返利翻倍弹窗点看视频：去看激励视频领返利。
 */
class FanliWatchVideoRunnable(private val radarView: RadarRedPacketsView, private val addBalance: String) : () -> Unit {
    override fun invoke() {
        radarView.startWatchVideo()
    }
}
