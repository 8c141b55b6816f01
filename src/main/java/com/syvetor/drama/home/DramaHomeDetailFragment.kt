/*
 * Shows one category of dramas as a two-column grid, filled either from a heat-ranked category
 * list or from a paged recommendation feed, chosen by userByRecommend. onViewCreated reads the
 * category name from the arguments, builds the adapter and list, then calls requestData.
 * requestData either reuses a dramaList assigned beforehand or asks the presenter, which answers
 * through allDramaListByHeatTypeCallback or fillDramaByRecommend. The fragment gives its
 * pageItemViewHolder list to the adapter and forwards resume and scroll-stop events to the holders
 * in it. Scrolling fades the list background in over gradientHeight pixels.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.DimenResolver
import unnamed.DramaCategory
import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.ImageLoadHelper
import unnamed.MathUtils
import unnamed.SimpleLoadMoreView
import unnamed.StringDecoder

class DramaHomeDetailFragment : BaseDramaHomeDetailFragment() {
    /**
     * Scroll distance in pixels over which the background alpha rises from 0 to 255; beyond it the
     * alpha stays at 255.
     */
    private val gradientHeight = DimenResolver.dimenPxWithResolver(R.dimen.gz_dp_584)

    /**
     * Vertical offset summed from onScrolled deltas rather than read from the view; starting at 0
     * matches the background alpha of 0 set in initRecyclerView.
     */
    private var recyclerViewScrollY = 0
    /**
     * Previous scroll state; -1 means none seen yet, so the first change to idle still counts as a
     * stop.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    private var mAdapter: DramaHomeDetailAdapter? = null

    /**
     * lazy caches its first result, so reading this before the fragment has a view would store
     * null for good.
     */
    private val mRecyclerView: RecyclerView? by lazy {
        view?.findViewById(R.id.recycler_view)
    }

    private var mTypeName: String = ""

    /**
     * 1-based page index for the recommendation feed, reset to 1 on each recommend-mode
     * requestData and incremented before every load-more request.
     */
    private var currentPage = 1

    /**
     * The same list instance is handed to the adapter; the fragment only iterates it, in onResume
     * and when scrolling stops.
     */
    private val pageItemViewHolder = mutableListOf<DramaHolderDrama>()

    companion object {
        @JvmField
        val TYPE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MY_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // onViewCreated reads the name back with the TYPE_NAME key.
        fun newInstance(typeName: String): DramaHomeDetailFragment {
            return DramaHomeDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
                }
            }
        }
    }

    /**
     * When set before the view is created, heat mode shows this list instead of asking the
     * presenter; recommend mode ignores it.
     */
    var dramaList: List<DramaCategory>? = null

    /**
     * Read only in requestData, so it must be set before onViewCreated runs to take effect.
     */
    var userByRecommend = false

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    /**
     * Stores the new presenter in the presenter field and points its view back at this fragment,
     * so callbacks reach this instance.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        return DramaHomeDetailPresenter().also {
            presenter = it
        }.apply {
            this.view = this@DramaHomeDetailFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before initRecyclerView because the adapter copies mTypeName when it is
        // created; reading it later would leave the adapter with an empty name.
        arguments?.apply {
            mTypeName = getString(TYPE_NAME).orEmpty()
        }
        initRecyclerView()
        requestData()
    }

    override fun onResume() {
        super.onResume()
        val logMessage = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Lets each tracked item holder react to the page becoming visible again.
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    private fun initRecyclerView() {
        mRecyclerView?.apply {
            mAdapter = DramaHomeDetailAdapter().apply {
                this.setLoadMoreView(SimpleLoadMoreView().also {
                    it.setNoMoreText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                })
                this.pageItemViewHolder = this@DramaHomeDetailFragment.pageItemViewHolder
                this.typeName = this@DramaHomeDetailFragment.mTypeName
            }
            // Two columns, matching the span count of 2 given to GridSpaceItemDecoration.
            layoutManager = getGridLayoutManager(2)
            addItemDecoration(
                GridSpaceItemDecoration(2,
                    DimenResolver.dimenPxWithResolver(R.dimen.gz_dp_10),
                    DimenResolver.dimenPxWithResolver(R.dimen.gz_dp_4),
                    DimenResolver.dimenPxWithResolver(R.dimen.gz_dp_12),
                    DimenResolver.dimenPxWithResolver(R.dimen.gz_dp_12),
                )
            )
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires onScrollStop once per change into idle, not on repeated idle
                    // callbacks.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy
                    var alpha = 255
                    // Integer math multiplies before dividing: with a gradientHeight of 600 and a
                    // scroll of 150, alpha is 150*255/600 = 63.
                    if (recyclerViewScrollY <= gradientHeight) {
                        alpha = recyclerViewScrollY * 255 / gradientHeight
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        recyclerViewScrollY + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        gradientHeight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + alpha
                    recyclerView.background?.alpha = alpha
                }
            })
            // Starts transparent to match a scroll offset of 0.
            background?.alpha = 0
            this@DramaHomeDetailFragment.mAdapter?.bindToRecyclerView(this)
            adapter = this@DramaHomeDetailFragment.mAdapter
        }
    }

    private fun requestData() {
       if (userByRecommend) {
            mAdapter?.setEnableLoadMore(true)
            // Each load-more increments the page before requesting, so later requests ask for
            // pages 2, 3 and so on after the initial page 1.
            mAdapter?.setOnLoadMoreListener({
                currentPage++
                presenter.requestAllDramaByRecommend(currentPage)
            }, mRecyclerView)
            // Resets paging, then loads the first page; its result arrives in
            // fillDramaByRecommend.
            currentPage = 1
             presenter.requestAllDramaByRecommend(currentPage)
        } else {
            mAdapter?.setEnableLoadMore(false)
            // A prefetched list is used directly and no request is made.
            if (dramaList != null) {
                allDramaListByHeatTypeCallback(dramaList!!)
                return
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            presenter.requestAllDramaListByHeatType()
        }
    }

    /**
     * Scans every category and sets the adapter data for each one whose typeName equals mTypeName
     * and whose items are non-empty; if several match, the last one wins, and if none match, the
     * adapter keeps its old data.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaCategory>) {
        dramaList.forEach {
            if (it.typeName == mTypeName) {
                it.dramaItems?.let { dramaList ->
                    if (dramaList.isNotEmpty()) {
                        mAdapter?.setNewData(dramaList)
                    }
                }
            }
        }
    }

    /**
     * A true currentPageAdd marks a load-more page: its items are appended, an empty page ends the
     * load with loadMoreFail and a non-empty one with loadMoreComplete. A false value replaces all
     * data, as for the first page.
     */
    override fun fillDramaByRecommend(dramaItem: List<DramaItem>, currentPageAdd: Boolean) {
        if (currentPageAdd) {
            mAdapter?.addData(dramaItem)
            if (dramaItem.isEmpty()) {
                mAdapter?.loadMoreFail()
            } else {
                mAdapter?.loadMoreComplete()
            }
        } else {
            mAdapter?.setNewData(dramaItem)
        }
    }

    /**
     * Grid cell for one drama, binding cover, heat count, title, description, badge and tip, and
     * opening playback on click.
     */
    class DramaHolderDrama(
        itemView: View
    ) : DramaBaseViewHolder(itemView) {

        private val coverRiv: ImageView? by lazy {
            itemView.findViewById<ImageView>(R.id.cover_riv)
        }
        private val hotTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.hot_tv)
        }
        private val noV: View? by lazy {
            itemView.findViewById<View>(R.id.no_v)
        }
        private val tipTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.tip_tv)
        }
        private val titleTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.title_tv)
        }

        private val descTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.desc_tv)
        }

        @SuppressLint("")
        fun onBind(item: DramaItem, moduleName: String, position: Int) {
            super.onBind(item, position)
            this.moduleName = moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            this.moduleOrder = position + 1

            if (position < 3) {
                noV?.run {
                    background
                }
            }

            // Badge appearance depends on the item's position in the list.
            noV?.let {
                DramaUtil.applyBadgeStyle(
                    it,
                    position
                )
            }

            tipTv?.let {
                DramaUtil.applyTipStyle(
                    it,
                    item.gzType,
                    item.cover
                )
            }

            ImageLoadHelper.loadImageDefault(itemView.context, coverRiv, item.coverUrl)
            // Heat count is shown in compact form via MathUtils.formatCompact.
            hotTv?.text = MathUtils.formatCompact(item.heatNum)
            titleTv?.text = item.dramaName
            // The description falls back to the drama name whenever the title contains a fixed
            // marker string; otherwise the title itself is shown.
            descTv?.text = item.title.run {
                if (contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    item.dramaName
                } else {
                    item.title
                }
            }
            itemView.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    // The click is tracked first, with the same module name and 1-based order that
                    // are passed to the play screen.
                    DramaEventTracker2.trackActivity2(
                        item,
                        moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1
                    )
                    // Playback starts only when the clicked view is non-null.
                    v?.let {
                        DramaPlayActivity.startDramaPlay(
                            item.dramaId,
                            moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            position + 1,
                            "",
                            itemView.context
                        )
                    }
                    // Reports the click to the SensorsData auto-track helper after handling.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        }
    }
}
