/*
 * Extends RecyclerView by overriding the nested-scrolling calls, the nested-scrolling enabled flag
 * and touch interception. Each override passes its arguments unchanged to the matching
 * RecyclerView method and returns that result, so scrolling works as in the base class.
 * RecyclerView's own scroll handling drives the sequence: startNestedScroll finds a cooperating
 * parent, dispatchNestedPreScroll lets that parent take part of each delta first, and
 * dispatchNestedScroll reports what the list used and what was left over.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.syvetor.drama.R

import unnamed.DimenResolver
import unnamed.StringDecoder

class NestedRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Resolved once, when the view is constructed, from the gz_dp_84 dimension resource.
     */
    private var minTop = DimenResolver.getDimen(R.dimen.gz_dp_84)

    /**
     * Fling calls are forwarded as-is; on the framework side, the pre-fling variant returns true
     * when the parent consumed the whole fling.
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return super.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return super.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * The parent writes what it takes into consumed[0] (x) and consumed[1] (y). For example, with
     * dy = 30 and a parent that takes 20, consumed[1] becomes 20 and the list scrolls only the
     * remaining 10.
     */
    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$dx${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$dy${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$type"
        // consumed may be null, so it is checked before indexing. Because it is read before the
        // super call, it shows the caller's values, not the parent's.
        if (consumed != null) {
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${consumed[0]}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${consumed[1]}"
        }

        val dispatchNestedPreScroll = super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$dispatchNestedPreScroll"
        return dispatchNestedPreScroll
    }

    /**
     * Overload without a type argument; the six-argument version below adds the touch or fling
     * type.
     */
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$dxConsumed${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$dyConsumed${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$dxUnconsumed${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$dyUnconsumed"

        val dispatchNestedScroll = super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$dispatchNestedScroll"
        return dispatchNestedScroll
    }

    override fun isNestedScrollingEnabled(): Boolean {
        val nestedScrollingEnabled = super.isNestedScrollingEnabled()
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$nestedScrollingEnabled"
        return nestedScrollingEnabled
    }

    /**
     * The super result is computed first, even when ev is null. Only DOWN, UP and MOVE are
     * matched; other actions such as CANCEL fall through. A true result makes the list take the
     * gesture from its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val onInterceptTouchEvent = super.onInterceptTouchEvent(ev)

        ev?.let {
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$onInterceptTouchEvent"
                }
                MotionEvent.ACTION_UP -> {
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$onInterceptTouchEvent"
                }
                MotionEvent.ACTION_MOVE -> {
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$onInterceptTouchEvent"

                }
            }
        }

        return onInterceptTouchEvent
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$enabled"
        super.setNestedScrollingEnabled(enabled)
    }

    /**
     * axes is a bit mask such as SCROLL_AXIS_VERTICAL. The result is true only when an ancestor
     * agreed to take part in the nested scroll.
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        val startNestedScroll = super.startNestedScroll(axes, type)
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$axes${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$type${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$startNestedScroll"
        return startNestedScroll
    }

    /**
     * type distinguishes touch scrolling from fling (non-touch) scrolling. For example, if a drag
     * of dy = 50 reaches the list end after 30, then dyConsumed = 30 and dyUnconsumed = 20 go to
     * the parent.
     */
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int): Boolean {
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$dxConsumed${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$dyConsumed${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$dxUnconsumed${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$dyUnconsumed${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$type"
        val dispatchNestedScroll = super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$dispatchNestedScroll"
        return dispatchNestedScroll
    }
}
