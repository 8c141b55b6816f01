package unnamed

/** The Kuaishou drama home page as its presenter fills it. */
interface KsHomeView {
    fun showLoading()

    fun hideLoading()

    fun balanceInfoCallback(balanceInfo: UserInfo3.BalanceInfo)
}
