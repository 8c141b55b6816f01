/*
 * Calls resumeRadar on the radar view when invoked; the stored balance string is not read.
 */
package com.syvetor.drama.play

/**
 * 返利翻倍弹窗点关闭：雷达继续转。
 */
class FanliCloseRunnable(private val radarView: RadarRedPacketsView, private val addBalance: String) : () -> Unit {
    override fun invoke() {
        radarView.resumeRadar()
    }
}
