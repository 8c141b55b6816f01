/*
 * Turns an operate mode into the path for the page reached by fuLiPage and passes it to the
 * wrapped callback; it implements (Int) -> Unit so it can be handed straight to getOperateMode.
 */
package com.syvetor.drama.constant

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

internal class FuLiPageCallback constructor(private val callback: (String?) -> Unit) : (Int) -> Unit {

    override fun invoke(operateMode: Int) {
        // These five modes, and the new-user mode below, each get the record path plus a fixed
        // segment, while every other mode gets the withdraw info path.
        if (UserUtil.isPlaceHolderMode(operateMode)
            || UserUtil.isPhaseTestMode(operateMode)
            || UserUtil.isAuditMode(operateMode)
            || UserUtil.isModuleOffMode(operateMode)
            || UserUtil.isNetworkErrorMode(operateMode)
        ) {
            this.callback.invoke(DramaRouterPath.getRecordPath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (UserUtil.isNewUserMode(operateMode)) {
            this.callback.invoke(DramaRouterPath.getRecordPath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            this.callback.invoke(DramaRouterPath.getWithdrawInfoPath())
        }
    }
}
