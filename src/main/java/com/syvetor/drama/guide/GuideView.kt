/*
 * Draws a dim mask over its whole area and erases a rounded hole where a target view sits. show
 * converts the target's window position into this view's coordinates and stores it in holeRect and
 * radius, which onDraw paints and onTouchEvent tests on each finger lift.
 */
package com.syvetor.drama.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import unnamed.DramaHolderBuiDoneEvent

/**
 * The new-user guide: a dim mask over the screen with a clear hole around the target view. A tap in the
 * hole tells the listener "look more" (true), a tap elsewhere false.
 */
class GuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnMaskClickListener {
        fun onMaskClick(isLookMore: Boolean)
    }

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = MASK_COLOR }
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // CLEAR makes the pixels it covers transparent, so the rounded rect drawn with it erases
        // the mask drawn just before it.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val holeRect = RectF()
    private var radius = 0f
    private var target: DramaHolderBuiDoneEvent? = null
    private var listener: OnMaskClickListener? = null

    init {
        // A software layer lets CLEAR erase only this view's mask pixels, so the screen beneath
        // shows through the hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        visibility = GONE
        isClickable = true
    }

    fun setGuideTarget(target: DramaHolderBuiDoneEvent?) {
        this.target = target
    }

    fun setOnMaskClickListener(listener: OnMaskClickListener?) {
        this.listener = listener
    }

    /** Shows the mask with the hole where the target view stands now. */
    fun show() {
        val targetView = target?.targetView
        // With no target or no targetView the hole stays empty, so the whole area is masked and
        // every tap reports false.
        holeRect.setEmpty()
        if (targetView != null) {
            val targetLocation = IntArray(2)
            val selfLocation = IntArray(2)
            targetView.getLocationInWindow(targetLocation)
            getLocationInWindow(selfLocation)
            // Example: a target at window (100, 400) and this view at (0, 80) give a hole at local
            // (100, 320), which matches the event coordinates.
            val left = (targetLocation[0] - selfLocation[0]).toFloat()
            val top = (targetLocation[1] - selfLocation[1]).toFloat()
            holeRect.set(left, top, left + targetView.width, top + targetView.height)
            radius = (target?.radius ?: 0).toFloat()
        }
        visibility = VISIBLE
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        if (!holeRect.isEmpty) {
            canvas.drawRoundRect(holeRect, radius, radius, holePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            // Only the finger lift reports. Returning true consumes every event, so nothing under
            // the mask gets touches.
            listener?.onMaskClick(holeRect.contains(event.x, event.y))
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private companion object {
        const val MASK_COLOR = 0xB3000000.toInt()
    }
}
