package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class BaseAnimationDialog(activity: Activity) : NavBarDialog(activity, R.style.drama_common_animation_dialog2) {

    var config : MovieTicketBalanceBean ? = null
    private var showCallback: TwoArgCallback<IntArray?, IntArray?, Unit>? = null
    private var dismissCallback: TwoArgCallback<IntArray?, IntArray?, Unit>? = null
    private var closeCallback: TwoArgCallback<IntArray?, IntArray?, Unit>? = null

    fun setShowCallback(showCallback: TwoArgCallback<IntArray?, IntArray?, Unit>?) {
        this.showCallback = showCallback
    }

    fun getShowCallback(): TwoArgCallback<IntArray?, IntArray?, Unit>? {
        return this.showCallback
    }

    fun setDismissCallback(dismissCallback: TwoArgCallback<IntArray?, IntArray?, Unit>?) {
        this.dismissCallback = dismissCallback
    }

    fun getDismissCallback(): TwoArgCallback<IntArray?, IntArray?, Unit>? {
        return this.dismissCallback
    }

    /** Told when the dialog has gone, after notifyResult. */
    fun setCloseCallback(closeCallback: TwoArgCallback<IntArray?, IntArray?, Unit>?) {
        this.closeCallback = closeCallback
    }

    /** The dialog's layout. */
    abstract fun getLayoutId(): Int

    /** Finds and sets up the views, once the layout is set. */
    open fun onCreateView() {
    }

    /** Runs once the shown dialog is laid out: where animations start from. */
    open fun prepareAnimation() {
    }

    /** Runs as the dialog goes: hands its result on. */
    open fun notifyResult() {
        closeCallback?.invoke(null, null)
    }

    override fun getLayoutResource(): Int = getLayoutId()

    override fun init() {
        onCreateView()
    }

    override fun onStart() {
        super.onStart()
        window?.decorView?.post { prepareAnimation() }
    }

    override fun callDismiss() {
        notifyResult()
        super.callDismiss()
    }
}
