/*
 * Drives a drama home screen with a pull-to-refresh page, a horizontal strip of recently watched
 * dramas, and category tabs bound to a ViewPager2 of detail pages. onViewCreated builds the views,
 * shows the loading view and asks the presenter for the category list;
 * allDramaListByHeatTypeCallback stores it, waits for the operate mode lookup, then builds the
 * tabs and hides the loading view. Each onResume asks for watch history, and
 * dramaListHistoryCallback replaces the strip's contents and shows or hides it. The two adapters
 * read recentWatchList and dramaListByHeatList directly, and pageItemViewHolder collects bound
 * strip holders so resume and scroll-stop events can be forwarded to them.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.AnalyticsTracker3
import unnamed.DimenResolver
import unnamed.DramaCategory
import unnamed.DramaEventTracker
import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.DramaDataProvider
import unnamed.DramaHomeView
import unnamed.EventTracker
import unnamed.ImageLoadHelper
import unnamed.StatusBarInsets
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * Receives the presenter's results through the DramaHomeView callbacks and reports a vertical
 * offset through getDramaDataTop.
 */
class DramaHomeFragmentB : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView,
    DramaDataProvider {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each view is found lazily through view, so the first lookup's result, including null if the
     * view did not exist yet, is cached for the life of the fragment object.
     */
    private val refreshLayout by lazy { view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout) }
    private val searchIconV by lazy { view?.findViewById<View>(R.id.search_icon_v) }
    private val recentWatchTitleTv by lazy { view?.findViewById<TextView>(R.id.recent_watch_title_tv) }
    private val recentWatchRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view) }
    private val dramaViewPager  by lazy { view?.findViewById<ViewPager2>(R.id.drama_view_pager) }
    private val tabLayout by lazy { view?.findViewById<TabLayout>(R.id.drama_tab_layout) }
    private val pageLoadingView by lazy { view?.findViewById<View>(R.id.page_loading) }
    private val dramaBalanceView by lazy { view?.findViewById<DramaBalanceView>(R.id.drama_balance_view) }

    /**
     * Created in initRecentWatchRecyclerView; while it is null the notify calls in
     * dramaListHistoryCallback are skipped.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolderDrama>? = null

    /**
     * Backing list of the strip adapter; it is changed in place and each change is paired with a
     * matching notifyItemRange call.
     */
    private val recentWatchList = mutableListOf<DramaItem>()
    /**
     * One tab and one page per element; the same list object is handed to every detail fragment,
     * so a later clear and addAll here changes what they hold too.
     */
    private val dramaListByHeatList = mutableListOf<DramaCategory>()

    // 每个tab位置对应的fragment
    private var fragments = HashMap<Int, DramaHomeDetailFragmentB>()

    /**
     * Set by the pull-to-refresh listener after requestData returns, and cleared by checkRefresh
     * when a result arrives.
     */
    private var isRefresh : Boolean = false

    /**
     * dp73 is the first tab's width and dp56 every other tab's width when the tabs are not spread
     * evenly.
     */
    private val dp73 = DimenResolver.getDimen(R.dimen.gz_dp_73)
    private val dp56 = DimenResolver.getDimen(R.dimen.gz_dp_56)
    private val dp49 = DimenResolver.getDimen(R.dimen.gz_dp_49)

    /**
     * Strip holders are added when created, moved to the end when rebound and removed when
     * recycled, so each live holder appears once.
     */
    private val pageItemViewHolder = mutableListOf<DramaBaseViewHolder>()

    /**
     * Stores the new presenter in the presenter field as well as returning it, and points it back
     * at this fragment so its callbacks reach this view.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.view = this
        return presenter
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment_b
    }

    /**
     * initView runs before requestData so the refresh listener and the strip adapter exist before
     * any result comes back; the loading view stays up until the tabs are built.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
        // DramaEventTracker.onReady runs whenever the main component invokes this registered
        // callback.
        ComponentManager.instance.mainComponent.registerCallback {
            DramaEventTracker.onReady()
        }
        EventTracker.reportSessionEnd()
    }

    /**
     * Watch history is requested on every resume, so the strip reflects episodes watched
     * elsewhere; visible strip holders and the balance view are told to refresh as well.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestDramaListHistory()
        pageItemViewHolder.forEach { it.onResume() }
        dramaBalanceView?.refresh()
    }

    /**
     * 初始化界面
     */
    private fun initView() {

        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // A pull reloads only the category list; its callback finishes the refresh header through
        // checkRefresh.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchIconV?.setOnClickListener {
            AnalyticsTracker3.trackPageView()
            activity?.let {
                DramaSearchActivity.startActivity(it)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initRecentWatchRecyclerView()

        //动态获取状态栏高度后设置topMargin
        dramaBalanceView?.apply {
            // The cast requires the balance view's parent to be a ConstraintLayout; any other
            // parent throws ClassCastException here.
            val params = (dramaBalanceView?.layoutParams as ConstraintLayout.LayoutParams)
            params.topMargin = StatusBarInsets.getStatusBarHeight(activity)
            requestLayout()
        }

    }

    /**
     * Both result callbacks call this, so whichever arrives first ends the refresh animation and
     * the other finds the flag already cleared.
     */
    private fun checkRefresh() {
        if (isRefresh){
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    private fun requestData() {
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Replaces the categories before the operate mode lookup, so the tabs built in its callback
     * read the new list.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaCategory>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)

        OperateModeUtil.getInstance().getAllOperateMode { immersiveWatchingCount, operateMode ->
            if (operateMode == 5) {
                // Operate mode 5 waits for user data before building tabs and hiding the loading
                // view; other modes build and hide at once.
                DataCenter.instance.requestUserData {
                    initTabLayout()
                    hideLoading()
                }
            } else {
                when (immersiveWatchingCount) {
                    4 ->
                        initTabLayout()
                    else -> {
                        initTabLayout()
                    }
                }
                hideLoading()
            }
        }
    }

    override fun userBindInfoCallback(userIconUrl: String?) {
    }

    override fun userLevelCallback(userLevel: Int) {
    }

    override fun userModeCallback(userMode: String?) {
    }

    override fun balanceInfoCallback(info: UserInfo3.BalanceInfo) {
    }


    /**
     * Example: strip holds [A ep3, B ep1] and the new list is [A ep3, C ep2]; the first items
     * match on dramaId and currentNo, so the method returns and the strip keeps its old contents.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // 最近观看列表第一项与新数据第一项相同则不刷新
        if (dramaList.isNotEmpty() &&  recentWatchList.size > 0 && recentWatchList[0].dramaId == dramaList[0].dramaId && recentWatchList[0].currentNo == dramaList[0].currentNo) {
            return
        }
        // Removal is announced before insertion so the adapter's count matches the list at each
        // notify; an empty new list clears the strip and then hides it below.
        if (recentWatchList.isNotEmpty()) {
            val removeSize = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, removeSize)
        }

        val insertSize = dramaList.size

        if(insertSize != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, insertSize)
        }

        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }

    }


    /**
     * 初始化最近在追列表
     */
    private fun initRecentWatchRecyclerView() {
        // Nothing is set up when the recycler view is not found, leaving recentWatchAdapter null.
        recentWatchRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            // The holder type here is the RecentWatchHolderDrama nested in DramaHomeFragment, not
            // the class of the same name declared further down in this fragment.
            recentWatchAdapter = object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolderDrama>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaHomeFragment.RecentWatchHolderDrama {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    val beanViewHolder = DramaHomeFragment.RecentWatchHolderDrama(view)
                    pageItemViewHolder.add(beanViewHolder)
                    beanViewHolder.recyclerView = recyclerView
                    return beanViewHolder
                }

                override fun onBindViewHolder(holder: DramaHomeFragment.RecentWatchHolderDrama, position: Int) {
                    holder.onBind(recentWatchList[position], position)

                    // Removing before adding moves a rebound holder to the end instead of listing
                    // it twice.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                // A recycled holder stops receiving onResume and onScrollStop forwarding.
                override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolderDrama) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only on the transition into idle, so a DRAGGING, SETTLING, IDLE
                    // sequence notifies holders once; because the stored state starts at -1, the
                    // first idle report also notifies.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE){
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            recyclerView.adapter = recentWatchAdapter
            recyclerView.setHasFixedSize(true)
            recyclerView.addItemDecoration(SpaceItemDecoration(DimenResolver.getDimen(R.dimen.gz_dp_8), DimenResolver.getDimen(R.dimen.gz_dp_12), DimenResolver.getDimen(R.dimen.gz_dp_8)))
        }
    }


    /**
     * Binds one recently watched drama: cover, title, last viewed episode and total episodes, and
     * opens playback when tapped.
     */
    class RecentWatchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.iv_cover) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.tvTitle) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.tvContinue) }
        val totalNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.tvTotal) }


        @SuppressLint("")
        override fun onBind(item: DramaItem , position: Int) {
            super.onBind(item,position)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Module order is 1-based, so the first card reports 1; the same position + 1 is
            // passed to tracking and to playback.
            moduleOrder = position + 1
            ImageLoadHelper.loadImageDefault(itemView.context, coverRiv, item.coverUrl)
            titleTv?.text = item.dramaName
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.lastViewNo + ""
            // Concatenating with empty strings turns the numeric total into text.
            totalNoTv?.text = "" + item.totalNum + ""

            itemView.tag = position
            itemView.setOnClickListener { v ->
                DramaEventTracker2.trackActivity2(
                    item,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1
                )
                v?.let {
                    DramaPlayActivity.startDramaPlay(
                        item.dramaId,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1,
                        "",
                        itemView.context
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

    }

    /**
     * Returns the stored page for a position or builds a new one from that category's name and
     * index; position must be below dramaListByHeatList.size or the lookup throws
     * IndexOutOfBoundsException.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var dramaHomeDetailFragment = fragments[position]
        if (dramaHomeDetailFragment == null) {
            val dramaTypeName = dramaListByHeatList[position].typeName
            dramaHomeDetailFragment = DramaHomeDetailFragmentB.newInstance(dramaTypeName, position)
            // 给fragment剧目列表
            dramaHomeDetailFragment.dramaList = dramaListByHeatList
            // Only the first page on a debug channel is marked for recommendation; every page
            // elsewhere gets false.
            if (UserGroupTestManager.getInstance().isDebugChannel()){
                dramaHomeDetailFragment.userByRecommend = position == 0
            }else {
                dramaHomeDetailFragment.userByRecommend = false
            }
        }

        return dramaHomeDetailFragment
    }

    /**
     * Last scroll state seen by the strip's listener, starting at -1 before any scroll report.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * Adds a tab per category, gives the pager an adapter whose count follows dramaListByHeatList,
     * works out tab spacing and attaches a TabLayoutMediator that sets each tab's custom view.
     */
    internal fun initTabLayout() {
        tabLayout?.let { tabLayout ->
            for (i in 0 until dramaListByHeatList.size) {
                val tab: TabLayout.Tab = tabLayout.newTab()
                // Returning true consumes the long press so the tab shows no tooltip or other
                // long-click action.
                tab.view.setOnLongClickListener {
                    // 禁用TabLayout里面Tab的长按事件
                    return@setOnLongClickListener true
                }
                tab.view.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                tabLayout.addTab(tab)

            }
        }
        dramaViewPager?.let {
            //左右各保留一页
            it.offscreenPageLimit = 1
            it.adapter = object : FragmentStateAdapter(this@DramaHomeFragmentB) {
                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }

                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }
            }
        }

        // 估算tab名字宽度，计算平均间距
        var avgPadding = 0
        var namesTotalSize = 0f
        var showSlowCent = false
        // Width is 0 when the tab layout has not been laid out yet, which makes avgPadding zero or
        // negative and selects the fixed-width layout below.
        val viewWidth = tabLayout?.width ?: 0
        // Even spacing is tried only for five or fewer categories. Example: width 1000 px, four
        // names measuring 400 px at 15dp in total, gives (1000 - 400) / 4 = 150 px.
        if (dramaListByHeatList.size <= 5) {
            showSlowCent = true
            val paint = TextPaint()
            paint.textSize = DimenResolver.getDimen(R.dimen.gz_dp_15).toFloat()
            dramaListByHeatList.forEach {
                namesTotalSize += paint.measureText(it.typeName)
            }
            avgPadding = if (dramaListByHeatList.isNotEmpty()) {
                ((viewWidth - namesTotalSize) / dramaListByHeatList.size).toInt()
            } else {
                0
            }
        }


        tabLayout?.let { tabLayout ->
            dramaViewPager?.let { viewpager2 ->
                TabLayoutMediator(tabLayout, viewpager2, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    val moduleName = dramaListByHeatList[position].typeName
                    tab.text = moduleName
                    tab.setCustomView(R.layout.gz_drama_home_tab)
                    val customView = tab.customView
                    customView?.let {
                        val tabContent = customView.findViewById<RelativeLayout>(R.id.tab_content)
                        val line = customView.findViewById<View>(R.id.line)
                        line.visibility = View.GONE
                        // With a positive spacing, tabs wrap their text and every tab after the
                        // first gets avgPadding as its left margin; otherwise the first tab is
                        // dp73 wide and left aligned and the rest are dp56 wide and centred.
                        if (showSlowCent && avgPadding > 0 && namesTotalSize > 0) {
                            if (position == 0) {
                                val lp = tabContent.layoutParams as FrameLayout.LayoutParams
                                lp.width = FrameLayout.LayoutParams.WRAP_CONTENT
                            } else {
                                val lp = tabContent.layoutParams as FrameLayout.LayoutParams
                                lp.width = FrameLayout.LayoutParams.WRAP_CONTENT
                                lp.leftMargin = avgPadding
                            }
                        } else {
                            if (position == 0) {
                                val lp = tabContent.layoutParams as FrameLayout.LayoutParams
                                lp.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                                customView.layoutParams.width = dp73
                            } else {
                                val lp = tabContent.layoutParams as FrameLayout.LayoutParams
                                lp.gravity = Gravity.CENTER
                                customView.layoutParams.width = dp56
                            }
                        }
                        customView.requestLayout()
                    }
                    // Gives the first tab the selected style when it is configured and all others
                    // the unselected style.
                    updateTabTextView(tab, position == 0)
                }).attach()
                // Keeps tab styling in step with the selection after setup.
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    @SensorsDataInstrumented
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            updateTabTextView(it, true)
                        }
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this,tab)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.let {
                            updateTabTextView(it, false)
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                })
            }
        }
    }

    /**
     * Selected tabs get bold text, their own colour and a visible underline; unselected tabs get
     * normal text, another colour and an INVISIBLE underline, which keeps the underline's space so
     * the tab size does not change.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        val customView = tab.customView
        customView?.let {
            if (isSelect) {
                val textView = customView.findViewById<TextView>(android.R.id.text1)
                val underLine = customView.findViewById<View>(R.id.under_line)
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                underLine.visibility = View.VISIBLE
            } else {
                val textView = customView.findViewById<TextView>(android.R.id.text1)
                val underLine = customView.findViewById<View>(R.id.under_line)
                underLine.visibility = View.INVISIBLE
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * Adds the refresh layout's top within its parent to the title's top within its parent; a
     * missing view contributes 0.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top?: 0) + (recentWatchTitleTv?.top?: 0)
    }
}
