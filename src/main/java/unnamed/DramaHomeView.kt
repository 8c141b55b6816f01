package unnamed

/** The home page as its presenter fills it: categories, balance, watch history, the user's level, account and mode. */
interface DramaHomeView {
    fun showLoading()

    fun hideLoading()

    fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaCategory>)

    fun balanceInfoCallback(balanceInfo: UserInfo3.BalanceInfo)

    fun dramaListHistoryCallback(dramaList: List<DramaItem>)

    fun userLevelCallback(userLevel: Int)

    fun userBindInfoCallback(userIconUrl: String?)

    fun userModeCallback(userMode: String?)
}
