/*
 * Handles the operate mode delivered after an unlock ad is shown by flashing a toast for some
 * new-user red pocket states. Modes 5, 4 and 1 each read newUserRedPocketType from DataCenter and
 * test it with a different check. When the check passes and the presenter has a view,
 * cancelToastRunnable is posted at once, a toast is shown on the view's activity, and the runnable
 * is posted again after 3000 ms. Other modes, and states that fail the check, produce nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder
import unnamed.TaskRunner
import unnamed.ToastUtils2

// Receives the current operate mode once the unlock ad is shown
class OnAdShowedCallback(private val presenter: DramaPlayPresenter) : Function1<Int, Unit> {
    override fun invoke(operateMode: Int) {
        if (operateMode == 5) {
            val newuserPackageState = DataCenter.getInstance().newUserRedPocketType
            if (UserUtil.instance.isCode2001(newuserPackageState)) {
                // Without a view nothing is posted or shown, so a detached screen gets no toast.
                presenter.getView()?.let {
                    // The runnable is copied into a local first, so the posted task runs the value
                    // held at this moment even if the presenter's property is replaced before it
                    // runs.
                    val runNow = presenter.cancelToastRunnable
                    TaskRunner.post { runNow.invoke() }
                    ToastUtils2.showToast(
                        presenter.getView()?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // Run the presenter's callback again three seconds later
                    val runLater = presenter.cancelToastRunnable
                    TaskRunner.postDelayed({ runLater.invoke() }, 3000L)
                }
            }
        } else if (operateMode == 4) {
            val newuserPackageState = DataCenter.getInstance().newUserRedPocketType
            // Mode 4 uses the presenter's own isAdUserType test instead of a UserUtil code check.
            if (presenter.isAdUserType(newuserPackageState)) {
                presenter.getView()?.let {
                    val runNow = presenter.cancelToastRunnable
                    TaskRunner.post { runNow.invoke() }
                    ToastUtils2.showToast(
                        presenter.getView()?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    val runLater = presenter.cancelToastRunnable
                    TaskRunner.postDelayed({ runLater.invoke() }, 3000L)
                }
                return
            }
        } else if (operateMode == 1) {
            val newuserPackageState = DataCenter.getInstance().newUserRedPocketType
            // The test passes if any one of the six checks matches. For example, a state for which
            // only isCode1107 is true still shows the toast.
            if (UserUtil.instance.isCode1102(newuserPackageState)
                || UserUtil.instance.isCode1103(newuserPackageState)
                || UserUtil.instance.isCode1107(newuserPackageState)
                || UserUtil.instance.isCode1106(newuserPackageState)
                || UserUtil.instance.isCode1108(newuserPackageState)
                || UserUtil.instance.isCode1104(newuserPackageState)
            ) {
                presenter.getView()?.let {
                    val runNow = presenter.cancelToastRunnable
                    TaskRunner.post { runNow.invoke() }
                    ToastUtils2.showToast(
                        presenter.getView()?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    val runLater = presenter.cancelToastRunnable
                    TaskRunner.postDelayed({ runLater.invoke() }, 3000L)
                }
                return
            }
        }
    }
}
