/*
 * A vertical ScrollView that works as a nested-scrolling parent for a content block and a tab row,
 * both found by id once its layout is inflated. When a nested child scrolls content upward, this
 * view scrolls itself first and takes that distance; once it can move no further, the tabs are
 * marked as pinned. When a child is already at its own top and still has downward scroll left
 * over, this view takes the rest and clears the pinned mark. Pinning is shown only by swapping the
 * tab row's background. Touch interception claims vertical drags that begin above the content
 * block.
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

class HomeNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var scaledTouchSlop = 0

    /**
     * Both views are looked up in onFinishInflate and stay null if the layout lacks them; with no
     * content block, upward nested pre-scroll and touch interception do nothing.
     */
    private var dramaTotalListLl: View? = null
    private var dramaTabLayout: TabLayout? = null

    // tab滚动展示的距离
    private var mTopMargin = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_88)

    /**
     * Reused buffer for getLocationInWindow so no array is made per call; index 1 holds the window
     * y.
     */
    private val tabOutLocation = IntArray(2)

    private var dramaTabLayoutHeight = 0

    init {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private var mScrollingParentHelper: NestedScrollingParentHelper? = null

    private var mDownX = 0
    private var mDownY = 0

    private var isInSameEvent = false

    /**
     * Created on first use; onNestedScrollAccepted and onStopNestedScroll hand their calls to it.
     */
    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    /**
     * Distance left before the block's top reaches the margin line, clamped at 0: with the top at
     * 300 px in the window and a margin of 100 px, this gives 200.
     */
    private fun getTabCanScrollY(): Int {
        return max(getTabTopToWindow() - mTopMargin, 0)
    }

    private fun getTabTopToWindow(): Int {
        return if (dramaTotalListLl != null) {
            dramaTotalListLl!!.getLocationInWindow(tabOutLocation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            tabOutLocation[1]
        } else {
            0
        }
    }

    /**
     * True once the block's top has reached or passed the margin line.
     */
    private fun isTabScrolledTop(): Boolean {
        return dramaTotalListLl != null && getTabTopToWindow() <= mTopMargin
    }

    private var isTabOnTheTop = false

    override fun onNestedPreScroll(
        target: View, dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        // Only upward content scroll (dy > 0) is taken before the child; what this view moves is
        // added to consumed[1] and the child gets the rest.
        if (null == dramaTotalListLl) return
        if (isScrollUp(dy)) {
            val scrollDistance = onNestedScrollInternal(dy, consumed)
            // Zero movement means this view is at its scroll limit. With 10 px left and dy 30, the
            // first call moves 10 and does not pin; the next moves 0 and pins.
            if (scrollDistance <= 0) {
                setTabOnTheTop(true)
            }
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int,
                                dxUnconsumed: Int, dyUnconsumed: Int, type: Int,
                                consumed: IntArray) {
        // Only leftover downward scroll is taken, and only when the target cannot move further
        // toward its top.
        if (isScrollDown(dyUnconsumed)) {
            if (!viewCanScrollDown(target)) {                        // 下滑tab下滑功能
                onNestedScrollInternal(dyUnconsumed, consumed)
                setTabOnTheTop(false)
            }
        }
    }

    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldScrollY = getScrollY()
        scrollBy(0, dy)
        // scrollBy clamps at the bounds, so the real movement is read back from scrollY: at
        // scrollY 50 with dy -80 the view stops at 0 and reports -50.
        val myConsumed = getScrollY() - oldScrollY
        consumed?.let {
            it[1] += myConsumed
        }
        return myConsumed
    }

    private fun setTabOnTheTop(onTheTop: Boolean) {
        // The background changes only when the state flips, not on every scroll event.
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (onTheTop) {
                dramaTabLayout?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLayout?.background = null
            }
        }
    }

    override fun onNestedFling(
        target: View, velocityX: Float, velocityY: Float, consumed: Boolean
    ): Boolean {
        // Returning false here and in onNestedPreFling leaves every fling to the child.
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    /**
     * This older overload has no consumed array and does nothing; the overload above carries the
     * handling.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int,
                                dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }

    /**
     * Every nested scroll start is accepted, whatever its axes or input type.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }

    private fun viewCanScrollDown(view: View): Boolean {
        // A direction of -1 asks whether the content can still move toward its top.
        return view.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    private fun isScrollUp(dy: Int): Boolean {
        // 手指上滑导致内容上滚
        return dy > 0
    }

    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById<TabLayout>(R.id.drama_tab_layout)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var intercept = false
        ev?.let { event ->
            val x = event.x.toInt()
            val y = ev.y.toInt()
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownY = y
                    mDownX = x
                    isInSameEvent = false
                    // The down event is also passed to super so its own gesture state starts.
                    super.onInterceptTouchEvent(event)
                }

                MotionEvent.ACTION_MOVE -> {
                    // Only the first move of a gesture is judged. If it is mostly vertical and its
                    // content-space y (scrollY + y) lies above the block's top, the gesture is
                    // claimed: scrollY 100, y 150 and top 400 give 250 < 400.
                    if (!isInSameEvent) {
                        val diffY = y - mDownY
                        val diffX = x - mDownX
                        if (abs(diffY) > abs(diffX)) {
                            if (dramaTotalListLl != null) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaTotalListLl!!.top

                                if (scrollY + y < dramaTotalListLl!!.top) {
                                    intercept = true
                                }
                            }
                        }
                        isInSameEvent = true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
            }
        }
        return intercept
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Inside apply, measuredHeight is the block's own, so its layout height is set to what it
        // just measured. Writing only on a change avoids asking for layout again on each pass.
        dramaTotalListLl?.apply {
            val lp = layoutParams
            if (lp.height != measuredHeight) {
                lp.height = measuredHeight
                layoutParams = lp
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }
        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
