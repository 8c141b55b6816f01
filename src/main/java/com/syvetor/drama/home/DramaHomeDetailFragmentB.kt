/*
 * Shows one category of dramas as a two-column grid, filled either page by page from a
 * recommendation request or from a category list matched by type name. newInstance stores the type
 * name and order in the arguments, and onViewCreated reads them back, builds the list and requests
 * data. The presenter answers through allDramaListByHeatTypeCallback or fillDramaByRecommend,
 * which load the items into the adapter. The adapter receives the same pageItemViewHolder list, so
 * this fragment can tell the holders about resume and scroll stops. dramaList and userByRecommend
 * must be set before the view is created, because requestData reads them only then.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker2
import unnamed.DimenResolver
import unnamed.DramaCategory
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.ImageLoadHelper
import unnamed.DramaHolderBuiDoneEvent
import unnamed.SimpleLoadMoreView
import unnamed.StringDecoder

class DramaHomeDetailFragmentB : BaseDramaHomeDetailFragment() {

    companion object {
        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val TYPE_ORDER = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * The type name and order are read back in onViewCreated, not in onCreate, so they are
         * only available once the view exists.
         */
        fun newInstance(typeName: String, typeOrder: Int): DramaHomeDetailFragmentB {
            val f = DramaHomeDetailFragmentB()
            f.arguments = Bundle().apply {
                this.putString(TYPE_NAME, typeName)
                this.putInt(TYPE_ORDER, typeOrder)
            }
            return f
        }
        @JvmField
        val MY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Lives in the companion, so every holder in every instance of this fragment shares it.
         * Once one holder sets it, the new-user check is skipped everywhere, and nothing here
         * resets it.
         */
        var isCheckNewUserAnimator = false
    }
    private var mTypeName = ""
    private var mTypeOrder = 0

    /**
     * When non-null at view creation, this list is used directly and no heat-type request is sent.
     */
    var dramaList: List<DramaCategory>? = null

    /**
     * Chooses the paged recommendation source in requestData. Changing it after onViewCreated has
     * no effect.
     */
    var userByRecommend = false
    /**
     * Looked up on each access, so it is null before the view is created and after it is
     * destroyed. Every use therefore goes through ?. or run.
     */
    private val mRecyclerView
        get() = this.view?.findViewById<RecyclerView>(R.id.recycler_view)
    private var mAdapter: DramaHomeDetailAdapterB? = null
    private val pageItemViewHolder = mutableListOf<DramaHolderBDrama>()

    /**
     * A running sum of every dy since the list was set up, used as the scroll offset for the
     * background fade. It is not reset when the data is replaced.
     */
    private var recyclerViewScrollY = 0
    /**
     * Starts at -1 so the first IDLE state always counts as a change into idle.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1
    private val gradientHeight = DimenResolver.resolve(R.dimen.gz_dp_584)

    /**
     * One-based. The recommendation branch resets it to 1 and each load-more increments it before
     * requesting.
     */
    private var currentPage = 1

    /**
     * Created on first use and needs an attached activity at that point. It cannot be cancelled by
     * the user, so only hideLoading closes it.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(activity!!, ContextCompat.getColor(activity!!, R.color.color_ffffff)).apply {
            this.setCancelable(false)
        }
    }
    private val loadingV2DialogHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private fun hideLoading() {
        try {
            // Cancels any show still waiting, so a load that ends within the 300 ms delay never
            // shows the dialog at all. Failures are ignored.
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            this.loadingV2Dialog.setHint("")
            this.loadingV2Dialog.dismiss()
        } catch (ignore: Exception) {
        }
    }

    // Shows the loading dialog only after a short delay
    private fun showLoading(hint: String) {
        try {
            // Any pending show is dropped first, so repeated calls restart the 300 ms timer and
            // only the latest hint appears.
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                this.loadingV2Dialog.setHint(hint)
                this.loadingV2Dialog.show()
            }, 300L)
        } catch (ignore: Exception) {
        }
    }

    private fun initRecyclerView() {
        mRecyclerView?.run {
            mAdapter = DramaHomeDetailAdapterB().apply {
                this.setLoadMoreView(SimpleLoadMoreView().apply {
                    this.setNoMoreText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                })
                // Passes this same list instance to the adapter rather than a copy, so the holders
                // it records are the ones notified on resume and on scroll stop.
                this.pageItemViewHolder = this@DramaHomeDetailFragmentB.pageItemViewHolder
                this.typeName = mTypeName
                this.typeOrder = mTypeOrder
            }
            // Two spans, matching the column count given to the item decoration below.
            val layoutManager = getGridLayoutManager(2)
            this.layoutManager = layoutManager
            this.addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    DimenResolver.resolve(R.dimen.gz_dp_10),
                    DimenResolver.resolve(R.dimen.gz_dp_4),
                    DimenResolver.resolve(R.dimen.gz_dp_12),
                    DimenResolver.resolve(R.dimen.gz_dp_12)
                )
            )
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Acts only on a change into IDLE, so repeated IDLE reports do not call
                    // onScrollStop twice.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE
                    ) {
                        for (i in pageItemViewHolder) {
                            i.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy
                    // Maps the offset onto an alpha from 0 to 255 with integer division. For
                    // example, with a gradientHeight of 500 and a scroll of 250, 250 * 255 / 500 =
                    // 127. Any offset above gradientHeight stays at 255.
                    val ratio = if (recyclerViewScrollY <= gradientHeight) {
                        (recyclerViewScrollY * 255) / gradientHeight
                    } else {
                        255
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY + StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()) + gradientHeight + StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()) + ratio
                    // Changes nothing when the RecyclerView has no background.
                    recyclerView.background?.alpha = ratio
                }
            })
            // Starts fully transparent, which matches a scroll offset of 0.
            background?.alpha = 0
            // The adapter is bound to the RecyclerView before being set as its adapter, and the
            // load-more view above is attached before either.
            mAdapter?.bindToRecyclerView(mRecyclerView)
            this.adapter = mAdapter
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    override fun onResume() {
        super.onResume()
        val tag = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Forwards the fragment's resume to each holder the adapter has recorded.
        for (i in pageItemViewHolder) {
            i.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must be read before initRecyclerView, which copies mTypeName and
        // mTypeOrder into the adapter.
        arguments?.run {
            mTypeName = this.getString(TYPE_NAME, "")
            mTypeOrder = this.getInt(TYPE_ORDER)
        }
        initRecyclerView()
        requestData()
    }

    private fun requestData() {
        // In recommendation mode, the load-more listener requests the next page and the first
        // request asks for page 1. Results arrive in fillDramaByRecommend.
        if (userByRecommend) {
            mAdapter?.setEnableLoadMore(true)
            mAdapter?.setOnLoadMoreListener({
                currentPage++
                presenter.requestAllDramaByRecommend(currentPage)
            }, mRecyclerView)
            currentPage = 1
            presenter.requestAllDramaByRecommend(currentPage)
            return
        }
        // Copied into a local so the null check allows a smart cast.
        val dramaList = this.dramaList
        if (dramaList != null) {
            allDramaListByHeatTypeCallback(dramaList)
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName + StringDecoder.decode(
            byteArrayOf(), byteArrayOf())
        // Its result comes back through allDramaListByHeatTypeCallback, which picks out this
        // fragment's category.
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Connects both directions: the fragment holds the presenter, and the presenter's view is set
     * to this fragment.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        return DramaHomeDetailPresenter().also {
            this.presenter = it
            it.view = this
        }
    }

    /**
     * Only categories whose typeName equals mTypeName are used, and ones with null or empty items
     * are skipped. If several match, each setNewData replaces the last, so the last non-empty
     * match wins. If none match, the adapter keeps its current data.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaCategory>) {
        for (i in dramaList) {
            if (i.typeName == mTypeName) {
                val mutableList = i.dramaItems ?: continue
                if (mutableList.isEmpty()) continue
                mAdapter?.setNewData(mutableList)
            }
        }
    }

    /**
     * currentPageAdd true appends a page and ends the load-more state: an empty page reports a
     * failure, anything else reports completion. False replaces all data.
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

    class DramaHolderBDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val noV: View? by lazy { itemView.findViewById<View>(R.id.no_v) }
        val getMoneyDescTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.get_money_desc_tv) }
        val tipTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.tip_tv) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val descTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }

        /**
         * Runs only for the first card of the category with type order 0. The shared flag is set
         * before the asynchronous user check, so binds that happen while it is pending also skip.
         * The event is posted only when the guide is needed and membershipLevel is 2.
         */
        private fun checkNewUserAnimator(typeOrder:Int, position: Int) {
            if (isCheckNewUserAnimator) {
                return
            }
            if (typeOrder == 0 && position == 0) {
                isCheckNewUserAnimator = true
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserGuide { needShowNewUserGuide, membershipLevel ->
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val guideMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + needShowNewUserGuide
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val levelMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + membershipLevel
                    if (needShowNewUserGuide && membershipLevel == 2) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // The event carries this card's itemView and the gz_dp_8 dimension
                        // truncated to an int.
                        EventBus.getDefault().post(
                            DramaHolderBuiDoneEvent(itemView, DimenResolver.resolveFloat(R.dimen.gz_dp_8).toInt())
                        )
                    }
                }
            }
        }

        @SuppressLint("")
        fun onBind(
            item: DramaItem,
            moduleName: String,
            typeOrder: Int,
            position: Int
        ) {
            super.onBind(item, position)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val moduleMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val orderMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + typeOrder
            // The first card of the type-order-0 category is cached together with its module name.
            if (typeOrder == 0 && position == 0) {
                DramaUtil.setCachedPair(Pair(item, moduleName))
            }
            this.moduleName = moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // One-based, so the card at position 0 is reported as order 1.
            this.moduleOrder = position + 1
            // 设置角标
            if (position < 3) {
                noV?.background
            }
            noV?.let { DramaUtil.applyBadgeStyle(it, position) }

            // 设置tip
            tipTv?.let { DramaUtil.applyTipStyle(it, item.gzType, item.cover) }

            ImageLoadHelper.loadImageDefault(itemView.context, coverRiv, item.coverUrl)
            // 1 标题
            titleTv?.text = item.dramaName
            // 2 描述
            descTv?.text =
                if (item.title.contains(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                ) item.dramaName else item.title

            // On a tap, the two tracking calls run first, then playback starts with the same
            // module name and the one-based position.
            this.itemView.setOnClickListener { view ->
                // 事件埋点
                DramaEventTracker2.trackActivity2(
                    item,
                    moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    position + 1
                )
                DramaEventTracker.trackDramaDetail(item)
                view?.let {
                    DramaPlayActivity.startDramaPlay(
                        item.dramaId, moduleName + StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()), position + 1, "", itemView.context
                    )
                }
            }
            // The text is set when the award value arrives. It shows a prefix followed by the
            // item's total number times the award, truncated by toInt; for example, 30 and 0.5
            // give 15.
            DataCenter.instance.getEpisodeBalanceAward {
                getMoneyDescTv?.text = StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()) + ((item.getTotalNum() * it).toInt()) + ""
            }

            // Runs last, after the card's content and click handling are set.
            checkNewUserAnimator(typeOrder, position)
        }
    }

}
