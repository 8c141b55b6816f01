/*
 * Two-argument callback that ignores both IntArray arguments and routes the user onward from the
 * red-pocket dialog. With isCanWithdraw it opens a DramaCommonWebView page for firstDrama;
 * otherwise it starts DramaPlayActivity for that drama. Either way it then asks UserUtil whether
 * the user is in the withdraw-guide test group and records a popup click only then.
 */
package com.syvetor.drama.main

import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialogWithdraw(
    val isCanWithdraw: Boolean,
    val firstDrama: DramaItem?,
    val fragment: DramaMainFragment,
    val typeName: String?
) : Lambda<Unit>(2), TwoArgCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        // Both routes read firstDrama!!, so a null drama throws NullPointerException here.
        if (isCanWithdraw) {
            DramaCommonWebView.instance().showPage(
                1,
                1,
                firstDrama!!.dramaId
            )
        } else {
            // With no fragment context the play screen is skipped, but the test-group check below
            // still runs.
            fragment.context?.let {
                DramaPlayActivity.startDramaPlay(
                    firstDrama!!.dramaId, typeName + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), 1, "", it
                )
            }
        }
        UserUtil.instance.isWithdrawGuideTestGroup {
            if (it) {
                DramaEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), firstDrama
                )
            }
        }
    }
}
