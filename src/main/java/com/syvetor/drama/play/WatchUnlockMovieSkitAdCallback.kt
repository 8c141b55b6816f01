/*
 * Maps an integer code to a tip shown through AdController2 on the presenter view's activity. That
 * activity argument is null when no view is attached. For codes 5 and 4, the new-user red packet
 * type read from DataCenter steers which call or text is used.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdController2
import unnamed.StringDecoder

internal class WatchUnlockMovieSkitAdCallback(
    private val adController: AdController2,
    private val presenter: DramaPlayPresenter
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // Codes 5 and 4 pick the tip by the new-user red packet type; all others show the default tip
        if (code == 5) {
            // The type is read from DataCenter at call time, so it reflects the current value
            // rather than one captured when this callback was created.
            val newUserType = DataCenter.getInstance().newUserRedPocketType
            // Only a type accepted by isCode2001 gets the plain tip. Every other type gets the
            // dialog form through showTipDialog.
            if (UserUtil.isCode2001(newUserType)) {
                adController.showTip(presenter.getView()?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                adController.showTipDialog(presenter.getView()?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else if (code == 4) {
            val newUserTypeTemp = DataCenter.getInstance().newUserRedPocketType
            // Both branches call showTip. The presenter's isAdUserType result only selects which
            // decode call supplies the text.
            if (presenter.isAdUserType(newUserTypeTemp)) {
                adController.showTip(presenter.getView()?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                adController.showTip(presenter.getView()?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else {
            adController.showTip(presenter.getView()?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
