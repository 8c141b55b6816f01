/*
 * Ignores its Boolean: asks the DramaMainPresenter to enter the app, then dismisses the ad loading
 * animator view.
 */
package com.syvetor.drama.main

import kotlin.Unit
import kotlin.jvm.internal.Lambda

class DramaMainFragmentShowAdLoadingAnimatorView1(
    val fragment: DramaMainFragment
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        (fragment.presenter as DramaMainPresenter).enterApp()
        fragment.dismissAdLoadingAnimatorView()
    }
}
