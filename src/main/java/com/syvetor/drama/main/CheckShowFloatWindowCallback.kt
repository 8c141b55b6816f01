/*
 * Decides whether the presenter's view shows its float window. It calls showFloatWindow when
 * isUpRight is false, or when it is true with any order other than 2. Order 2 with isUpRight true
 * leaves the window alone, and a null view is skipped.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder
import unnamed.TwoArgCallback

class CheckShowFloatWindowCallback(private val presenter: DramaMainPresenter): TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(isUpRight: Boolean, order: Int) {
        if (isUpRight) {
            if (order == 2) {
                val check = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                presenter.view?.showFloatWindow()
                val enter = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        } else {
            presenter.view?.showFloatWindow()
            val refresh = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

}
