/*
 * When the animation ends, sets the view's balance text to the stored result string;
 * successBalanceAdd is kept but not read.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 进度红包领奖后余额滚动动画结束：余额显示为最终值。
 */
class ShowResultAnimatorListener(
    private val result: String,
    private val successBalanceAdd: String,
    private val view: DoubleItRedEnvelopeView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.tvBalanceNum.text = result
    }
}
