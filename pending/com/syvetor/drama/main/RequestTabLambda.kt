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
import unnamed.ApplicationHolder
import unnamed.ChannelUtils
import unnamed.StringDecoder
import unnamed.TabItem

class RequestTabLambda(private val presenter: DramaMainPresenter, private val sourceType: Int) : (Int) -> Unit {
    override fun invoke(homeType: Int) {
        presenter.view?.let { view ->
            val tabList = mutableListOf<TabItem>()

            when {
                sourceType == 2 -> {
                    tabList.add(TabItem(DramaKSHomeFragment()).apply {
                        setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        setHomeTab(true)
                        setSelectedTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        setNormalTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        setSelectedIcon(R.drawable.drama_main_tab_icon_home_selected)
                        setNormalIcon(R.drawable.drama_main_tab_icon_home_unselected)
                    })
                }
                homeType == 4 -> {
                    (DataCenter.instance.getLotteryAndLevelWithdrawVersion { requestTabList(tabList,it) })
                }
                homeType == 5 -> {
                    tabList.add(TabItem(DramaHomeFragmentB()).apply {
                        setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        setHomeTab(true)
                        setSelectedTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        setNormalTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        setSelectedIcon(R.drawable.drama_main_tab_icon_home_selected)
                        setNormalIcon(R.drawable.drama_main_tab_icon_home_unselected)
                    })
                }
                else -> {
                    tabList.add(TabItem(DramaHomeFragment()).apply {
                        setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        setHomeTab(true)
                        setSelectedTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        setNormalTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        setSelectedIcon(R.drawable.drama_main_tab_icon_home_selected)
                        setNormalIcon(R.drawable.drama_main_tab_icon_home_unselected)
                    })
                }
            }

            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelUtils.getChannel(
                    ApplicationHolder.getApplication()
                )
            ) {
                val video = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                tabList.add(TabItem(video as LayoutBaseFragment).apply {
                    setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    setSelectedTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    setNormalTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    setSelectedIcon(R.drawable.drama_main_tab_icon_video_selected)
                    setNormalIcon(R.drawable.drama_main_tab_icon_video_unselected)
                })
            }

            tabList.add(TabItem(DramaFuliFragment()).apply {
                setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setSelectedTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                setNormalTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                setSelectedIcon(R.drawable.drama_main_tab_icon_tixian_selected)
                setNormalIcon(R.drawable.drama_main_tab_icon_tixian_unselected)
            })
            tabList.add(TabItem(DramaMineFragment()).apply {
                setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setSelectedTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                setNormalTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                setSelectedIcon(R.drawable.drama_main_tab_icon_mine_selected)
                setNormalIcon(R.drawable.drama_main_tab_icon_mine_unselected)
            })

            view.showTabPage(tabList)
        }
    }

    private fun requestTabList(
        tabList: MutableList<TabItem>,
        first: MutableList<out Parcelable>
    ) {
        tabList.addAll(first.filterIsInstance<TabItem>())
    }
}
