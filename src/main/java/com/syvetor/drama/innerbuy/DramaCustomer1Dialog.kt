/*
 * A full-screen overlay with two steps. The first panel slides up from below; its button switches
 * to a second panel, whose confirm button only closes the overlay and runs the caller's callback
 * after a three-second countdown. bindActivity stores the host activity and callback and places a
 * routed web fragment into the first panel. show then loads a second routed fragment for the given
 * goods item, resets both panels and animates the first one in. hide animates whichever panel is
 * visible out of view. Entry, show and exit analytics events carry the stored item and drama id.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath

import unnamed.AnalyticsTracker
import unnamed.DimenResolver
import unnamed.StringDecoder
import unnamed.UserInfo3

@SuppressLint("")
class DramaCustomer1Dialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var closeCallback: Runnable? = null
    private var activity: FragmentActivity? = null
    private var dramaItem: UserInfo3.MemberInfo.MemberGoods? = null
    private var dramaId : String? = null

    private val oneVClose: View by lazy { findViewById(R.id.one_v_close) }

    private val viewOneTitle: TextView by lazy { findViewById(R.id.view_one_title) }

    private val viewOneButton: TextView by lazy { findViewById(R.id.view_one_button) }

    private val viewTwoTitle: TextView by lazy { findViewById(R.id.view_two_title) }

    private val viewTwoButton: TextView by lazy { findViewById(R.id.view_two_button) }

    private val twoVClose: View by lazy { findViewById(R.id.two_v_close) }

    private val viewOne: View by lazy { findViewById(R.id.view_one) }

    private val viewTwo: View by lazy { findViewById(R.id.view_two) }

    /**
     * Seconds left before the confirm button on the second panel acts; reset to 3 each time that
     * panel is opened.
     */
    private var countdown = 3

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so countdown ticks
     * run on the UI thread that built the view.
     */
    private val countdownHandler by lazy { Handler() }

    init {
        inflate(context, R.layout.gz_dialog_drama_customer_1, this)
        // Making the overlay clickable lets it consume touches so they don't reach views
        // underneath.
        isClickable = true
        oneVClose.setOnClickListener { onOneCloseClick(it) }
        viewOneButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The second panel opens with its confirm button dimmed to half alpha; updateCountdown
        // restores full alpha only when the count reaches 0.
        viewOneButton.setOnClickListener {
            viewOne.visibility = View.INVISIBLE
            viewTwo.visibility = View.VISIBLE
            AnalyticsTracker.trackPageShow(dramaItem,dramaId)
            countdown = 3
            viewTwoButton.alpha = 0.5f
            updateCountdown()
        }
        viewTwoButton.setOnClickListener {
            // Taps before the countdown ends are ignored. Confirming hides the overlay immediately
            // without animation, so a later hide call returns false.
            if (countdown == 0) {
                visibility = View.INVISIBLE
                closeCallback?.run()
                AnalyticsTracker.trackPageExit(dramaItem, dramaId)
            }
        }
        twoVClose.setOnClickListener { onTwoCloseClick(it) }
        val appName = AppUtils.getAppName()
        viewOneTitle.text = appName + StringDecoder.decode(byteArrayOf(), byteArrayOf())+appName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The overlay stays invisible until show is called.
        visibility = View.INVISIBLE
    }

    private fun onOneCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        hide()
    }

    private fun onTwoCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        hide()
    }

    // Ticks once per second until the confirm button on the second view becomes active
    private fun updateCountdown() {
        if (countdown == 0) {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            viewTwoButton.alpha = 1.0f
        } else {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())+ countdown +StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Clearing pending ticks keeps a reopened second panel from running two chains at
            // once. For example, 3 shows first, then after one-second ticks 2 and 1, and at 0 the
            // button becomes active after about three seconds.
            countdownHandler.removeCallbacksAndMessages(null)
            countdownHandler.postDelayed({
                countdown -= 1
                updateCountdown()
            }, 1000)
        }
    }

    /**
     * This must be called before show, because show needs the stored activity to commit its
     * fragment and set the navigation bar colour; without it both steps are skipped.
     */
    fun bindActivity(activity: FragmentActivity, callback: Runnable) {
        this.closeCallback = callback
        this.activity = activity
        val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.instance.getUserWebPath())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .navigation() as Fragment
        val supportFragmentManager = activity.supportFragmentManager
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state, at the cost of the transaction not being restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.view_one_webView, fragment).commitAllowingStateLoss()
    }

    fun show(item: UserInfo3.MemberInfo.MemberGoods?, dramaId: String) {
        dramaItem = item
        this.dramaId = dramaId
        // A null item skips loading the second panel's fragment, but the overlay is still shown.
        item?.let {
            val fragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.instance.buildWebPath(item.commodityId))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .navigation() as Fragment
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.view_two_webView, fragment)?.commitAllowingStateLoss()
        }
        visibility = View.VISIBLE
        // The first panel starts one dimension resource lower and animates up to 0. The second
        // panel is reset to 0 because hide may have left it shifted down by its own height.
        viewOne.translationY = DimenResolver.resolve(R.dimen.gz_dp_400).toFloat()
        viewOne.visibility = View.VISIBLE
        viewTwo.translationY = 0f
        viewTwo.visibility = View.INVISIBLE
        activity?.let {
            // The navigation bar turns white while the overlay is open; each hide animation sets
            // it back to black when it ends.
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_ffffff))
        }
        // Cancelling and clearing the listener stops an unfinished hide animation from making the
        // overlay invisible right after it is shown again.
        viewOne.animate().cancel()
        viewOne.animate().setListener(null)
        viewOne.animate().translationY(0f).setDuration(300).start()
        AnalyticsTracker.trackPageEntry(dramaItem, this.dramaId)
    }

    /**
     * Returns true when a hide animation was started, and false when the overlay is already hidden
     * or neither panel is visible. The overlay stays VISIBLE until the animation ends, so a
     * repeated call restarts the animation.
     */
    fun hide(): Boolean {
        if (visibility == View.VISIBLE) {
            if (viewTwo.visibility == View.VISIBLE) {
                viewTwo.animate().cancel()
                viewTwo.animate().setListener(null)
                // Sliding down by the panel's own height moves it fully below its resting place.
                viewTwo.animate().translationY(viewTwo.height.toFloat())
                    .setDuration(300).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            // The overlay is hidden only at the end, so the slide-out stays
                            // visible while it runs.
                            visibility = View.INVISIBLE
                            activity?.let {
                                BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                            }
                        }
                    }).start()
                return true
            } else if (viewOne.visibility == View.VISIBLE) {
                viewOne.animate().cancel()
                viewOne.animate().setListener(null)
                viewOne.animate()
                    .translationY(DimenResolver.resolve(R.dimen.gz_dp_400).toFloat())
                    .setDuration(300).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            visibility = View.INVISIBLE
                            activity?.let {
                                BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                            }
                        }
                    }).start()
                return true
            }
        }
        return false
    }
}
