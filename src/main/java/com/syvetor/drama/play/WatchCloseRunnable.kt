/*
 * Closes the radar dialog through the stored function first, then passes the received location and
 * award number to doubleItSuccessRedEnvelopeViewDone. The cache and the active flag are not read.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

/**
 * 大额返利领取成功弹窗（Close）：关掉雷达弹窗，从红包位置播放余额增加动画并刷新计数。
 */
class WatchCloseRunnable(
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val awardNumber: String
) : (IntArray?) -> Unit {
    override fun invoke(location: IntArray?) {
        showRadarRedPacketsDialogCloseFun.invoke()
        radarView.doubleItSuccessRedEnvelopeViewDone(location, awardNumber)
    }
}
