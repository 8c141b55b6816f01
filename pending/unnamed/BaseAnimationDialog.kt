package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class BaseAnimationDialog(activity: Activity) : NavBarDialog(activity, R.style.drama_common_animation_dialog2) {

    var config : MovieTicketBalanceBean ? = null
    private var showCallback: TwoArgCallback<IntArray?, IntArray?, Unit>? = null
    private var dismissCallback: TwoArgCallback<IntArray?, IntArray?, Unit>? = null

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

}
