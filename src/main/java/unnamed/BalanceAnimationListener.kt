/*
 * Default methods make most hooks optional: show forwards to showSuccessMovieTicketAni, and
 * showBalance does something only when the implementer is a View, while refresh,
 * onVisibilityChanged and onBackPressed must be implemented.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * 播放页的余额/观影券挂件：刷新数值、播放到账动画、跟随弹窗显隐、处理返回键。
 */
interface BalanceAnimationListener {
    /** 到账动画：从 location 飞到 destination，数值取 balanceBean。 */
    fun show(viewGroup: ViewGroup?, location: IntArray?, destination: IntArray?, balanceBean: MovieTicketBalanceBean) {
        showSuccessMovieTicketAni(viewGroup, location, destination, balanceBean)
    }

    /**
     * Empty by default, so show plays no animation unless an implementer overrides this.
     */
    fun showSuccessMovieTicketAni(
        animationParent: ViewGroup?,
        sourceWindowFrame: IntArray?,
        balanceWindowFrame: IntArray?,
        dataBean: MovieTicketBalanceBean
    ) {
    }

    /** 显示挂件。 */
    fun showBalance() {
        (this as? View)?.visibility = View.VISIBLE
    }

    fun refresh()

    fun onVisibilityChanged(visible: Boolean)

    fun onClose() {
    }

    fun onBackPressed(): Boolean

    fun resetState() {
    }
}
