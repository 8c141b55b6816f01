/*
 * Acts as a listener taking a new-user type code. When UserUtil.isCode2001 accepts the code, it
 * shows StatusTextProvider's hint text inside the activity's layout through CPOnSPage.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.StatusTextProvider
import unnamed.StringDecoder

internal class PreloadAOnPauseCallback3(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(newUserType: Int) {
        // Any other code leaves the screen unchanged, and nothing is returned to the caller.
        if (UserUtil.isCode2001(newUserType)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + StatusTextProvider.getHintText()
            CPOnSPage.showInLayout(activity, StatusTextProvider.getHintText())
        }
    }
}
