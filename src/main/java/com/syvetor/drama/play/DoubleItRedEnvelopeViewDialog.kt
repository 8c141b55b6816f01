/*
 * A modal dialog offering a doubled red-envelope reward. It fills its balance and button texts
 * from progressRedpackBean when shown, spins a red-pack image while visible, and sends each button
 * press to a callback the caller supplies. Callers set the bean and callbacks before showing the
 * dialog. init wires the views and builds the animator, onStart binds the data and starts the
 * animator, and onStop cancels it. Each button dismisses the dialog before invoking its callback.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewLocator
import unnamed.MathUtils

class DoubleItRedEnvelopeViewDialog (context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    var progressRedpackBean: ProgressRedpackBean? = null
    var closeRunnable: (() -> Unit)? = null
    var watchVideoRunnable: (() -> Unit)? = null
    /**
     * Receives the red pocket view's window rect, or null when that view is absent.
     */
    var giveUpRunnable: ((IntArray?) -> Unit)? = null

    /**
     * Views are looked up lazily, after the layout is set, and may be null, hence the safe calls
     * below.
     */
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvRedEnvelopeBottom by lazy {
        findViewById<TextView>(R.id.tv_red_envelope_bottom)
    }
    private val tvGiveUup by lazy {
        findViewById<TextView>(R.id.give_up)
    }
    private val ivRedPack by lazy {
        findViewById<View>(R.id.iv_red_pack_ani)
    }
    private val ivRedPocket by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }

    private var animator: ValueAnimator? = null


    override fun getLayoutResource(): Int {
         return R.layout.gz_drama_doubleit_red_envelope_dialog
    }

    override fun init() {
        super.init()


        // Back presses and outside touches cannot close the dialog, so it only closes through its
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val tvBalanceUnit = findViewById<TextView>(R.id.tv_balance_unit)
        tvBalanceUnit?.text = StringDecoder.decode( byteArrayOf(),  byteArrayOf())

        tvGiveUup?.text =  StringDecoder.decode( byteArrayOf(),  byteArrayOf())

        // Rotation comes from animatedFraction over a 10000 ms linear cycle, e.g. at 2500 ms the
        // fraction is 0.25, giving 90 degrees; it repeats until cancelled.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = 10000
            addUpdateListener { animation ->
                ivRedPack?.rotation = animation.animatedFraction * 360f
            }
        }


        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            dismiss()
            watchVideoRunnable?.invoke()

        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
        }

        tvGiveUup?.setOnClickListener {

            // position of the red pocket view is handed to the give-up callback
            val rect = ivRedPocket?.let { ViewLocator.getWindowRect(it) }
            // The rect is read before dismiss is called.
            dismiss()
            giveUpRunnable?.invoke(rect)

        }

    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        progressRedpackBean?.let {
            val doubleItRedpack = it
            val nextPacketProgress = doubleItRedpack.info
            val amountList = nextPacketProgress?.amounts
            if (amountList != null && amountList.isNotEmpty()) {
                // Shows the last amount, e.g. amounts [1.0, 2.0] shows "+" and formatted 2.0; a
                // null or empty list keeps the texts from init.
                val lastAmount = amountList[amountList.size - 1]
                val formattedValue = MathUtils.formatNumber(lastAmount)
                tvBalanceNum?.text =  "+" + formattedValue.toString()
                tvGiveUup?.text = StringDecoder.decode( byteArrayOf(),  byteArrayOf()) + formattedValue.toString() + ""
            }
            // Set from the bean's own amount even when amounts is empty.
            val forFormatNo = doubleItRedpack.amount
            tvRedEnvelopeBottom?.text = StringDecoder.decode( byteArrayOf(),  byteArrayOf()) + MathUtils.formatNumber(forFormatNo) + ""
        }

        // Started on every onStart, so the image spins again each time the dialog is shown.
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()
    }



}
