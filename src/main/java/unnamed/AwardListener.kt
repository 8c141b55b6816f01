package unnamed

/** The main screen as its presenter drives it: tabs, the new-user red pocket and tip, the floating window. */
interface AwardListener {
    fun showTabPage(mainTabs: List<PageState>)

    fun showNewUserRedPocketDialog(enableStartOpenTimer: Boolean)

    fun newUserRedPocketDialogIsDismiss(): Boolean

    fun showNewUserRedPocketLoadingView()

    fun showNewUserRedPocketLoadingView2()

    fun dismissNewUserRedPocketLoadingView()

    fun dismissNewUserRedPocketLoadingView2()

    fun startNewUserRedPocketDialogOpenTimber()

    fun pauseNewUserRedPocketDialogOpenTimber()

    fun resumeNewUserRedPocketDialogOpenTimber()

    fun receiveAward(isStrongNet: Boolean, receiveAwardBean: ReceiveAwardBean?)

    fun showNewUserTip(showTip: Boolean)

    fun showNewUserUnLockSuccessTip()

    fun showFloatWindow()

    fun goToInnerBuyPage(isNewUser: Boolean)
}
