/*
 * Shows a success popup with the balance gained and, when showExp is set, the experience gained,
 * both read from the base dialog's config. onCreateView binds the views and click handlers, and
 * onStart fills in their text. prepareAnimation measures the red pocket and exp icon positions and
 * hands them to DramaBalanceView to animate. notifyResult measures them again and passes them to
 * resultCallback. The confirm and close buttons differ only in which base callback they store in
 * resultCallback before dismissing.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RedPocketSuccessDialog(activity: Activity) : BaseAnimationDialog(activity) {
    private var rootContainer: ViewGroup? = null

    private var titleView: ImageView? = null
    private var redPocketView: ImageView? = null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var expIconView: ImageView? = null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var balanceDescView: TextView? = null

    private var goView: TextView? = null

    /**
     * Read in onStart, so set it before the dialog starts; when false the exp views are hidden and
     * expRect is not measured, so the callback gets null for it.
     */
    var showExp: Boolean = false

    private var balanceView: DramaBalanceView? = null
    private var aniContainer: ViewGroup? = null

    /**
     * Window rects as [x, y, width, height], or null while the view has no size; written by
     * prepareAnimation and notifyResult.
     */
    private var redPocketRect: IntArray? = null
    private var expRect: IntArray? = null

    private var resultCallback: ((redPocketRect: IntArray?, expRect: IntArray?) -> Unit)? = null

    /**
     * When empty, onStart falls back to a decoded default text; buttonText follows the same rule.
     */
    var description: String = ""

    var buttonText: String = ""

    @SensorsDataInstrumented
    private fun onConfirmClicked(view: View) {
        // notifyResult invokes whatever resultCallback holds, so storing it before dismiss()
        // decides what the result delivers; the close path stores getShowCallback() instead.
        resultCallback = getDismissCallback()
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onDismissAction() {
        resultCallback = getShowCallback()
        dismiss()
    }

    @SensorsDataInstrumented
    private fun onCloseClicked(view: View) {
        onDismissAction()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // Returns [x, y, width, height] in window coordinates, or null if the view is not laid out yet.
    private fun getViewRect(view: View): IntArray? {
        val p = IntArray(2)
        // A zero width or height means no layout pass has sized the view yet, so its location
        // would not describe anything drawn.
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(p)
            return intArrayOf(p[0], p[1], view.width, view.height)
        }
        return null
    }

    override fun prepareAnimation() {
        super.prepareAnimation()
        if (showExp) {
            expIconView?.apply {
                expRect = getViewRect(this)
            }
        }

        redPocketView?.apply {
            redPocketRect = getViewRect(this)
        }

        // Without config or aniContainer no balance animation starts; null rects are passed to
        // show unchanged.
        config?.apply {
            aniContainer?.let {
                balanceView?.show(it, expRect, redPocketRect, this)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog
    }

    override fun onCreateView() {
        super.onCreateView()

        // Both are off, so back presses and outside touches do not close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        rootContainer = findViewById(R.id.container)
        titleView = findViewById(R.id.iv_title)
        redPocketView = findViewById(R.id.iv_red_pocket)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        expIconView = findViewById(R.id.iv_exp)
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        balanceDescView = findViewById(R.id.tv_balance_desc)

        goView = findViewById(R.id.iv_go)
        // onStart sets all three of these texts again.
        goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goView?.setOnClickListener(this::onConfirmClicked)

        findViewById<View>(R.id.iv_close)?.setOnClickListener(this::onCloseClicked)

        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.onVisibilityChanged(false)

        aniContainer = findViewById(R.id.fl_ani)
    }

    override fun notifyResult() {
        // Measured again instead of reusing prepareAnimation's values, so the callback gets
        // positions from the current layout.
        redPocketView?.apply {
            redPocketRect = getViewRect(this)
        }

        if (showExp) {
            expIconView?.apply {
                expRect = getViewRect(this)
            }
        }

        // Runs before super.notifyResult(); if neither button has set resultCallback, nothing is
        // invoked here.
        resultCallback?.invoke(redPocketRect, expRect)

        super.notifyResult()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        config?.apply {
            // A balance of 50 shows as "+50"; expAdd is shown the same way.
            balanceNumView?.text = "+" + balance
            balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            if (showExp) {
                expIconView?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE

                expNumView?.text = "+" + expAdd
                expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                // GONE rather than INVISIBLE, so the hidden exp views take no layout space.
                expIconView?.visibility = View.GONE
                expNumView?.visibility = View.GONE
                expUnitView?.visibility = View.GONE
            }
        }

        if (description.isNotEmpty()) {
            balanceDescView?.text = description
        } else {
            balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        if (buttonText.isNotEmpty()) {
            goView?.text = buttonText
        } else {
            goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
