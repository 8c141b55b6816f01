/*
 * Each invocation sets the radar view's red pocket image to the big red pocket drawable.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

/**
 * 雷达红包开场动画结束：红包图标换回大红包。
 */
class StartRadarFallbackAction(private val radarView: RadarRedPacketsView) : () -> Unit {
    override fun invoke() {
        radarView.redPocketImage.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
    }
}
