/*
 * Scales ViewPager2 pages by their distance from the centered slot, shrinking them only to 0.9 at
 * one page away and holding 0.9 beyond that. Left pages pivot on their right edge and right pages
 * on their left edge, so shrinking pulls each page toward the centered one.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.viewpager2.widget.ViewPager2

internal class InnerBuyViewPagerTransformerB : ViewPager2.PageTransformer {

    //最小缩放比例
    private val mMinScale = 0.9f

    //默认比例
    private val mDefaultScale = 1f

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width //获取要操作界面的宽度
        // Integer division happens before the conversion, so a page 101 px tall pivots at 50.
        page.pivotY = (page.height / 2).toFloat()
        // Every branch below replaces this centered X pivot; only pivotY keeps the middle.
        page.pivotX = (pageWidth / 2).toFloat()
        if (position < -1) { // [-Infinity,-1)
            // 已经离开屏幕左侧，保持最小缩放
            page.scaleX = mMinScale
            page.scaleY = mMinScale
            page.pivotX = pageWidth.toFloat()
        } else if (position <= 1) { // [-1,1]
            if (position < 0) { // [-1,0)
                // Scale rises linearly from 0.9 at -1 to 1 at 0; position -0.5 gives 0.5 × 0.1 +
                // 0.9 = 0.95.
                val scale: Float = (1 + position) * (mDefaultScale - mMinScale) + mMinScale
                page.scaleX = scale
                page.scaleY = scale
                page.pivotX = pageWidth.toFloat()
            } else { // [0,1]
                // Mirrors the left side, falling from 1 at 0 to 0.9 at 1; position 0.25 gives 0.75
                // × 0.1 + 0.9 = 0.975.
                val scale: Float = (1 - position) * (mDefaultScale - mMinScale) + mMinScale
                page.scaleX = scale
                page.scaleY = scale
                page.pivotX = 0f
            }
        } else { // (1,+Infinity)
            // 已经离开屏幕右侧，保持最小缩放
            page.pivotX = 0f
            page.scaleX = mMinScale
            page.scaleY = mMinScale
        }
    }
}
