/*
 * A ScrollView that acts as nested-scrolling parent for the list container found in
 * onFinishInflate, and stretches that container to its own measured height. When the finger moves
 * up, the parent scrolls itself before the child, and sets the tab strip's pinned background once
 * it can scroll no further. When the finger moves down, it takes back only the distance the child
 * could not use at its top, and clears that background. The three view references are null until
 * inflation finishes, so every step on them is then skipped.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R
import kotlin.math.abs
import kotlin.math.max
import unnamed.DimenResolver
import unnamed.StringDecoder

class HomeNestedScrollViewB @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Created lazily on first use by getScrollingParentHelper and kept for the view's lifetime.
     */
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null

    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    /**
     * Pixel threshold: the list container counts as reaching the top once its window y falls to
     * this value or below.
     */
    private var mTopMargin = DimenResolver.dimenToPx(R.dimen.gz_dp_88)
    private var scaledTouchSlop = 0

    init {
        val configuration: ViewConfiguration = ViewConfiguration.get(context)
        scaledTouchSlop = configuration.scaledTouchSlop
    }

    private var dramaTotalListLl: View? = null
    private var dramaTabLayout: TabLayout? = null
    private var dramaTabLl: View? = null
    private var dramaTabLayoutHeight = 0

    /**
     * Reused buffer for getLocationInWindow; index 1 holds the y coordinate.
     */
    private val tabOutLocation = intArrayOf(0, 0)
    private var isTabOnTheTop: Boolean = false

    /**
     * Distance left before the list reaches the margin, floored at zero: a window top of 500 with
     * a margin of 264 gives 236, and a top of 200 gives 0.
     */
    private fun getTabCanScrollY(): Int {
        return max(getTabTopToWindow() - mTopMargin, 0)
    }

    private fun getTabTopToWindow(): Int {
        dramaTotalListLl?.let {
            it.getLocationInWindow(tabOutLocation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            return tabOutLocation[1]
        }
        return 0
    }

    private fun isTabScrolledTop(): Boolean {
        return dramaTotalListLl != null && getTabTopToWindow() <= mTopMargin
    }

    /**
     * ScrollView.scrollBy clamps to the scroll range, so the real change is measured from scrollY:
     * at scrollY 100 with a maximum of 150 and dy 80, it moves 50, returns 50 and adds 50 to
     * consumed[1].
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldScrollY = scrollY
        scrollBy(0, dy)
        val myConsumed = scrollY - oldScrollY
        if (consumed != null) {
            consumed[1] += myConsumed
        }
        return myConsumed
    }

    private var isInSameEvent = false
    private var mDownX = 0
    private var mDownY = 0
    /**
     * Never intercepts on DOWN; super still sees it so ScrollView keeps its drag state.
     * isInSameEvent makes only the first MOVE after DOWN decide.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return false
        var intercept = false
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = x
                mDownY = y
                isInSameEvent = false
                super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                when {
                    isInSameEvent -> {}
                    else -> {
                        val dy = y - mDownY
                        val dx = x - mDownX
                        // Only the first move of a gesture decides: intercept vertical drags that start above the list
                        if (abs(dy) > abs(dx)) {
                            dramaTotalListLl?.let {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        scrollY + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.top
                                // Compares in content coordinates: at scrollY 200, a touch at y
                                // 150 lies at 350, so a list whose top is 600 makes this true.
                                intercept = y + scrollY < it.top
                            }
                        }
                        isInSameEvent = true
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                isInSameEvent = false
            }
        }
        return intercept
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }

    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    /**
     * Despite the name, direction 1 asks whether the target can still show content further down.
     */
    private fun viewCanScrollUp(target: View): Boolean {
        return target.canScrollVertically(1)
    }

    private fun viewCanScrollDown(target: View): Boolean {
        return target.canScrollVertically(-1)
    }

    /**
     * Accepts every nested scroll, whatever the axes or type.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }


    /**
     * Negative dyUnconsumed is the part of a downward finger move the child could not use because
     * it already shows its first item; the parent scrolls back by that amount and drops the pinned
     * tab look.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    /**
     * Upward moves go to the parent first, and the child gets only the rest: with 30 px of range
     * left and dy 50, the parent takes 30 and the child 20. The next event consumes 0, which marks
     * the tab as on top.
     */
    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        dramaTotalListLl?.let {
            if (!isScrollUp(dy)) return
            if (onNestedScrollInternal(dy, consumed) <= 0) {
                setTabOnTheTop(true)
            }
        }
    }

    /**
     * Flings are left to the child and not consumed here.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    /**
     * Does nothing; leftover distance is handled only by the overload that also receives consumed.
     */
    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int
    ) {
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.let {
            val lp = it.layoutParams
            // Resizing only on a mismatch keeps the layout request from repeating every measure
            // pass. A 1920 px viewport gives the list container a 1920 px height.
            if (lp.height != measuredHeight) {
                lp.height = measuredHeight
                it.layoutParams = lp
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }
        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun setTabOnTheTop(isTabOnTheTop: Boolean) {
        // Repeated scroll events with the same state return here, so the background is replaced
        // only on a real change.
        if (this.isTabOnTheTop == isTabOnTheTop) {
            return
        }
        this.isTabOnTheTop = isTabOnTheTop
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.isTabOnTheTop
        if (isTabOnTheTop) {
            dramaTabLl?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
        } else {
            dramaTabLl?.setBackground(null)
        }
    }

}
