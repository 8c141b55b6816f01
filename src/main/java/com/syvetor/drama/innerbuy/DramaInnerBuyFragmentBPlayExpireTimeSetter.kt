/*
 * Forwards an expire-time string to the fragment's dramaInnerPlayStayDialog through setExpireTime,
 * and skips it while that dialog is null.
 */
package com.syvetor.drama.innerbuy

class DramaInnerBuyFragmentBPlayExpireTimeSetter(private val fragment: DramaInnerBuyFragmentB):Function1<String, Unit> {
    override fun invoke(expireTime: String) {
        fragment.dramaInnerPlayStayDialog?.setExpireTime(expireTime)
    }
}
