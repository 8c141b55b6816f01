/*
 * Shows the double-reward red envelope view from the balance it is given and times what follows.
 * Visibility is set now, showNewUserTip(true) runs 1000 ms later and the view turns invisible 3000
 * ms later. Both runnables are posted together here, so they run independently of each other.
 */
package com.syvetor.drama.main

import android.view.View
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import unnamed.MainThreadRunner
import unnamed.MathUtils
import unnamed.ProgressRedpackBean
import unnamed.UserInfo3

class DramaMainFragmentShowDoubleItSuccessRedEnvelopeViewDialog2(
    val fragment: DramaMainFragment,
    val redPackBean: ProgressRedpackBean,
    val ivRedPocketPosition: IntArray
) : Lambda<Unit>(1), Function1<UserInfo3.BalanceInfo, Unit> {
    override fun invoke(it: UserInfo3.BalanceInfo) {
        fragment.doubleItRedEnvelopeView?.visibility = View.VISIBLE
        // The result text is showBalance less the pack amount, worked out by
        // MathUtils.subtractToBigDecimal from both values as strings.
        fragment.doubleItRedEnvelopeView?.showRedPocketResult(
            MathUtils.subtractToBigDecimal(
                it.showBalance,
                redPackBean.amount.toString()
            ).toString(),
            redPackBean.amount.toString(),
            ivRedPocketPosition,
            1f
        )
        //1秒后显示新用户提示
        MainThreadRunner.runDelayed({
            fragment.showNewUserTip(true)
        }, 1000)
        //3秒后隐藏View
        MainThreadRunner.runDelayed({
            // A view that is null at this point is left alone.
            fragment.doubleItRedEnvelopeView?.visibility = View.INVISIBLE
        }, 3000)
    }
}
