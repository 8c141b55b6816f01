/*
 * Frame layout that decides, per gesture, whether to take touch events from its children.
 * ACTION_DOWN clears horizontalSwipe and records the start point. Each ACTION_MOVE classifies only
 * the step since the previous event, so horizontalSwipe reflects the latest move. ACTION_UP
 * measures the whole travel from the down point: a tap runs tapAction and is intercepted, and a
 * mostly horizontal gesture is intercepted. A mostly vertical gesture is left to the children when
 * it exceeds a quarter of the height; otherwise horizontalSwipe decides. Horizontal distance
 * counts at half weight throughout.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.abs
import unnamed.StringDecoder

class CsjPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * System touch slop in pixels, compared against the weighted distances below.
     */
    private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Starts at a quarter of the screen height; after each layout it becomes a quarter of this
     * view's height.
     */
    private var quarterScreenHeight = ScreenUtils.getScreenHeight() / 4

    //标记当前连续滑动是否是水平滑动
    private var horizontalSwipe = false

    /**
     * Runs on ACTION_UP for taps and tiny movements; a null action still intercepts.
     */
    var tapAction: Runnable? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        //ACTION_DOWN : horizontalSwipe置false，记录按下位置
        //ACTION_MOVE : 按与上次位置的位移（水平位移按0.5倍计）更新horizontalSwipe，不拦截
        //ACTION_UP   : 位移未超过touchSlop视为点击，执行tapAction并拦截；
        //              纵向位移为主时，超过1/4高度不拦截，否则按horizontalSwipe决定；水平位移为主时拦截
        if (ev == null) {
            // A null event is never intercepted.
            return false
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                horizontalSwipe = false;
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The down point stays fixed for the ACTION_UP totals, while lastX and lastY
                // advance with every move.
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - lastX
                val dy = ev.y - lastY
                // Halving makes horizontal movement need twice the pixels; with touchSlop 8, a
                // step must exceed 16 px horizontally to pass the slop.
                val absDX = abs(dx) * 0.5f
                val absDY = abs(dy) * 1.0f
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDY
                // Updated before classifying, so the next move measures only its own step.
                lastX = ev.x
                lastY = ev.y

                // A step within the slop on both axes counts as not horizontal, so slow drags keep
                // resetting the flag.
                if (!(absDX > touchSlop) && !(absDY > touchSlop)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    horizontalSwipe = false
                } else if (absDY > 5*absDX ) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Strongly vertical step: with touchSlop 8, absDX 2 and absDY 12 gives 12 >
                    // 10, so false.
                    horizontalSwipe = false
                } else if (absDY < 3*absDX) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // absDX 10 and absDY 25 gives 25 < 30, so true.
                    horizontalSwipe = true;
                } else if (absDY < absDX) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    horizontalSwipe = true
                } else if (absDX < touchSlop) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Remaining steps lie between three and five times; with touchSlop 8, absDX 4
                    // and absDY 16 ends here as false.
                    horizontalSwipe = false
                } else if (absDX > touchSlop*1.5f) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // absDX 13 and absDY 50 passes 13 > 12, so true.
                    horizontalSwipe = true
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    horizontalSwipe = false
                }
            }
            MotionEvent.ACTION_UP -> {
                // Total displacement from ACTION_DOWN, not from the last move.
                val dx = ev.x - downX
                val dy = ev.y - downY
                val absDX = abs(dx) * 0.5f
                val absDY = abs(dy) * 1.0f
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDY
                // Beyond the slop on either weighted axis means a swipe, not a tap.
                if (absDX > touchSlop || absDY > touchSlop) {
                    if (absDY > absDX) {
                        //纵向位移超过1/4高度时不拦截
                        if (absDY > quarterScreenHeight) {
                            // A long vertical swipe stays with the children.
                            return false;
                        }
                        // A shorter vertical swipe is intercepted only if the last move was
                        // classified as horizontal.
                        return horizontalSwipe
                    } else {
                        //水平拦截
                        return true
                    }
                }
                //点击或微移
                tapAction?.run()
                // Intercepting here lets the Android framework send ACTION_CANCEL to the child
                // that was handling the touch.
                return true
            }
        }

        // ACTION_CANCEL and other actions are never intercepted.
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Uses this view's height rather than the screen height.
        quarterScreenHeight = height / 4
    }

    /**
     * Written in ACTION_DOWN and read in ACTION_UP.
     */
    private var downX = 0f
    private var downY = 0f
}
