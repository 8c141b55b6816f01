/*
 * Hosts a balance widget chosen once the operate mode arrives asynchronously, and forwards each
 * BalanceAnimationListener call to it. Mode 5 adds a DramaBalanceView1 child as the listener.
 * Other modes pass this view to a withdraw-check callback. While attached, AwardEvent posts
 * trigger refresh on the main thread.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AwardEvent
import unnamed.BalanceAnimationListener
import unnamed.MovieTicketBalanceBean

class DramaBalanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BalanceAnimationListener {
    /**
     * Null until assigned, and while null every forwarded call is skipped and onBackPressed
     * reports false.
     */
    internal var listener: BalanceAnimationListener? = null

    init {
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 5){
                DramaBalanceView1(context).let {
                    listener = it
                    addView(it)
                }
            }else{
                DataCenter.getInstance().checkLotteryAndLevelWithdraw(object : DramaBalanceViewWithdrawCallback(this,context){

                })
            }
        }
    }
    override fun show(
        viewGroup: ViewGroup?,
        location: IntArray?,
        destination: IntArray?,
        balanceBean: MovieTicketBalanceBean
    ) {
        // The view becomes visible even when no listener is set yet.
        visibility = VISIBLE
        listener?.show(viewGroup, location, destination, balanceBean)
    }

    override fun refresh() {
        listener?.refresh()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        listener?.onVisibilityChanged(visible)
    }

    override fun onClose() {
        listener?.onClose()
    }

    override fun onBackPressed(): Boolean {
        // False means the back press was not consumed.
        return listener?.onBackPressed() ?: false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: AwardEvent) {
        refresh()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with unregister on detach, so events reach the view only while it is in a window.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }
}
