/*
 * Shows a non-cancelable unlock dialog with three buttons. Each click stores the matching
 * caller-supplied Runnable in runnable and dismisses, and callDismiss runs that stored action
 * after the base dismissal. Callers set the ecpm and balance fields and the three runnables, then
 * call show or show2, which set needIvNoWatchA before display. onStart fills the balance and
 * double-reward text, either from addBalance and addBalanceHalf or from the DataCenter min-ecpm
 * callback, passing every amount through dealShowFanli. needIvNoWatchA also toggles ivNoWatchA
 * visibility.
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
import unnamed.MathUtils
import unnamed.StringDecoder
import unnamed.TextStyleHelper

class UnlockDramaDialog2(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    /**
     * Views are found by id lazily on first use, and lazy caches whatever comes back, including
     * null, so they should not be read before the layout exists.
     */
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num)}
    /**
     * Reward ecpm, a per-thousand value: above zero, onStart passes it to divideDoubles with
     * 1000.0, so 1500.0 would give 1.5 as the double-reward amount; zero or below shows fixed
     * tvDouble text instead.
     */
    var jlEcpm : Double  = 0.0
    /**
     * Feeds the main balance only when needIvNoWatchA is true; zero or negative falls back to the
     * requested min ecpm string.
     */
    var kpEcpm : Double  = 0.0
    /**
     * TextUtils.isEmpty treats null and "" alike, so either makes onStart request the min ecpm
     * instead of using this value.
     */
    var addBalance : String?  = null
    /**
     * Used as the main balance only when addBalance is non-empty and needIvNoWatchA is true; null
     * leaves tvBalanceNum unchanged.
     */
    var addBalanceHalf : String?  = null
    private val tvDouble: TextView? by lazy { findViewById(R.id.tv_double)}
    private val tvTitle: TextView? by lazy { findViewById(R.id.tv_title)}
    private val tvTitleDesc: TextView? by lazy { findViewById(R.id.tv_title_desc)}
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right)}
    private val ivNoWatchA: ImageView? by lazy { findViewById(R.id.iv_no_watch_a)}
    private val ivClose: View? by lazy { findViewById(R.id.iv_close)}
    /**
     * Any of these may stay null; the matching button still dismisses, and nothing runs.
     */
    var closeRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var openRunnable: Runnable? = null

    private var dramaItem: DramaItem? = null

    private var episode: DramaItem.Episode? = null

    // Action chosen by the clicked button, run once the dialog is dismissed
    private var runnable: Runnable? = null


    private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Read by onStart, so it must be set before show() runs; show sets it true and show2 sets it
     * false.
     */
    internal var needIvNoWatchA = true

    /**
     * runnable is not cleared here, so a later dismissal with no new click runs the last chosen
     * action again.
     */
    override fun callDismiss() {
        super.callDismiss()

        runnable?.run()

    }

    override fun getLayoutResource() = R.layout.gz_drama_un_lock_drama_dialog5

    override fun init() {
        super.init()

        // Back press and outside touches are ignored, so only the three buttons (or code calling
        // dismiss) close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<View?>(R.id.iv_open)?.setOnClickListener {
            // runnable must be set before dismiss(), because callDismiss reads it during
            // dismissal.
            runnable = openRunnable
            dismiss()
        }



        findViewById<View?>(R.id.v_double_open)?.setOnClickListener {

            runnable = doubleRunnable
            dismiss()
        }

        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }

        tvTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvTitleDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TextStyleHelper.applyStyle(tvBalanceNum,StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TextStyleHelper.applyStyle(tvBalanceNumUnitRight,StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))


    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()




        // The empty case depends on an asynchronous callback, so the text fills in only after the
        // callback runs.
        if(TextUtils.isEmpty(addBalance)){

            DataCenter.getInstance().requestMinEcpm {
                    s ->
                if(needIvNoWatchA){
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val balance =   StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                    // With no kpEcpm, the balance is derived from the callback string s via
                    // divideStrings.
                    if (kpEcpm <= 0.0) {
                        DataCenter.getInstance().dealShowFanli(MathUtils.divideStrings(s, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()) {
                            tvBalanceNum?.text = it
                        }
                    } else {
                        // ecpm is per thousand impressions
                        DataCenter.getInstance().dealShowFanli(MathUtils.divideDoubles(kpEcpm,1000.0).toString()){
                            tvBalanceNum?.text = it
                        }
                    }

                }else{
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }



                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val balance =   StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
                // In show2 mode with no jlEcpm, the main balance also falls back to s.
                if (jlEcpm <= 0.0) {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    if(!needIvNoWatchA){
                        DataCenter.getInstance().dealShowFanli(MathUtils.divideStrings(s, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()) {
                            tvBalanceNum?.text = it
                        }
                    }

                } else {

                        DataCenter.getInstance().dealShowFanli(MathUtils.divideDoubles(jlEcpm,1000.0).toString()){
                        if(!needIvNoWatchA){
                            // In show2 mode the main balance is derived from the double amount
                            // with divideStringsScaled at scale 4, then formatted.
                            tvBalanceNum?.text =  MathUtils.formatString(MathUtils.divideStringsScaled(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()),4))
                        }
                            tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""

                    }

                }

            }
        }else{

            // With addBalance present, no ecpm request is made; addBalanceHalf fills the main
            // balance only in show mode.
            if(needIvNoWatchA){
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf
                val balance = addBalanceHalf

                if (balance != null) {
                    DataCenter.getInstance().dealShowFanli(balance) {
                        tvBalanceNum?.text = it
                    }
                }

            }else{
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance
            val balance = addBalance



            if (balance != null) {
                DataCenter.getInstance().dealShowFanli(balance) {
                    // As in the ecpm path, show2 derives the main balance from the double amount,
                    // while tvDouble is set in both modes.
                    if(!needIvNoWatchA){
                        tvBalanceNum?.text = MathUtils.formatString(MathUtils.divideStringsScaled(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()),4))
                    }
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                }
            }
        }



        if(needIvNoWatchA){
            ivNoWatchA?.visibility = View.VISIBLE
        }else{

            // INVISIBLE rather than GONE keeps the view's layout space, so neighbouring views do
            // not shift between modes.
            ivNoWatchA?.visibility = View.INVISIBLE
        }
    }

    /**
     * Opens in the mode where kpEcpm or addBalanceHalf drives the main balance and ivNoWatchA is
     * visible.
     */
    fun show(dramaItem: DramaItem?,episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.needIvNoWatchA = true

        show()
    }

    /**
     * Opens in the mode where the main balance is derived from the double-reward amount and
     * ivNoWatchA is hidden.
     */
    fun show2(dramaItem: DramaItem?,episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.needIvNoWatchA = false


        show()
    }
}
