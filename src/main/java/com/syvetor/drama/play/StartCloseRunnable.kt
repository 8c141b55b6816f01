/*
 * Invoking it only runs onClose. The location argument is ignored, and the radar view, close
 * function, balance, cache and active flag are kept but not read.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 雷达大红包弹窗点关闭：红包飞回。
 */
class StartCloseRunnable(
    private val onClose: () -> Unit,
    private val radarView: RadarRedPacketsView,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean
) : (IntArray?) -> Unit {
    override fun invoke(location: IntArray?) {
        onClose.invoke()
    }
}
