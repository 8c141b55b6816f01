/*
 * Wraps a caller's listener around an ad. When the ad shows, the title page opens with a
 * ResumeDramaListener that forwards later events. On error, the caller's listener is told, then
 * preloadUnLockShowKPA runs on the main thread.
 */
package com.syvetor.drama.play

import android.app.Activity
import unnamed.MainThreadRunner
import unnamed.StatusTextProvider
import com.syvetor.drama.a.style.CPOnSPage

class ResumeAdListener(
    private val activity: Activity,
    private val listener: CPOnSPage.DramaListener,
    private val presenter: DramaPlayPresenter,
) : CPOnSPage.DramaListener() {
    override fun onShow() {
        super.onShow()
        CPOnSPage.show(activity, StatusTextProvider.getTitleText(), ResumeDramaListener(listener, presenter, activity))
    }

    override fun onError(p0: String?) {
        super.onError(p0)
        // drama is copied first so the caller's listener sees this listener's value when its
        // onError runs.
        listener.drama = drama
        listener.onError(p0)
        MainThreadRunner.post {
            resumeWithActivity(presenter, activity)
        }
    }

    companion object {

        private fun resumeWithActivity(
            presenter: DramaPlayPresenter,
            context: Activity,
        ) {
            presenter.preloadUnLockShowKPA(context)
        }

    }
}
