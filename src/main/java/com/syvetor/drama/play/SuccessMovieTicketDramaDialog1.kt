/*
 * Shows a non-cancelable reward dialog whose visible block of ticket, balance and exp views
 * depends on the config's isOver and remainAmount flags and on the operate mode from
 * OperateModeUtil. init looks up the views, wires the go and close buttons and picks icon
 * drawables and margins by mode; onStart sizes the title, then, once the balance info and mode
 * callbacks both return, shows one of four view sets and fills in the numbers. Clicking either
 * button stores a callback and dismisses. callDismiss then reads which groups are visible,
 * captures the window rects of the icons and passes them to the stored callback before running the
 * base dismissal.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.BaseAnimationDialog
import unnamed.DimenResolver
import unnamed.MathUtils
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * Each mode check compares against 4 and 5 only: either value selects the alternate drawables,
 * title and layout, and any other value selects the default ones.
 */
class SuccessMovieTicketDramaDialog1(activity: Activity): BaseAnimationDialog(activity) {
    /**
     * Kotlin lazy keeps the first lookup result, null included, for the dialog's lifetime, so the
     * first read of each group decides whether it is ever found.
     */
    private val ticketGroup: Group? by lazy {
        findViewById<Group>(R.id.g_tickect)
    }
    private val expBalanceGroup: Group? by lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }
    private val expGroup: Group? by lazy {
        findViewById<Group>(R.id.g_exp)
    }
    private val balanceGroup: Group? by lazy {
        findViewById<Group>(R.id.g_tickect_balance)
    }
    /**
     * Views found in init; every use is null-safe, so an id absent from the layout just skips that
     * view's updates.
     */
    private var successOverTitle: ImageView? = null
    private var title: ImageView? = null
    private var container: ViewGroup? = null
    private var moveTicketIcon: ImageView? = null
    private var moveTicketIcon2: ImageView? = null
    private var redPocketIcon: ImageView? = null
    private var ticketNum: TextView? = null
    private var ticketNum2: TextView? = null
    private var ticketTitle2: TextView? = null
    private var tickectDesc2: TextView? = null
    private var expNum2: TextView? = null
    private var expUnit2: TextView? = null
    private var expNum: TextView? = null
    private var expUnit: TextView? = null
    private var balanceNum: TextView? = null
    private var balanceUnit: TextView? = null
    private var ticketTitle: TextView? = null
    private var ticketDesc: TextView? = null
    private var balanceDesc: TextView? = null
    private var goButton: TextView? = null
    /**
     * Stays null until a button click assigns it; callDismiss invokes it with ?. so a null value
     * sends no rects.
     */
    private var dismissCallback2: TwoArgCallback<in IntArray?, in IntArray?, Unit>? = null
    /**
     * Rects as [x, y, width, height] in window coordinates, filled only by callDismiss and null
     * when the view has no size.
     */
    private var moveTicketRect: IntArray? = null
    private var redPocketRect: IntArray? = null
    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog
    }
    override fun init() {
        super.init()
        // Back press and outside touches do not close the dialog; the go and close listeners below
        // are the exits set up here.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        title = findViewById(R.id.iv_title)
        moveTicketIcon = findViewById(R.id.iv_move_tickect)
        moveTicketIcon2 = findViewById(R.id.iv_move_tickect2)
        redPocketIcon = findViewById(R.id.iv_red_pocket)
        ticketNum = findViewById(R.id.tv_tickect_num)
        ticketNum2 = findViewById(R.id.tv_tickect_num2)
        ticketTitle2 = findViewById<TextView>(R.id.tv_tickect_title2)
        // Titles, descriptions, units and the button label come from StringDecoder.decode rather
        // than string resources.
        ticketTitle2?.text=(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tickectDesc2 = findViewById<TextView>(R.id.tv_tickect_desc2)
        tickectDesc2?.text=(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        expNum = findViewById(R.id.tv_exp_num)
        expUnit= findViewById<TextView>(R.id.tv_exp_unit)
        expUnit?.text=(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        expUnit2 = findViewById(R.id.tv_exp_unit2)
        expUnit2?.text=(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        expNum2 = findViewById(R.id.tv_exp_num2)
        balanceNum = findViewById(R.id.tv_balance_num)
        balanceUnit = findViewById<TextView>(R.id.tv_balance_unit)
        balanceUnit?.text=(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        balanceDesc = findViewById(R.id.tv_balance_desc)
        ticketDesc = findViewById<TextView>(R.id.tv_tickect_desc)
        ticketDesc?.text=(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ticketTitle = findViewById<TextView>(R.id.tv_tickect_title)
        ticketTitle?.text=(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        goButton = findViewById<TextView>(R.id.iv_go)
        goButton?.text=(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        goButton?.setOnClickListener {
            onGoClick(it)
        }

        val closeButton = findViewById<View>(R.id.iv_close)
        closeButton?.setOnClickListener {
            onCloseClick(it)
        }
        // For mode 4 or 5, moveTicketIcon gets the red-pocket drawable and redPocketIcon and
        // moveTicketIcon2 get the exp drawable, with 100dp top margins; any other mode uses the
        // ticket and red-pocket drawables with 88dp margins.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (mode == 4 || mode == 5) {
                moveTicketIcon2?.setImageResource(R.drawable.hh_drama_detail_exp)
                redPocketIcon?.setImageResource(R.drawable.hh_drama_detail_exp)
                moveTicketIcon?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                (moveTicketIcon?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                    DimenResolver.getDimen(R.dimen.gz_dp_100)
                (redPocketIcon?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                    DimenResolver.getDimen(R.dimen.gz_dp_100)
            } else {
                moveTicketIcon2?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                moveTicketIcon?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                redPocketIcon?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                (moveTicketIcon?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                    DimenResolver.getDimen(R.dimen.gz_dp_88)
                (redPocketIcon?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                    DimenResolver.getDimen(R.dimen.gz_dp_88)
            }
        }
    }
    /**
     * Rect capture depends on the visibilities that onStart sets, so it only finds the icons once
     * those callbacks have run.
     */
    override fun callDismiss() {

        // The balance block (default modes) and the exp-balance block (mode 4 or 5) both show
        // moveTicketIcon and redPocketIcon, so both rects are captured for either block.
        if (balanceGroup?.visibility == View.VISIBLE||expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketIcon?.let {
                moveTicketRect = getViewRect(it)
            }
            redPocketIcon?.let {
                redPocketRect = getViewRect(it)
            }
        }
       // Runs after the block above, so when expBalanceGroup is visible both checks pass and
       // moveTicketIcon2's rect replaces moveTicketIcon's in moveTicketRect.
       if(expBalanceGroup?.visibility == View.VISIBLE||expGroup?.visibility == View.VISIBLE){
           moveTicketIcon2?.let {
               moveTicketRect = getViewRect(it)
           }
       }
        // The argument order swaps for mode 4 or 5, matching init, which in those modes gives
        // moveTicketIcon the red-pocket drawable and redPocketIcon the exp drawable.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (mode == 4 || mode == 5) {
                dismissCallback2?.invoke(redPocketRect, moveTicketRect)
            } else {
                dismissCallback2?.invoke(moveTicketRect,redPocketRect)
            }
            // The base dismissal runs inside the mode callback, after the stored callback, so the
            // rects are taken while the views are still attached.
            super.callDismiss()
        }
    }
    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // With no config, onStart does nothing beyond the base call.
        config?.let { it ->
            if (it.isOver) {
                // Finished state: a fixed 175x40dp title image, the over-title shown and the
                // button relabelled.
                title?.let {
                    it.layoutParams.width = DimenResolver.getDimen(R.dimen.gz_dp_175)
                    it.layoutParams.height = DimenResolver.getDimen(R.dimen.gz_dp_40)
                    // Changing layoutParams fields in place has no visible effect until
                    // requestLayout runs.
                    it.requestLayout()
                }
                title?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                goButton?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitle?.visibility = View.VISIBLE
            } else {
                // Not finished: height is 40dp in both modes, and width is 205dp for mode 4 or 5
                // or 142dp otherwise, each with its own title drawable.
                OperateModeUtil.getInstance().getOperateMode { mode ->
                    title?.let {
                        it.layoutParams.height = DimenResolver.getDimen(R.dimen.gz_dp_40)
                        if (mode == 4 || mode == 5) {
                            it.layoutParams.width = DimenResolver.getDimen(R.dimen.gz_dp_205)
                            title?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                        } else {
                            it.layoutParams.width = DimenResolver.getDimen(R.dimen.gz_dp_142)
                            title?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                        }
                        it.requestLayout()
                    }
                }
                goButton?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // INVISIBLE keeps the over-title's space in the layout, so the rest of the dialog
                // does not move between the two states.
                successOverTitle?.visibility = View.INVISIBLE
            }
            // The views change only after both the balance info and the mode callbacks return;
            // inside, it still refers to config, since the inner lambdas name their parameters.
            DataCenter.getInstance().getBalanceInfo { balanceInfo ->
                OperateModeUtil.getInstance().getOperateMode { mode ->
                    if (mode != 4 && mode != 5) {
                        // Default modes: remainAmount of zero or less shows only the ticket block
                        // (ticketGroup, moveTicketIcon2 and its number, title and description);
                        // any positive amount shows the balance block with both icons instead.
                        if (it.remainAmount <= 0) {
                            balanceGroup?.visibility = View.INVISIBLE
                            moveTicketIcon?.visibility = View.INVISIBLE
                            redPocketIcon?.visibility = View.INVISIBLE
                            balanceNum?.visibility = View.INVISIBLE
                            balanceUnit?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            ticketDesc?.visibility = View.INVISIBLE
                            //exp
                            expBalanceGroup?.visibility=View.INVISIBLE
                            expUnit?.visibility=View.INVISIBLE
                            expNum?.visibility=View.INVISIBLE
                            //over exp
                            expGroup?.visibility=View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE
                            // Each view is set alongside its group, so every view listed here ends
                            // in the stated visibility whichever ids each Group references.
                            ticketGroup?.visibility=View.VISIBLE
                            moveTicketIcon2?.visibility=View.VISIBLE
                            ticketNum2?.visibility=View.VISIBLE
                            ticketTitle2?.visibility=View.VISIBLE
                            tickectDesc2?.visibility=View.VISIBLE
                        } else {
                            //over ticket
                            ticketGroup?.visibility=View.INVISIBLE
                            moveTicketIcon2?.visibility=View.INVISIBLE
                            ticketNum2?.visibility=View.INVISIBLE
                            ticketTitle2?.visibility=View.INVISIBLE
                            tickectDesc2?.visibility=View.INVISIBLE
                            //over exp
                            expGroup?.visibility=View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE
                            //exp
                            expBalanceGroup?.visibility=View.INVISIBLE
                            expUnit?.visibility=View.INVISIBLE
                            expNum?.visibility=View.INVISIBLE
                            balanceGroup?.visibility = View.VISIBLE
                            moveTicketIcon?.visibility = View.VISIBLE
                            redPocketIcon?.visibility = View.VISIBLE
                            balanceNum?.visibility = View.VISIBLE
                            balanceUnit?.visibility = View.VISIBLE
                            ticketTitle?.visibility = View.VISIBLE
                            ticketNum?.visibility = View.VISIBLE
                            balanceDesc?.visibility = View.VISIBLE
                            ticketDesc?.visibility = View.VISIBLE
                        }
                        // Both ticket numbers are filled because either block may be the one
                        // shown; balanceNum gets a plus sign, e.g. balanceAdd 5 shows +5.
                        ticketNum?.text = "${it.ticketCount}"
                        ticketNum2?.text = "${it.ticketCount}"
                        balanceNum?.text = "+${it.balanceAdd}"
                        balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // A config balance that does not parse as a double, such as a blank
                        // string, counts as 0.0, so needBalance then depends on withdrawMinMoney
                        // alone.
                        val needBalance: Double =
                            MathUtils.subtractDoubles(balanceInfo.withdrawMinMoney, it.balance.toDoubleOrNull() ?: 0.0)
                        // Only a positive needBalance produces text, built from decoded strings
                        // around MathUtils.formatNumber(needBalance); zero or negative clears the
                        // description.
                        if (needBalance > 0) {
                            balanceDesc?.text = (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + MathUtils.formatNumber(
                                needBalance
                            ) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        } else {
                            balanceDesc?.text=("")
                        }
                    }else{
                        // Mode 4 or 5: remainAmount of zero or less shows only the exp block
                        // (expGroup, moveTicketIcon2, expNum2 and expUnit2); a positive amount
                        // shows the exp-balance block with both icons, the balance number and
                        // unit, and the exp number and unit.
                        if (it.remainAmount <= 0) {
                            balanceGroup?.visibility = View.INVISIBLE
                            moveTicketIcon?.visibility = View.INVISIBLE
                            redPocketIcon?.visibility = View.INVISIBLE
                            balanceNum?.visibility = View.INVISIBLE
                            balanceUnit?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            ticketDesc?.visibility = View.INVISIBLE
                            //exp
                            expBalanceGroup?.visibility=View.INVISIBLE
                            expUnit?.visibility=View.INVISIBLE
                            expNum?.visibility=View.INVISIBLE
                            //over ticket
                            ticketGroup?.visibility=View.INVISIBLE
                            ticketNum2?.visibility=View.INVISIBLE
                            ticketTitle2?.visibility=View.INVISIBLE
                            tickectDesc2?.visibility=View.INVISIBLE
                            //over exp
                            expGroup?.visibility=View.VISIBLE
                            moveTicketIcon2?.visibility=View.VISIBLE
                            expNum2?.visibility = View.VISIBLE
                            expUnit2?.visibility = View.VISIBLE
                        } else {
                            // Unlike the default branch, the ticket title, number and descriptions
                            // stay hidden here even with a positive remainAmount.
                            balanceGroup?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            ticketDesc?.visibility = View.INVISIBLE
                            //over ticket
                            ticketGroup?.visibility=View.INVISIBLE
                            moveTicketIcon2?.visibility=View.INVISIBLE
                            ticketNum2?.visibility=View.INVISIBLE
                            ticketTitle2?.visibility=View.INVISIBLE
                            tickectDesc2?.visibility=View.INVISIBLE
                            //over exp
                            expGroup?.visibility=View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE
                            //exp
                            expBalanceGroup?.visibility=View.VISIBLE
                            moveTicketIcon?.visibility = View.VISIBLE
                            redPocketIcon?.visibility = View.VISIBLE
                            balanceNum?.visibility = View.VISIBLE
                            balanceUnit?.visibility = View.VISIBLE
                            expUnit?.visibility=View.VISIBLE
                            expNum?.visibility=View.VISIBLE
                        }
                        // In these modes balanceNum receives expAdd and expNum receives
                        // balanceAdd, and balanceDesc is left as it was.
                        expNum2?.text="+${it.expAdd}"
                        expNum?.text = "+${it.balanceAdd}"
                        expUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        balanceNum?.text = "+${it.expAdd}"
                        balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }
        }
    }

    // Returns [x, y, width, height] in window coordinates, or null while the view has no size.
    private fun getViewRect(view: View): IntArray? {
        // Allocated before the size check, though only used after it passes.
        val location = IntArray(2)
        // A view that has not been laid out yet, or has zero size, gives null, and that null is
        // what the dismiss callback receives for its rect.
        if (view.width <= 0 || view.height <= 0) return null
        view.getLocationInWindow(location)
        return intArrayOf(location[0], location[1], view.width, view.height)
    }
    @SensorsDataInstrumented
    private fun onGoClick(view: View) {
        // callDismiss reads dismissCallback2, so it is assigned before dismiss(); the go button
        // uses the base getDismissCallback().
        dismissCallback2 = getDismissCallback()
        dismiss()
        // The click is reported to the Sensors Data tracker after dismiss() has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        // The close button stores the base getShowCallback() instead, so the same rects go to that
        // callback when the dialog is closed this way.
        dismissCallback2 = getShowCallback()
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
