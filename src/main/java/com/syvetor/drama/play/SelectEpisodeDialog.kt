/*
 * A sliding dialog for choosing an episode of a drama, showing its title, episode total and ticket
 * count. init reads the DramaItem by its source type to get a drama id and current episode, cuts
 * the episodes into groups of 21 and builds one TabEpisodePageFragment per group. TabPagerAdapter
 * feeds these to a ViewPager2 that TabLayoutMediator binds to a TabLayout. After layout, the tab
 * holding the current episode is preselected, and updateTabTextView restyles tabs as selection
 * moves. Episode picks, ticket taps, tab changes and cancellation are reported through the
 * constructor's callbacks.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus

import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.ListUtils
import unnamed.PlayStateEvent
import unnamed.ViewAnimations

/**
 * 选剧弹框
 */
class SelectEpisodeDialog(
    val activity: FragmentActivity,
    val dramaItem: DramaItem,
    var onEpisodeClickListener: ((DramaItem.Episode?) -> Unit),
    var onTicketContentClickListener: (() -> Unit),
    var onTabChangeClickListener: (() -> Unit),
) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog) {

    companion object {
        /**
         * Builds the dialog and shows it at once, so the caller gets an instance that is already
         * on screen.
         */
        fun create(
            activity: FragmentActivity,
            dramaItem: DramaItem,
            onEpisodeClickListener: ((DramaItem.Episode?) -> Unit),
            onTicketContentClickListener: (() -> Unit),
            onTabChangeClickListener: (() -> Unit)
        ): SelectEpisodeDialog {
            val dialog = SelectEpisodeDialog(
                activity,
                dramaItem,
                onEpisodeClickListener,
                onTicketContentClickListener,
                onTabChangeClickListener,
            )
            dialog.show()
            return dialog
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_detail_select_episode_dialog
    }

    override fun getInAnimation(): AnimationSet? {
        // Entry uses a slide-up animation set, paired with the slide-down set used on exit below.
        return ViewAnimations.createSlideUpSet(context)
    }

    override fun getOutAnimation(): AnimationSet? {
        return ViewAnimations.createSlideDownSet(context)
    }

    /**
     * ViewPager2 与 TabLayout 数据适配器
     */
    class TabPagerAdapter(
        activity: FragmentActivity,
        var tabs: List<EpisodeTab>,
    ) : FragmentStateAdapter(activity) {
        /**
         * One page per EpisodeTab, so the page count equals the number of 21-episode groups.
         */
        override fun getItemCount(): Int {
            return tabs.size
        }

        /**
         * Returns the fragment already built in init for this position instead of constructing a
         * new one.
         */
        override fun createFragment(position: Int): TabEpisodePageFragment {
            return tabs[position].fragment
        }
    }

    /**
     * Pairs a tab label with its page; list order in init decides both tab order and page order.
     */
    class EpisodeTab(
        // 分组剧集标题
        var title: String,
        // 选剧Fragment
        var fragment: TabEpisodePageFragment
    )

    @SuppressLint("")
    override fun init() {
        /**
         * window can be null before the dialog is attached, hence the scoped call; the navigation
         * bar is coloured and then hidden.
         */
        window?.run {
            BarUtils.setNavBarColor(this, ContextCompat.getColor(context, R.color.color_ffffff))
            BarUtils.setNavBarVisibility(this, false)
        }

        // title
        val titleTV = findViewById<TextView>(R.id.drama_title)
        val episodeTotalTV = findViewById<TextView>(R.id.drama_episode_total)
        // 券
        val ticketCountTV = findViewById<TextView>(R.id.current_tickect_count)
        val tabLayout = findViewById<TabLayout>(R.id.tab_episode_layout)
        val viewPager = findViewById<ViewPager2>(R.id.tab_episode_view_pager)
        val gTicket = findViewById<androidx.constraintlayout.widget.Group>(R.id.g_tickect)
        val tvDramaMineDesc = findViewById<TextView>(R.id.drama_mine_desc)
        tvDramaMineDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tvMoreTicketDesc = findViewById<TextView>(R.id.tv_more_tickect_desc)
        tvMoreTicketDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * These defaults survive when dramaSourceType is neither 1 nor 3, so the ticket route then
         * ends in an empty id and tab preselection assumes episode 1.
         */
        var dramaId = ""
        var currentEpisodeIndex = 1 //默认加载第一集
        when (dramaItem.dramaSourceType) {
            1 -> {
                titleTV?.text = dramaItem.dramaName
                // The episode total is formatted two ways, with the count placed first when
                // countFinishedEpisodes() is zero and last otherwise.
                episodeTotalTV?.text =
                    if (dramaItem.countFinishedEpisodes() == 0) "${dramaItem.totalNum}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}" else "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaItem.totalNum}集"
                dramaId = dramaItem.dramaId
                currentEpisodeIndex = dramaItem.currentNo
            }

            3 -> {
                titleTV?.text = dramaItem.gzZpDrama.dramaName
                episodeTotalTV?.text = "${dramaItem.gzZpDrama.maxEpisodeNo}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                dramaId = dramaItem.gzZpDrama.dramaId
                currentEpisodeIndex = dramaItem.gzZpDrama.currentEpisode
            }
        }

        // 点击票券入口：关闭弹框并跳转
        findViewById<View>(R.id.ticket_content)?.setOnClickListener {
            // The dialog closes before the callback runs; a PlayStateEvent(1) is posted and a
            // route is opened whose URL is the web base path plus a segment plus dramaId.
            dismiss()
            onTicketContentClickListener.invoke()
            EventBus.getDefault().post(PlayStateEvent(1))
            DramaRouterPath.getWebBasePath().let { baseUrl ->
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        baseUrl + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId
                    )
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            }
        }

        /**
         * Modes 4 and 5 hide the ticket group without a further request; otherwise visibility
         * waits on the withdraw-guide code, and any of the six listed codes hides it.
         */
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 4 || it == 5) {
                gTicket?.visibility = View.INVISIBLE
            } else {
                DataCenter.getInstance().getWithdrawGuideTest { code ->
                    if (UserUtil.isCode1102(code) || UserUtil
                            .isCode1103(code) || UserUtil
                            .isCode1107(code) || UserUtil
                            .isCode1106(code) || UserUtil
                            .isCode1108(code) || UserUtil
                            .isCode1104(code)
                    ) {
                        gTicket?.visibility = View.INVISIBLE
                    } else {
                        gTicket?.visibility = View.VISIBLE
                    }
                }
            }
        }

        // 获取用户影视票数量
        DataCenter.getInstance().requestUserMovieTicket { ticketCount, _ ->
            ticketCountTV?.text = "${ticketCount}"
        }

        // 剧集按每组21集分组
        val chunkEpisodes = ListUtils.chunked(dramaItem.episodes, 21)

        // 4.获取tab数据集合
        val episodeTabs = ArrayList<EpisodeTab>()

        // TAB 显示分组剧集
        // 设置默认TAB显示当前播放剧集
        var selectedTabIndex = 0
        /**
         * Example with episodes numbered 1 to 50 and current episode 30: groups hold 21, 21 and 8
         * items titled 1-21, 22-42 and 43-50, and only the first group ends below 30, so
         * selectedTabIndex becomes 1.
         */
        chunkEpisodes.forEachIndexed { index, episodes ->
            val startEpisodeIndex = 0
            val endEpisodeIndex = episodes.size - 1
            var title = ""
            // Each group is assumed non-empty, since its last element is read unconditionally.
            val endEpisode = episodes[endEpisodeIndex]
            // A group holding a single episode is titled with that episode's number alone, not a
            // range.
            if (endEpisodeIndex - startEpisodeIndex > 0) {
                title =
                    episodes[startEpisodeIndex].episodeIndex.toString() + "-" + endEpisode.episodeIndex.toString()
            } else {
                title = episodes[startEpisodeIndex].episodeIndex.toString()
            }
            // Counting groups that end before the current episode gives the right tab only if
            // episodes are in ascending episodeIndex order.
            if (endEpisode.episodeIndex < currentEpisodeIndex) {
                selectedTabIndex++
            }

            // 3.创建分组Fragment
            val fragment = TabEpisodePageFragment().apply {
                // 设置分组剧集
                this.episodes = episodes.toMutableList()
                // 设置当前剧集
                currentIndex = currentEpisodeIndex
                // 设置剧集点击事件
                onItemClickListener = {
                    dismissNoAnimation()
                    onEpisodeClickListener.invoke(it)
                }
            }
            // 添加带title的Fragment
            val episodeTab = EpisodeTab(title, fragment)
            episodeTabs.add(episodeTab)
        }

        // 4. 创建 ViewPager 的适配器
        val tabPagerAdapter = TabPagerAdapter(activity, episodeTabs)
        /**
         * The adapter must be set before the mediator is attached, because attach reads the
         * adapter to create the tabs.
         */
        viewPager?.adapter = tabPagerAdapter

        // 5.创建tabLayout与viewPager绑定
        tabLayoutMediator = TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->

            tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)
            //更新默认选中状态
            updateTabTextView(tab, position == selectedTabIndex)
            // Each tab's text comes from the title computed for the same index in the loop above.
            tab.text = episodeTabs[position].title
            // 分组tab长按事件
            tab.view.setOnLongClickListener {
                // Returning true consumes long presses on a tab so no further long-click handling
                // runs.
                return@setOnLongClickListener true
            }
            // 分组tab点击事件
            tab.view.setOnClickListener {
            }

        }.apply { attach() }

        /**
         * Posting defers the jump until the pager is laid out; the selection listener is added
         * only after the jump, so preselecting the tab is not reported through
         * onTabChangeClickListener.
         */
        viewPager.post {
            // 跳转到Fragment
            viewPager.setCurrentItem(selectedTabIndex)

            // 添加Tab选择监听器
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The selected look is applied here for later changes; the initial tab gets it
                    // from the mediator's comparison with selectedTabIndex.
                    tab?.let { updateTabTextView(it, true) }
                    onTabChangeClickListener.invoke()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let { updateTabTextView(it, false) }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }

        // 监听取消事件
        setOnCancelListener {
            // Back or outside-touch cancellation reports a null episode, which lets the caller
            // tell cancellation apart from a pick; picks close with dismissNoAnimation instead.
            onEpisodeClickListener.invoke(null)
        }
    }

    /**
     * Holds the mediator created in init for the dialog's lifetime.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Requires the custom view set in the mediator to contain android.R.id.text1 and under_line;
     * the !! calls throw if the tab has no custom view yet.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val textView = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line)
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))//文字加粗
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            // Selected tabs show the underline; unselected tabs use INVISIBLE rather than GONE, so
            // the tab keeps its height when selection changes.
            underLine.visibility = View.VISIBLE
        } else {
            val textView = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line)
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))//文字取消加粗
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.INVISIBLE
        }
    }
}
