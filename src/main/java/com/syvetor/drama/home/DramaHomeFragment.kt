/*
 * Builds the drama home screen: a pull-to-refresh page with a search entry, a balance and withdraw
 * button, a user level badge, a horizontal recently-watched row and a tabbed pager of drama
 * categories. The fragment asks DramaHomePresenter for data in onViewCreated and onResume, and the
 * presenter answers through the DramaHomeView callbacks, which fill the views and end a running
 * pull-to-refresh through checkRefresh. Category data lands in dramaListByHeatList, which both the
 * tab strip and the ViewPager2 adapter read, so that list is filled before initTabLayout runs.
 * Recently-watched holders are tracked in pageItemViewHolder so resume and scroll-stop events can
 * reach them. Balance is also re-requested whenever an AwardEvent arrives through EventBus.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.web.DramaCommonWebView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AwardEvent
import unnamed.AnalyticsTracker3
import unnamed.DimenResolver
import unnamed.DramaCategory
import unnamed.DramaDataProvider
import unnamed.DramaEventTracker
import unnamed.DramaEventTracker2
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.EventTracker
import unnamed.GlideHelper
import unnamed.ImageLoadHelper
import unnamed.InstallSourceChecker
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * Serves as the presenter's view and as a DramaDataProvider, whose only shown member here is
 * getDramaDataTop.
 */
class DramaHomeFragment : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView, DramaDataProvider {
    // <editor-fold desc="整体模块">
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each view field looks itself up in the fragment's root view on first read, and the lazy
     * delegate keeps that result, null included, so these are only read from onViewCreated onward.
     */
    private val refreshLayout by lazy { view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout) }
    private val searchLl by lazy { view?.findViewById<LinearLayout>(R.id.search_ll) }
    private val searchTv by lazy { view?.findViewById<TextView>(R.id.search_tv) }
    private val amountTv by lazy { view?.findViewById<TextView>(R.id.amount_tv) }

    // 最近观看
    private val recentWatchTitleTv by lazy { view?.findViewById<TextView>(R.id.recent_watch_title_tv) }
    private val recentWatchRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view) }
    /**
     * Created in initRecentWatchRecyclerView; if the recycler view is not found it stays null and
     * history callbacks change recentWatchList without notifying any adapter.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolderDrama>? = null

    // 剧场选择
    private val dramaViewPager by lazy { view?.findViewById<ViewPager2>(R.id.drama_view_pager) }
    private val tabLayout by lazy { view?.findViewById<TabLayout>(R.id.drama_tab_layout) }
    private val withdrawTv by lazy { view?.findViewById<TextView>(R.id.withdraw_tv) }

    // 缺省页
    private val pageLoadingView by lazy { view?.findViewById<View>(R.id.page_loading) }

    // 用户等级
    private val userLevelCl by lazy { view?.findViewById<ViewGroup>(R.id.user_level_cl) }
    private val userHeadIv by lazy { view?.findViewById<ImageView>(R.id.user_head_iv) }
    private val userLevelNumTv by lazy { view?.findViewById<TextView>(R.id.user_level_num_tv) }

    private val userLevelTextTv by lazy { view?.findViewById<TextView>(R.id.user_level_text_tv) }
    private val myPocketTextTv by lazy { view?.findViewById<TextView>(R.id.my_pocket_text_tv) }
    private val amountUnitTv by lazy { view?.findViewById<TextView>(R.id.amount_unit_tv) }

    // 最近观看实体
    private val recentWatchList = mutableListOf<DramaItem>()

    // 短剧类型和热度列表
    private val dramaListByHeatList = mutableListOf<DramaCategory>()

    // 缓存的Fragment
    private var fragments = HashMap<Int, DramaHomeDetailFragment>()

    /**
     * Tab widths resolved once when the fragment is constructed: the first tab uses dp80, the last
     * dp49 and all others dp69.
     */
    private val dp80 = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_80)
    private val dp69 = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_69)
    private val dp49 = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_49)

    // </editor-fold>

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment
    }

    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Every return to the page re-requests balance, watch history, user info and level; the
        // results come back through the callbacks below, and then each tracked recent-watch holder
        // gets its own onResume.
        presenter.requestBalanceInfo()
        presenter.requestDramaListHistory()
        presenter.refreshUserInfo(true)
        presenter.checkAndRefreshUserLevel()
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    /**
     * Links presenter and fragment both ways before returning, so later presenter calls can reach
     * the view callbacks.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        val presenter = DramaHomePresenter()
        this.presenter = presenter
        presenter.view = this
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration lets refreshBalanceEvent receive AwardEvent.
        EventBus.getDefault().register(this)

        // initView sets up the adapter and listeners before requestData starts the requests; the
        // loading view shown here stays up until allDramaListByHeatTypeCallback hides it.
        initView()
        showLoading()
        requestData()

        EventTracker.reportSessionEnd()

        ComponentManager.getInstance().mainComponent.registerCallback {
            DramaEventTracker.onReady()
        }
    }

    // <editor-fold desc="整体模块: View 相关">

    /**
     * 记录滑动的holder
     */
    private val pageItemViewHolder = mutableListOf<DramaBaseViewHolder>()

    /**
     * 滑动监听，记录上一次的状态
     */
    private var recyclerViewOnScrollStateChangedLastState = -1


    /**
     * ui资源
     */

    private fun initView() {
        userLevelTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        amountTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        // 下拉刷新
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // A pull reloads user mode and categories and sets isRefresh, so the next callback that
        // runs checkRefresh closes the header.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }

        // 搜索
        searchLl?.setOnClickListener {
            AnalyticsTracker3.trackPageView()
            activity?.let {
                DramaSearchActivity.startActivity(it)
            }
        }

        // 用户等级点击
        userLevelCl?.setOnClickListener {
            // The level reload is skipped only when the activity exists, the install-source check
            // passes and the channel equals the decoded value; in every other case, including a
            // null activity, presenter.loadUserInfo runs.
            var check = true
            activity?.let {
                val currentChannel = ComponentManager.getInstance().getBasisComponent().getAppInfo().getChannel()
                if (InstallSourceChecker.isFromStoreGroupE(it)
                    && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == currentChannel) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    check = false
                }
            }
            if (check) {
                // 刷新等级
                presenter.loadUserInfo()
            }
        }

        // 提现按钮
        withdrawTv?.setOnClickListener {
            // User mode is fetched first; in lottery mode withdraw opens in the common web view,
            // otherwise the default withdraw route is used.
            DataCenter.getInstance().requestUserMode {
                if (DataCenter.getInstance().isLotteryVersion(it)) {
                    activity?.let { it1 -> DramaCommonWebView.getInstance().openWithdraw(it1) }
                } else {
                    DramaRouterPath.jumpToWithDrawDefault(activity)
                }
            }
        }


        initRecentWatchRecyclerView()
    }

    /**
     * Only user mode and categories are fetched here; balance, history and user info come from
     * onResume.
     */
    private fun requestData() {
        presenter.requestUserMode()
        presenter.requestAllDramaListByHeatType()
    }

    // </editor-fold>

    // <editor-fold desc="整体模块: 刷新">

    private fun checkRefresh() {
        // Runs at the top of the category, balance and history callbacks, so whichever of them
        // arrives first after a pull ends the refresh animation, and later ones do nothing until
        // the next pull.
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    private var isRefresh = false


    /**
     * Takes the first item of the first category, e.g. categories [Hot: [X, Y], New: [Z]] give X;
     * its name goes to DramaUtil.setBaseUrl and into searchTv. An empty category list, an empty or
     * null item list, or an empty name leaves both untouched.
     */
    private fun setNumOneDramaName(dramaTypeList: List<DramaCategory>) {
        // 第一个剧场的，最热的剧
        if (dramaTypeList.isEmpty()) {
            return
        }
        val listByHeatList = dramaTypeList[0].dramaItems
        if (!listByHeatList.isNullOrEmpty()) {
            val name = listByHeatList[0].dramaName
            if (!name.isNullOrEmpty()) {
                DramaUtil.setBaseUrl(name)
                searchTv?.text = name
            }
        }
    }

    // </editor-fold>

    // <editor-fold desc="(1)最近观看">
    private fun initRecentWatchRecyclerView() {
        // The whole row setup is skipped if the recycler view is missing.
        recentWatchRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            // The adapter reads recentWatchList directly, so each change to that list is followed
            // by a matching notify call.
            recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolderDrama>() {
                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentWatchHolderDrama {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    // A new holder is tracked at once and given the recycler view it lives in.
                    val holderDrama = RecentWatchHolderDrama(view)
                    // 记录holder
                    pageItemViewHolder.add(holderDrama)
                    // 给holder设置recyclerView
                    holderDrama.recyclerView = it
                    return holderDrama
                }

                override fun onBindViewHolder(holder: RecentWatchHolderDrama, position: Int) {
                    // After binding, the holder is moved to the end of pageItemViewHolder;
                    // removing it first keeps the list free of duplicates when a holder is
                    // rebound.
                    holder.onBind(recentWatchList[position], position)
                    // onBind的时候会添加到pageItemViewHolder
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onViewRecycled(holder: RecentWatchHolderDrama) {
                    super.onViewRecycled(holder)
                    // Recycled holders leave the list, so resume and scroll-stop calls reach only
                    // holders that have been bound and not yet recycled.
                    pageItemViewHolder.remove(holder)
                }
            }

            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // onScrollStop fires only on a change into idle: dragging, then settling, then
                    // idle fires once, and a repeated idle does not. The initial -1 lets the first
                    // idle report after setup fire too.
                    super.onScrollStateChanged(recyclerView, newState)
                    // 停止滑动
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        for (holder in pageItemViewHolder) {
                            holder.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })

            it.adapter = recentWatchAdapter
            // Tells RecyclerView that item changes do not alter the recycler's own size.
            it.setHasFixedSize(true)
            it.addItemDecoration(
                SpaceItemDecoration(
                    DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_8),
                    DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_12),
                    DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_8)
                )
            )
        }
    }

    /**
     * Holder for one recent-watch card; onResume and onScrollStop, which the fragment calls
     * through pageItemViewHolder, come from DramaBaseViewHolder.
     */
    class RecentWatchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.watched_no_tv) }
        val totalNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }

        @SuppressLint("")
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Tracking and play calls use a 1-based position, e.g. the first card (position 0)
            // reports 1.
            moduleOrder = position + 1

            ImageLoadHelper.loadImageDefault(itemView.context, coverRiv, item.coverUrl)
            titleTv?.text = item.title
            // The watched text is the decoded prefix followed by lastViewNo; the total shows
            // totalNum as plain text.
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.lastViewNo + ""
            totalNoTv?.text = "" + item.totalNum + ""
            // The tag holds the adapter position of this bind.
            itemView.tag = position

            itemView.setOnClickListener { view ->
                val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The click is tracked before the play screen opens; the play call passes dramaId,
                // a decoded source label, the 1-based position and an empty string.
                DramaEventTracker2.trackActivity2(item, label, position + 1)
                if (view != null) {
                    DramaPlayActivity.startDramaPlay(
                        item.dramaId,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1,
                        "",
                        itemView.context
                    )
                }
            }
        }
    }

    // </editor-fold>

    // <editor-fold desc="(2)剧场选择">

    private fun initTabLayout() {
        // Adds one tab per category, with long press consumed and a click handler that does
        // nothing.
        tabLayout?.let {
            for (i in dramaListByHeatList.indices) {
                val tab = it.newTab()
                tab.view.setOnLongClickListener {
                    // 屏蔽tab长按
                    true
                }
                // 占位点击监听
                tab.view.setOnClickListener { }
                it.addTab(tab)
            }
        }

        dramaViewPager?.let {
            // Keeps one page on each side of the current page alive.
            it.offscreenPageLimit = 1
            // Page count follows dramaListByHeatList and each page comes from getCacheFragment.
            it.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }

                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }
            }
        }

        if (tabLayout != null && dramaViewPager != null) {
            // For each position the mediator sets the category name and custom layout, then sizes
            // the tab: position 0 is dp80 wide, left-aligned, with its line shown; the last is
            // dp49 wide, right-aligned, with the line hidden; middle ones are dp69 wide and
            // centered. With three categories the widths are dp80, dp69, dp49; with one category
            // the first branch wins.
            TabLayoutMediator(tabLayout!!, dramaViewPager!!) { tab: TabLayout.Tab, i: Int ->
                tab.text = dramaListByHeatList[i].typeName
                tab.setCustomView(R.layout.gz_drama_home_tab)

                tab.customView?.let {
                    val rlContent = it.findViewById<RelativeLayout>(R.id.tab_content)
                    val line = it.findViewById<View>(R.id.line)
                    if (i == 0) {
                        // The tab content's parent is expected to be a FrameLayout; the cast
                        // throws ClassCastException if it is not.
                        val frameLayoutParams = rlContent.layoutParams as FrameLayout.LayoutParams
                        frameLayoutParams.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                        it.layoutParams.width = dp80
                        line.visibility = View.VISIBLE
                    } else if (i == dramaListByHeatList.size - 1) {
                        val frameLayoutParams = rlContent.layoutParams as FrameLayout.LayoutParams
                        frameLayoutParams.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                        it.layoutParams.width = dp49
                        line.visibility = View.INVISIBLE
                    } else {
                        val frameLayoutParams = rlContent.layoutParams as FrameLayout.LayoutParams
                        frameLayoutParams.gravity = Gravity.CENTER
                        it.layoutParams.width = dp69
                        line.visibility = View.VISIBLE
                    }
                    // Applies the changed width and gravity.
                    it.requestLayout()
                }

                // Only position 0 starts styled as selected, matching the pager's default first
                // page.
                updateTabTextView(tab, i == 0)
            }.attach()

            // Keeps tab styling in step with selection; reselecting changes nothing.
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { updateTabTextView(it, true) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let { updateTabTextView(it, false) }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    /**
     * A selected tab gets bold text, the first decoded color and a visible underline; an
     * unselected one gets normal text, the second decoded color and an invisible underline that
     * still keeps its space. Tabs without a custom view are skipped, and Color.parseColor throws
     * IllegalArgumentException if a decoded string is not a color.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        val tabCustomView = tab.customView ?: return
        if (isSelect) {
            val title = tabCustomView.findViewById<TextView>(android.R.id.text1)
            val underLine = tabCustomView.findViewById<View>(R.id.under_line)
            title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            title.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.VISIBLE
        } else {
            val titleUnselect = tabCustomView.findViewById<TextView>(android.R.id.text1)
            val underLineUnselect = tabCustomView.findViewById<View>(R.id.under_line)
            underLineUnselect.visibility = View.INVISIBLE
            titleUnselect.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            titleUnselect.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }

    // </editor-fold>

    // <editor-fold desc="核心接口实现">

    // 显示缺省页
    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    // 隐藏缺省页
    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    // 当前展示短剧剧集列表
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaCategory>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()

        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        hideLoading()
        setNumOneDramaName(dramaTypeList)
    }

    override fun balanceInfoCallback(balanceInfo: UserInfo3.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()

        amountTv?.text = balanceInfo.showBalance
    }

    /**
     * Only the first entries are compared: if old and new lists start with the same dramaId and
     * currentNo, the update is dropped even when later entries differ, e.g. old [A ep3, B] and new
     * [A ep3, C] keep B. An empty new list never matches, so it always clears the row.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()

        // 首页最近看展示处理
        // 检查数据是否相等，相等则不更新ui
        if (dramaList.isNotEmpty() && recentWatchList.size > 0
            && recentWatchList[0].dramaId == dramaList[0].dramaId
            && recentWatchList[0].currentNo == dramaList[0].currentNo) {
            return
        }

        // Removal is notified with the old size before anything is inserted, so the adapter's
        // count matches the list after each notify.
        if (recentWatchList.isNotEmpty()) {
            val size = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, size)
        }

        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }

        // Title and row are hidden together when there is no history.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun userLevelCallback(userLevel: Int) {
        userLevelNumTv?.text = userLevel.toString()
    }

    /**
     * A null or empty URL falls back to the default head icon; otherwise Glide loads the image
     * cropped to a circle.
     */
    override fun userBindInfoCallback(userIconUrl: String?) {
        if (userIconUrl.isNullOrEmpty()) {
            userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
        } else {
            userHeadIv?.let {
                GlideHelper.getRequestManager(it.context)
                    .load(userIconUrl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop())).into(it)
            }
        }
    }

    override fun userModeCallback(userMode: String?) {
        // The level badge is visible only in lottery mode.
        if (DataCenter.getInstance().isLotteryVersion(userMode)) {
            // 抽奖模式: 显示等级
            userLevelCl?.visibility = View.VISIBLE
        } else {
            userLevelCl?.visibility = View.GONE
        }
    }

    /**
     * Looks up the position in fragments; on a miss it builds a DramaHomeDetailFragment named
     * after that category, hands it dramaListByHeatList, and sets userByRecommend to true only for
     * position 0 on a debug channel.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var cacheFragment = fragments[position]
        if (null == cacheFragment) {
            cacheFragment = DramaHomeDetailFragment.newInstance(dramaListByHeatList[position].typeName)
            cacheFragment.dramaList = dramaListByHeatList

            if (UserGroupTestManager.getInstance().isDebugChannel()) {
                cacheFragment.userByRecommend = position == 0
            } else {
                cacheFragment.userByRecommend = false
            }
        }
        return cacheFragment
    }

    /**
     * Adds the refresh layout's top to the recent-watch title's top, e.g. 120 and 300 give 420; a
     * missing view counts as 0.
     */
    override fun getDramaDataTop(): Int {
        // 刷新布局的top + “最近观看”标题的top
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    // 用于刷新余额 金钱
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: AwardEvent) {
        // Runs on the main thread as the subscription declares; the new balance arrives through
        // balanceInfoCallback.
        presenter?.requestBalanceInfo()
    }

    // </editor-fold>
}
