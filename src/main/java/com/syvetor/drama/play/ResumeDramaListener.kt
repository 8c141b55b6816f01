/*
 * Forwards page events to the caller's listener and copies drama onto it before each forwarded
 * call. On error and on close it posts presenter.preloadUnLockShowKPA to the main thread. Close
 * itself is not forwarded, and both helpers make the same presenter call.
 */
package com.syvetor.drama.play

import android.app.Activity
import unnamed.MainThreadRunner
import com.syvetor.drama.a.style.CPOnSPage

class ResumeDramaListener(
    private val listener: CPOnSPage.DramaListener,
    private val presenter: DramaPlayPresenter,
    private val activity: Activity,
) : CPOnSPage.DramaListener() {
    override fun onShow() {
        super.onShow()
        // drama is copied before each forward so the listener reads the current value inside its
        // own callback.
        listener.drama = drama
        listener.onShow()
    }

    override fun onHide() {
        super.onHide()
        listener.drama = drama
        listener.onHide()
    }

    override fun onError(p0: String?) {
        super.onError(p0)
        listener.drama = drama
        listener.onError(p0)
        MainThreadRunner.post {
            resumeWithActivity(presenter, activity)
        }
    }

    override fun onClose() {
        super.onClose()
        MainThreadRunner.post {
            resumeWithActivityDelayed(presenter, activity)
        }
    }

    companion object {
        private fun resumeWithActivity(
            presenter: DramaPlayPresenter,
            context: Activity,
        ) {
            presenter.preloadUnLockShowKPA(context)
        }

        private fun resumeWithActivityDelayed(
            presenter: DramaPlayPresenter,
            context: Activity,
        ) {
            presenter.preloadUnLockShowKPA(context)
        }
    }
}
