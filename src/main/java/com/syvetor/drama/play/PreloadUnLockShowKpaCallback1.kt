/*
 * Acts as a listener taking a new-user type code. When the presenter's isAdUserType check accepts
 * the code, it shows StatusTextProvider's hint text in the activity's layout via CPOnSPage.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.StatusTextProvider
import unnamed.StringDecoder

internal class PreloadUnLockShowKpaCallback1(private val presenter: DramaPlayPresenter, private val activity: Activity) : (Int) -> Unit {
    override fun invoke(newUserType: Int) {
        // The decision belongs to DramaPlayPresenter, so the accepted codes are whatever that
        // method treats as ad user types.
        if (presenter.isAdUserType(newUserType)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + StatusTextProvider.getHintText()
            CPOnSPage.showInLayout(activity, StatusTextProvider.getHintText())
        }
    }
}
