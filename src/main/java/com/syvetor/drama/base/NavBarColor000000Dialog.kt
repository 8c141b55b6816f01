/*
 * Animated dialog base whose init paints the window's navigation bar with the color_000000
 * resource.
 */
package com.syvetor.drama.base

import android.content.Context

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R

abstract class NavBarColor000000Dialog : AnimationDialog {
    constructor(context: Context, theme: Int) : super(context, theme)

    override fun init() {
        // Skipped when the dialog has no window.
        window?.run {
            BarUtils.setNavBarColor(this, ContextCompat.getColor(context, R.color.color_000000))
        }
    }
}
