/*
 * Hosts an embedded content page inside a container, beneath a wallet strip that shows the balance
 * and a withdraw link. When the view is created, it fills the static labels and shows the loading
 * view. It then checks the unlock episode, refreshes all caches and builds the child page, and
 * hides the loading view once that chain calls back. On each resume it resumes the child page and
 * asks the presenter for the balance, which returns through balanceInfoCallback.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.AppConfigProvider
import unnamed.DramaDataProvider
import unnamed.KsHomeView
import unnamed.StringDecoder
import unnamed.UserInfo3

class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(), KsHomeView, DramaDataProvider {

    override fun layoutResID(): Int {
        return R.layout.gz_drama_ks_home_fragment
    }

    private var ksTubePageFragment: Fragment? = null
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each view lookup runs once, on first access, and is then cached; it is null if the fragment
     * has no view at that moment.
     */
    private val myPocketTextTv by lazy { view?.findViewById<TextView>(R.id.my_pocket_text_tv) }
    private val amountTv by lazy { view?.findViewById<TextView>(R.id.amount_tv) }
    private val amountUnitTv by lazy { view?.findViewById<TextView>(R.id.amount_unit_tv) }
    private val withdrawTv by lazy { view?.findViewById<TextView>(R.id.withdraw_tv) }
    private val containerLayout by lazy { view?.findViewById<View>(R.id.container_layout) }
    private val pageLoadingView by lazy { view?.findViewById<View>(R.id.page_loading) }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        showLoading()
        requestData()
    }

    private fun initView() {
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.setOnClickListener {
            DramaRouterPath.instance.jumpToWithDrawDefault(activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun requestData() {
        DataCenter.getInstance().checkUnlockEpisode {episode ->
            DataCenter.getInstance().refreshAllCache { refresh ->
                try {
                    // When a refresh happens, the unlock count becomes Int.MAX_VALUE. Otherwise
                    // the value from the unlock check is passed on, so refresh=false with
                    // episode=5 gives 5.
                    val finalUnlockEpisode: Int = if (refresh) {
                        Int.MAX_VALUE
                    } else {
                        episode
                    }
                    val kwaiTubePage = ComponentManager.getInstance().getDramaKSService()
                        .createContentPage(context, AppConfigProvider.instance.config.userId, finalUnlockEpisode, 1,
                            jumpToDetailListener = {
                                if (null!=it){
                                    // Opens the play screen only for a non-null item, and only
                                    // while the fragment still has a context.
                                    context?.let { context->DramaPlayActivity.startDramaPlayFromBean(context,it) }
                                }
                            })
                    ksTubePageFragment = kwaiTubePage.fragment
                    ksTubePageFragment?.let {
                        // commitAllowingStateLoss lets the replace go through even if this async
                        // callback arrives after the state has been saved.
                        childFragmentManager.beginTransaction().replace(R.id.container_layout, it).commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                }
                // Runs after success and after a caught exception alike, so the loading view is
                // hidden once refreshAllCache calls back.
                hideLoading()
            }
        }
    }


    override fun balanceInfoCallback(balanceInfo: UserInfo3.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The presenter calls this with fresh balance data, and only the amount text changes.
        amountTv?.text = balanceInfo.showBalance
    }

    override fun onResume() {
        super.onResume()
        // 继续之前播放的视频
        if (ksTubePageFragment != null && ksTubePageFragment!!.isAdded()) {
            // Skipped until the data chain has created and attached the child page.
            ksTubePageFragment?.onResume()
            ksTubePageFragment?.setUserVisibleHint(true)
        }

        // The balance is fetched again on every resume.
        presenter.requestBalanceInfo()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun newBasePresenter(): DramaKSHomePresenter {
        // Stores the presenter in the base field and attaches this fragment as its view before
        // returning it.
        presenter = DramaKSHomePresenter()
        presenter.attachView(this)
        return presenter
    }

    override fun getDramaDataTop(): Int {
        // Gives the container's top edge in pixels within its parent, or 0 when the view is
        // unavailable.
        return containerLayout?.top?:0
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }




}
