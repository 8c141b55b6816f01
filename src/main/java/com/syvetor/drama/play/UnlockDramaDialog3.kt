/*
 * Shows a non-cancelable unlock dialog whose three buttons each pick a caller-supplied Runnable,
 * dismiss, and have that Runnable run from callDismiss. Callers set the amounts (addBalance,
 * addBalanceHalf, jlEcpm, kpEcpm) and the Runnables before calling show or show2, which store the
 * drama and episode and set needIvNoWatchA. On each start, onStart fills the balance and
 * double-reward texts, either from the preset addBalance strings or, when addBalance is empty,
 * from the ecpm fields and a value that DataCenter.requestMinEcpm passes to its callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.MathUtils
import unnamed.TextStyleHelper

/**
 * 解锁剧集
 */
class UnlockDramaDialog3(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each view is looked up on first access and then cached by lazy, so a lookup made before the
     * layout exists would stay null for the dialog's lifetime.
     */
    private val ivClose: View? by lazy { findViewById<View>(R.id.iv_close) }
    private val ivNoWatchA: ImageView? by lazy { findViewById<ImageView>(R.id.iv_no_watch_a) }
    internal val tvBalanceNum: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    internal val tvDouble: TextView? by lazy { findViewById<TextView>(R.id.tv_double) }
    private val tvTitle: TextView? by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvTitleDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_title_desc) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    /**
     * Set by show (true) or show2 (false); in onStart it picks how the double-reward amount for a
     * positive kpEcpm is formatted.
     */
    internal var needIvNoWatchA = true
    /**
     * When addBalance is empty, a value of zero or less makes the balance come from the requested
     * minimum ecpm instead of this field.
     */
    var jlEcpm = 0.0
    /**
     * A value of zero or less shows fixed text in tvDouble instead of a computed amount.
     */
    var kpEcpm = 0.0

    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    /**
     * A non-empty value skips the ecpm request, and the value is passed straight to dealShowFanli.
     */
    var addBalance: String? = null
    var addBalanceHalf: String? = null
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    /**
     * Holds the choice made by the last button click; it stays null until a button is clicked.
     */
    private var runnable: Runnable? = null

    /**
     * The chosen Runnable runs after the base dismissal.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog6
    }

    override fun init() {
        super.init()

        // Back presses and outside taps can't close the dialog, which leaves the three buttons as
        // the dismissal paths set up here.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // The Runnable is assigned before dismiss(), because callDismiss reads it.
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }

        findViewById<View>(R.id.v_double_open)?.setOnClickListener {
            runnable = doubleRunnable
            dismiss()
        }

        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTitleDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        TextStyleHelper.applyStyle(tvBalanceNum, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TextStyleHelper.applyStyle(tvBalanceNumUnitRight, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }


    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // isEmpty is true for both null and "", so either one takes the request path.
        if(TextUtils.isEmpty(addBalance)){
            DataCenter.getInstance().requestMinEcpm {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val ecpmText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
                // For example, jlEcpm = 0.0 takes this branch, so the displayed balance is derived
                // from the callback value `it`.
                if (jlEcpm<=0){
                    DataCenter.getInstance().dealShowFanli(MathUtils.divideStrings(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString() ) {
                        tvBalanceNum?.text = it
                    }
                }else {
                    DataCenter.getInstance().dealShowFanli(MathUtils.divideDoubles(jlEcpm, 1000.00).toString()
                    ) {
                        tvBalanceNum?.text = it
                    }
                }
                if (!needIvNoWatchA) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var text: String=StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                // For example, kpEcpm = 0.0 sets tvDouble directly and makes no dealShowFanli
                // call.
                if (kpEcpm<=0.0){
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }else {
                    DataCenter.getInstance().dealShowFanli(MathUtils.divideDoubles(kpEcpm, 1000.00).toString()
                    ) {
                        // In show mode the formatted amount is used as given; in show2 mode it
                        // goes through divideStringsScaled with scale 4 and then formatString.
                        if(needIvNoWatchA){
                            tvDouble?.text = (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + "")
                        }else{
                            tvDouble?.text = (StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    MathUtils.formatString(MathUtils.divideStringsScaled(it,StringDecoder.decode(byteArrayOf(), byteArrayOf()),4)) + "")
                        }
                    }
                }
            }
        }else{
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val balanceText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance
            // This branch runs only when addBalance is non-empty, so this let always runs.
            addBalance?.let {
                DataCenter.getInstance().dealShowFanli(it) {
                    tvBalanceNum?.text = it
                }
            }
            if (!needIvNoWatchA){
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val halfText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf
            // If addBalanceHalf is null, tvDouble keeps whatever text it already had.
            addBalanceHalf?.let{
                DataCenter.getInstance().dealShowFanli(it) {
                    tvDouble?.text = (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + "")
                }
            }
        }
        // ivNoWatchA is hidden in both branches, whatever needIvNoWatchA is.
        ivNoWatchA?.visibility = View.INVISIBLE
    }



    /**
     * Sets needIvNoWatchA to true before showing, so onStart uses the plain double-reward format.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }
    /**
     * Sets needIvNoWatchA to false before showing, so onStart rescales the double-reward amount.
     */
    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }


}
