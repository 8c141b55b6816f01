/*
 * Builds the bottom tab pages for the main screen and hands them to the presenter's view.
 * sourceType and homeType pick the home tab, and an extra video tab is added only for one channel.
 * The Fuli and Mine tabs always follow, so the order is home, video, Fuli, Mine. Each tab is a
 * PageState that carries a title, two parsed colors, and a selected and an unselected icon.
 */
package com.syvetor.drama.main

import android.graphics.Color
import android.os.Parcelable
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.ApplicationHolder2
import unnamed.AppInfoHelper
import unnamed.StringDecoder
import unnamed.PageState

/**
 * sourceType is fixed for each instance while homeType arrives with each call, so one instance can
 * build tabs for several home types.
 */
class RequestTabLambda(private val presenter: DramaMainPresenter, private val sourceType: Int) : (Int) -> Unit {
    override fun invoke(homeType: Int) {
        // With no attached view nothing is built and showTabPage is not called.
        presenter.view?.let { view ->
            val tabList = mutableListOf<PageState>()

            // Branches are checked from the top, so sourceType 2 wins over homeType. For example,
            // sourceType 2 with homeType 5 still gets DramaKSHomeFragment, while sourceType 0 with
            // homeType 5 gets DramaHomeFragmentB, and any homeType other than 4 or 5 gets
            // DramaHomeFragment.
            when {
                sourceType == 2 -> {
                    tabList.add(PageState(DramaKSHomeFragment()).apply {
                        title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse, which would stop the whole tab build.
                        pageNumber = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        itemIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        groupId = R.drawable.drama_main_tab_icon_home_selected
                        pageType = R.drawable.drama_main_tab_icon_home_unselected
                    })
                }
                homeType == 4 -> {
                    // No home tab is added in this branch. tabList goes to
                    // DramaMainPresenterRequestTab2, while the Fuli and Mine tabs below are still
                    // added and shown in this same call.
                    DataCenter.instance.getLotteryAndLevelWithdrawVersion(DramaMainPresenterRequestTab2(tabList))
                }
                homeType == 5 -> {
                    tabList.add(PageState(DramaHomeFragmentB()).apply {
                        title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        pageNumber = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        itemIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        groupId = R.drawable.drama_main_tab_icon_home_selected
                        pageType = R.drawable.drama_main_tab_icon_home_unselected
                    })
                }
                else -> {
                    tabList.add(PageState(DramaHomeFragment()).apply {
                        title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        pageNumber = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        itemIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        groupId = R.drawable.drama_main_tab_icon_home_selected
                        pageType = R.drawable.drama_main_tab_icon_home_unselected
                    })
                }
            }

            // The video tab is added only when the app's channel name equals the decoded value.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == AppInfoHelper.getChannelName(
                    ApplicationHolder2.getApplication()
                )
            ) {
                // A null route result becomes a NullPointerException, and the cast below throws
                // ClassCastException if the fragment is not a LayoutBaseFragment.
                val video = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                tabList.add(PageState(video as LayoutBaseFragment).apply {
                    title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    pageNumber = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    itemIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    groupId = R.drawable.drama_main_tab_icon_video_selected
                    pageType = R.drawable.drama_main_tab_icon_video_unselected
                })
            }

            tabList.add(PageState(DramaFuliFragment()).apply {
                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                pageNumber = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                itemIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                groupId = R.drawable.drama_main_tab_icon_tixian_selected
                pageType = R.drawable.drama_main_tab_icon_tixian_unselected
            })
            tabList.add(PageState(DramaMineFragment()).apply {
                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                pageNumber = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                itemIndex = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                groupId = R.drawable.drama_main_tab_icon_mine_selected
                pageType = R.drawable.drama_main_tab_icon_mine_unselected
            })

            // The view receives the list in the order it was filled, which sets the tab order.
            view.showTabPage(tabList)
        }
    }

    private fun requestTabList(
        tabList: MutableList<PageState>,
        first: MutableList<out Parcelable>
    ) {
        tabList.addAll(first.filterIsInstance<PageState>())
    }
}
