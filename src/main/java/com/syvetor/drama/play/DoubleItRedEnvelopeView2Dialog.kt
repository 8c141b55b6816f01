/*
 * Shows a dialog that cannot be dismissed by back or outside taps, with a red-pack image rotating
 * endlessly and, when addBalance is set, the amount shown with a "+" prefix. init wires the bottom
 * button and the close button; each dismisses the dialog and then calls its optional callback.
 * onStart fills the texts and starts the rotation, and onStop cancels it. Set addBalance before
 * showing, since onStart reads it.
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
import unnamed.StringDecoder

class DoubleItRedEnvelopeView2Dialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Read in onStart; if null, the balance and bottom texts keep their layout values.
     */
    var addBalance: String? = null

    private val ivRedPack: View? by lazy {
        findViewById(R.id.iv_red_pack_ani)
    }
    private val ivRedPocket: View? by lazy {
        findViewById(R.id.iv_red_pocket)
    }
    private val tvBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_balance_num)
    }
    private val tvRedEnvelopeBottom: TextView? by lazy {
        findViewById(R.id.tv_red_envelope_bottom)
    }
    private var animator: ValueAnimator? = null

    var closeRunnable: (() -> Unit)? = null
    var watchVideoRunnable: (() -> Unit)? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope2_dialog
    }

    override fun init() {
        super.init()
        // Only the close and bottom buttons can dismiss the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.tv_balance_unit)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        // One turn every 10 seconds, repeated until onStop cancels it.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = 10_000L
            addUpdateListener {
                // Angle comes from the fraction, e.g. 0.5 gives 180 degrees.
                ivRedPack?.rotation = 360f * (it as ValueAnimator).animatedFraction
            }
        }

        findViewById<View>(R.id.red_envelope_bottom)?.apply {
            setOnClickListener {
                dismiss()
                // Runs after dismiss(), so the callback works with the dialog already closing.
                watchVideoRunnable?.invoke()
            }
        }

        findViewById<View>(R.id.iv_close)?.apply {
            setOnClickListener {
                dismiss()
                closeRunnable?.invoke()
            }
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        if (addBalance != null) {

            tvRedEnvelopeBottom?.apply {
                text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            tvBalanceNum?.apply {
                text = "+$addBalance"
            }
        }
        // Starts in onStart, so each time the dialog is shown again the rotation restarts from 0.
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()
    }
}
