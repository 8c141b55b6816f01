/*
 * Invoking it only runs onGo. The location argument is ignored, and the radar view, cache, active
 * flag, close function and balance are kept but not read.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 雷达大红包弹窗点“去领取”：红包飞回并继续后面的流程。
 */
class StartGoRunnable(
    private val onGo: () -> Unit,
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val addBalance: String
) : (IntArray?) -> Unit {
    override fun invoke(location: IntArray?) {
        onGo.invoke()
    }
}
