/*
 * Passes an expire-time string to the fragment's stayDialog, and does nothing while stayDialog is
 * null.
 */
package com.syvetor.drama.innerbuy

class DramaInnerBuyFragmentExpireTimeSetter(private val fragment: DramaInnerBuyFragment):Function1<String, Unit> {
    override fun invoke(expireTime: String) {
        fragment.stayDialog?.expireTime = expireTime
    }
}
