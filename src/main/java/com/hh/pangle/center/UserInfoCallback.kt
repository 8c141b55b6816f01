/*
 * Receives the result of a user request from the drama service and records it on the shared
 * helper. On success dramaReady becomes true, on failure false, and dpSdkInitialized is cleared in
 * both cases before the matching optional callback runs.
 */
package com.hh.pangle.center

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.model.DJXUser
import unnamed.StringDecoder

class UserInfoCallback(
    val helper: PangleContentADHelper,
    val onSuccessCallback: (() -> Unit)?,
    val onErrorCallback: (() -> Unit)?
) : IDJXService.IDJXCallback<DJXUser> {
    override fun onSuccess(user: DJXUser?, others: DJXOthers?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        helper.dramaReady = true
        helper.dpSdkInitialized = false
        // The flags are written before the callback fires, so code run by it already sees
        // dramaReady as true.
        onSuccessCallback?.invoke()
    }
    override fun onError(code: Int, msg: String?) {
        // The decoded texts are built but not otherwise used.
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Kotlin string concatenation appends a null msg as the text "null".
        val codeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msgText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        helper.dramaReady = false
        helper.dpSdkInitialized = false
        onErrorCallback?.invoke()
    }
}
