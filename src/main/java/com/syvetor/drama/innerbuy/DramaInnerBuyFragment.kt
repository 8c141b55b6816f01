/*
 * Runs a membership purchase page: a looping carousel of dramas with a blurred cover background, a
 * three-column grid of member goods, pay-way pickers and a pulsing confirm button. The presenter
 * from newBasePresenter loads data and calls back carouselDramasCallback and goodsListCallback,
 * which build the adapters. Picking a goods item stores it in selectedGoodsConfig and refreshes
 * the pay-way views, price and protocol text. Confirm goes through onConfirmClick to
 * presenter.startPayment, guarded by isPaying, while a dotted loading dialog ticks. The result
 * comes back in orderWithCommodityCallback. Leaving may first show a stay dialog once, then
 * reports through mInnerBuyCallback.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AnalyticsEventReporter
import unnamed.AppDialogUtils
import unnamed.AppStatsStore
import unnamed.BlurCache
import unnamed.DimenResolver
import unnamed.DramaInnerBuyView
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.MathUtils
import unnamed.RouteNavigator
import unnamed.StringDecoder
import unnamed.ToastUtils2
import unnamed.UserInfo3
import unnamed.UserInfo3.MemberInfo.MemberGoods

/**
 * ARouter builds this fragment from the route path and fills the Autowired field.
 * DramaInnerBuyView is the channel the presenter uses to push carousel items, goods lists and
 * payment results back in.
 */
@Route(path = "/Drama/DramaInnerBuyFragment")
class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(),
    DramaInnerBuyView {

    /**
     * ARouter fills this from the extra named activity_page_entry, and it keeps its empty default
     * when no such extra is injected. Every analytics call forwards it so that events carry the
     * entry point.
     */
    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry = ""

    /**
     * Each lookup is lazy and reads the fragment's view on first access. If that first read
     * happens while view is null, the null is cached and the property stays null for the
     * fragment's lifetime.
     */
    private val backView by lazy { view?.findViewById<View>(R.id.back_view) }
    private val customerServiceView by lazy { view?.findViewById<View>(R.id.customer_service_view) }
    private val dramaCoverBgIv by lazy { view?.findViewById<ImageView>(R.id.drama_cover_bg_iv) }
    private val viewPager by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }
    private val dramaNameTv by lazy { view?.findViewById<TextView>(R.id.drama_name_tv) }
    private val dramaDescTv by lazy { view?.findViewById<TextView>(R.id.drama_desc_tv) }
    private val goodsRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.goods_recycler_view) }
    private val payWayOneAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_alipay_cl) } // 支付方式一支付宝容器
    private val payWayOneWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_wechat_cl) } // 支付方式一微信容器
    private val payWayTwoLl by lazy { view?.findViewById<LinearLayout>(R.id.pay_way_two_ll) } // 支付方式二
    private val payWayTwoAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_alipay_cl) } // 支付方式二支付宝容器
    private val payWayTwoWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_wechat_cl) } // 支付方式二微信容器
    private val payWayTwoAlipaySelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_alipay_select_v) } // 支付方式二支付宝对勾
    private val payWayTwoWechatSelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_wechat_select_v) } // 支付方式二微信对勾
    private val confirmTv by lazy { view?.findViewById<TextView>(R.id.confirm_tv) }
    private val protocolTextTv by lazy { view?.findViewById<TextView>(R.id.protocol_text_tv) }
    private val productDescTv by lazy { view?.findViewById<TextView>(R.id.product_desc_tv) }
    private val tvZfb1 by lazy { view?.findViewById<TextView>(R.id.tv_zfb1) }
    private val tvZfb2 by lazy { view?.findViewById<TextView>(R.id.tv_zfb2) }
    private val tvWx1 by lazy { view?.findViewById<TextView>(R.id.tv_wx1) }
    private val tvWx2 by lazy { view?.findViewById<TextView>(R.id.tv_wx2) }
    /**
     * This customer dialog is a view inside the layout, not a separate window. onBackPressed
     * relies on its hide() returning true to consume the back press.
     */
    private val dramaCustomer1Dialog by lazy { view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog) }


    /**
     * Backing list for the carousel adapter. carouselDramasCallback replaces its whole content,
     * and its indices match adapter positions one to one.
     */
    private val mDramaItemList = mutableListOf<DramaItem>()
    private var viewPagerRecyclerView: RecyclerView? = null // 轮播剧集的容器
    /**
     * onPageSelected updates this value. The loop jump in onPageScrollStateChanged and the
     * auto-advance in startDramaLoop both read it.
     */
    private var dramaCurPosition = 0 // 当前轮播剧集的位置
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null // 轮播剧集适配器
    private var blurHelper: BlurCache? = null // 高斯模糊
    private var dramaLooper: Disposable? = null // 轮播剧集计时器
    private var isDramaDragging = false // 轮播剧集是否正在被拖动
    /**
     * Set when a drag starts. Auto-advance stays paused until 3 s after this moment, and the value
     * 0 means no drag has happened yet.
     */
    private var touchTimeMillis = 0L // 轮播剧集开始拖动的时间
    /**
     * Stays true until the first onPageSelected runs. That first selection posts showCoverBg,
     * because the holder for the new page may not be laid out yet.
     */
    private var isInitSelected = true
    /**
     * The page shown when the carousel is built. carouselDramasCallback overwrites it with the
     * presenter's centerPosition.
     */
    private var dramaDefaultSelectedPosition = 1
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null // 会员商品适配器
    private val mGoodsList = mutableListOf<UserInfo3.MemberInfo.MemberGoods>()
    /**
     * Holds the adapter position of the highlighted goods item, or -1 if none is highlighted. The
     * click handler uses it to clear the previous highlight.
     */
    private var mGoodsSelectedPosition = -1
    /**
     * compareAndSet in onConfirmClick lets only one startPayment run at a time. Only
     * orderWithCommodityCallback sets it back to false. onResume reads it to decide whether to
     * poll the member state.
     */
    private val isPaying = AtomicBoolean(false)
    /**
     * The loading description that loadingV2DialogTitle grows by one dot on every 300 ms tick.
     */
    private var loadingV2DialogTitleNew = ""
    /**
     * context!! runs at the first access of this property and throws if the fragment is detached
     * at that moment. showLoadingWithAni catches that exception.
     */
    private val loadingV2Dialog by lazy {
        CoverPageLoadingDialog(context!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, false)
    }
    private val loadingV2DialogHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Set by onConfirmClick to 1 for PAY_TYPE_FIRST or 2 for PAY_TYPE_SECOND. It keeps its last
     * value afterwards, and onResume only polls when it is 1.
     */
    private var payMode = -1 // 1微信支付 2支付宝支付
    internal var stayDialog: DramaInnerBuyStayDialog? = null
    private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Makes sure the stay dialog is offered at most once per fragment instance, whether leaving by
     * the back key or by the back view.
     */
    private var isHadShowStayDialog = false
    private var selectedGoodsConfig: UserInfo3.MemberInfo.MemberGoods? = null
    /**
     * The currently chosen pay type. The pay-way click listeners set it, and checkPayTypeViewShow
     * triggers those listeners through performClick. onConfirmClick receives this value when
     * confirm is pressed.
     */
    private var selectedPayType = 0
    /**
     * Set once a payment succeeds, so that leaving afterwards skips the stay dialog.
     */
    private var isPaySuccess = false
    private var onResumesCheckPayRunnable: Runnable? = null // 回到页面后延迟查询支付结果
    private var paySuccessDialog: DramaPaySuccessDialog? = null

    /**
     * Must run after selectedGoodsConfig has been assigned, because the default choice is read
     * from that field rather than from goods; goodsSelectedCallback keeps this order. When both
     * types are offered, it shows the two-option row. If defaultPayType is non-zero, the default
     * comes from resolvePayType. Example: the default resolves to PAY_TYPE_FIRST, overlay
     * permission is missing and payTypes contains PAY_TYPE_SECOND, so SECOND is chosen. When
     * neither type is offered, no view changes and selectedPayType is left as it was.
     */
    private fun checkPayTypeViewShow(goods: UserInfo3.MemberInfo.MemberGoods) {
        if (goods.hasSecondPayType() && goods.hasFirstPayType()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE
            selectedGoodsConfig?.apply {
                if (defaultPayType != 0) {
                    selectedPayType = resolvePayType()
                    // 端内弹窗权限关闭后，微信“端内”支付不可用、支付宝“端内”支付可用
                    if (selectedPayType == MemberGoods.PAY_TYPE_FIRST && !AppDialogUtils.hasOverlayPermissionFor(
                            context
                        ) && payTypes.contains(MemberGoods.PAY_TYPE_SECOND)
                    ) {
                        selectedPayType = MemberGoods.PAY_TYPE_SECOND
                    }
                }
            }
            // Any value other than the two known types, including an earlier choice that is no
            // longer valid, is forced to PAY_TYPE_FIRST.
            if (selectedPayType != MemberGoods.PAY_TYPE_SECOND && selectedPayType != MemberGoods.PAY_TYPE_FIRST) {
                selectedPayType = MemberGoods.PAY_TYPE_FIRST
            }
            // performClick runs the listeners registered in onViewCreated. Both selectedPayType
            // and the check-mark backgrounds therefore change in one place, which needs those
            // listeners to be set before any goods are selected.
            if (selectedPayType == MemberGoods.PAY_TYPE_FIRST) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        } else if (goods.hasSecondPayType()) { // 只有支付宝支付，支付方式只有一个支付宝
            // The single-option containers have listeners that only set selectedPayType. Clicking
            // the visible one makes it the active type even though it has no check mark.
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (goods.hasFirstPayType()) { // 只有微信支付，支付方式只有一个微信
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }
    }

    /**
     * The pending title ticks are removed before dismissing. Otherwise the next tick in
     * loadingV2DialogTitle would call show() again and reopen the dialog.
     */
    private fun hideLoading() {
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2Dialog.dismiss()
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * A self-rescheduling tick every 300 ms. It appends a dot, or resets the text to a base value
     * once it contains a particular substring, then calls show() and posts itself again. Only
     * removeCallbacksAndMessages in hideLoading or onDestroy stops the chain.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            loadingV2DialogTitleNew = if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                "$loadingV2DialogTitleNew"+"."
            }
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    /**
     * Reports the page-close event, then hands the fragment and the payment outcome to the host
     * callback. If mInnerBuyCallback is null, only the event is sent.
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        AnalyticsEventReporter.trackPageEvent55(activityPageEntry)
        mInnerBuyCallback?.onFinish(this, isPaySuccess)
    }

    /**
     * Cancels any pending post-resume poll first. PAY_TYPE_FIRST is refused with a toast when
     * overlay permission is missing. The type is mapped to payMode (SECOND to 2, FIRST to 1), and
     * payment starts only if isPaying flips from false to true. Example: on a fast double tap, the
     * first tap starts the payment and shows loading, and the second tap fails compareAndSet and
     * does nothing.
     */
    private fun onConfirmClick(i: Int, goods: UserInfo3.MemberInfo.MemberGoods?) {
        onResumesCheckPayRunnable?.apply {
            MainThreadRunner.removeCallbacks(this)
        }
        // 端内弹窗权限关闭后，微信“端内”支付不可用
        if (i == MemberGoods.PAY_TYPE_FIRST && !AppDialogUtils.hasOverlayPermissionFor(context)) {
            ToastUtils2.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        // Returns silently, without starting a payment, when the fragment has no activity or no
        // goods item was passed.
        val activity = activity ?: return
        goods ?: return
        if (i == MemberGoods.PAY_TYPE_SECOND) {
            payMode = 2
        } else if (i == MemberGoods.PAY_TYPE_FIRST) {
            payMode = 1
        }
        if (payMode != -1) {
            if (isPaying.compareAndSet(false, true)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val commodityId = goods.commodityId
                presenter.startPayment(activity, commodityId, payMode)
                // The loading ticker starts after the request has been handed to the presenter.
                // hideLoading in orderWithCommodityCallback ends it.
                showLoading()
            }
        }
    }

    /**
     * When returning to the page during a payment with payMode 1, this schedules one member-state
     * refresh 2 s later. Any earlier runnable is removed first so that repeated resumes do not
     * stack. The runnable checks isPaying again, so a result that arrives within those 2 s turns
     * it into a no-op.
     */
    override fun onResume() {
        super.onResume()
        if (payMode == 1) {
            onResumesCheckPayRunnable?.apply {
                MainThreadRunner.removeCallbacks(this)
            }
            if (isPaying.get()) { // 仅微信支付，才在onResume后查询是否支付成功
                onResumesCheckPayRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startRefreshMemberUserTimber("")
                    }
                }
                onResumesCheckPayRunnable?.let {
                    MainThreadRunner.postDelayed(it, 2000)
                }
            }
        }
    }

    /**
     * Builds the goods grid with three columns and 12dp horizontal and vertical spacing, then
     * installs an adapter over mGoodsList. goodsListCallback calls this after replacing the list.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.run {
            layoutManager = object : GridLayoutManager(context, 3) {}
            addItemDecoration(
                GridSpaceItemDecoration2(
                    3,
                    DimenResolver.getDimensionPx(R.dimen.gz_dp_12),
                    DimenResolver.getDimensionPx(R.dimen.gz_dp_12)
                )
            )
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {

                override fun getItemCount() = mGoodsList.size

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // The listener captures the position from bind time for the list lookup. It
                    // highlights this holder, passes the goods item on to goodsSelectedCallback,
                    // clears the previous highlight if that holder is still on screen, and records
                    // the new position.
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        TAG
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            (findViewHolderForAdapterPosition(mGoodsSelectedPosition) as? InnerBuyGoodsHolder)?.setSelected(
                                false
                            )
                        }
                        // bindingAdapterPosition is read at click time, so the recorded position
                        // follows the holder's current place in the adapter.
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                    }
                    holder.onBind(mGoodsList[position])
                    // 如果是测试组，仅首条会员商品监听倒计时
                    if (UserGroupTestManager.getInstance().parseGroupMatch() && position == 0) {
                        holder.setExpireTimeCallback { }
                    }
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    return InnerBuyGoodsHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_inner_buy_goods_holder, parent, false
                        )
                    )
                }

                // Forwarding attach and detach lets each holder run its countdown only while it is
                // on screen. Detaching disposes the timer.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }

            }
            adapter = goodsAdapter
        }
    }

    /**
     * Adds 85dp padding on each side with clipToPadding off, so neighbouring pages show beside the
     * current one. To loop, when the pager is idle and has at least 6 items, the edge positions
     * jump without animation. Example with 10 items: 0 goes to 6, 1 goes to 7, 8 goes to 2 and 9
     * goes to 3.
     */
    private fun setUpViewPager() {
        viewPager?.run {
            offscreenPageLimit = 1
            // ViewPager2's first child is its internal RecyclerView. The cast throws if the layout
            // holds anything else there.
            viewPagerRecyclerView = getChildAt(0) as RecyclerView
            val paddingSize = DimenResolver.getDimensionPx(R.dimen.gz_dp_85)
            viewPagerRecyclerView?.setPadding(paddingSize, 0, paddingSize, 0)
            viewPagerRecyclerView?.clipToPadding = false
            setPageTransformer(InnerBuyViewPagerTransformer())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // The drag state feeds startDramaLoop. Any state other than dragging clears
                    // the flag, but touchTimeMillis keeps the drag start so the 3 s pause still
                    // applies.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }

                    val itemCount = viewPagerAdapter?.itemCount ?: 0
                    // 停在首尾两条时，无动画跳到对应的中间位置，实现循环轮播
                    if (state == ViewPager2.SCROLL_STATE_IDLE && itemCount >= 6) {
                        if (dramaCurPosition == 0) {
                            setCurrentItem(itemCount - 4, false)
                        } else if (dramaCurPosition == 1) {
                            setCurrentItem(itemCount - 3, false)
                        } else if (dramaCurPosition == itemCount - 2) {
                            setCurrentItem(2, false)
                        } else if (dramaCurPosition == itemCount - 1) {
                            setCurrentItem(3, false)
                        }
                    }
                }

                // Hides the cover background of the previous page and shows the current one. On
                // the first selection, the show is posted because the holder may not be laid out
                // yet when the adapter has only just been set.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val lastPosition = dramaCurPosition
                    dramaCurPosition = position

                    // 轮播剧集，展示新条目，隐藏前面的条目
                    viewPagerRecyclerView?.run {
                        if (isInitSelected) {
                            (findViewHolderForAdapterPosition(lastPosition) as? InnerBuyDramaHolder)?.hideCoverBg()
                            post { (findViewHolderForAdapterPosition(dramaCurPosition) as? InnerBuyDramaHolder)?.showCoverBg() }
                        } else {
                            (findViewHolderForAdapterPosition(lastPosition) as? InnerBuyDramaHolder)?.hideCoverBg()
                            (findViewHolderForAdapterPosition(dramaCurPosition) as? InnerBuyDramaHolder)?.showCoverBg()
                        }
                    }

                    // 更新剧集名称信息
                    if (dramaCurPosition < mDramaItemList.size) {
                        val dramaItem = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.text = dramaItem.dramaName ?: ""
                        dramaDescTv?.text = dramaItem.title ?: ""

                        dramaCoverBgIv?.let { coverBgIv ->
                            dramaItem.coverUrl?.apply {
                                if (!TextUtils.isEmpty(this)) {
                                    blurHelper?.showCached(coverBgIv, this)
                                }
                            }
                        }
                    }

                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })

            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {

                override fun getItemCount() = mDramaItemList.size

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    // A position past the list binds null, and the holder then keeps whatever it
                    // showed before.
                    holder.onBind(if (position < mDramaItemList.size) mDramaItemList[position] else null)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyDramaHolder {
                    return InnerBuyDramaHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_inner_buy_drama_holder, parent, false
                        )
                    )
                }

            }
            adapter = viewPagerAdapter
            // Jumps to the default page without animation. This fires onPageSelected, which fills
            // the title and background for the first time.
            setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    private fun showLoading() {
        showLoadingWithAni()
    }

    /**
     * Resets the description to its base text and starts the tick chain. The first show() happens
     * inside the first tick, 300 ms later. Any exception, such as the context!! in the lazy dialog
     * on a detached fragment, is swallowed, and the payment request carries on.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    /**
     * The dialog is created once per fragment. Its close runnable reports a successful close to
     * the host. If there is no activity, nothing is shown and creation is tried again on the next
     * call.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            paySuccessDialog = activity?.let { DramaPaySuccessDialog(it) }
            paySuccessDialog?.closeRunnable = Runnable {
                // 关闭支付成功弹窗
                onCloseCallback(true)
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * Built lazily once. The price shown is taken from the first goods item with memberType 1, or
     * from the first goods item if none has that type. Pay always starts PAY_TYPE_SECOND for that
     * item, leave reports an unpaid close, and close only records analytics.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.let { act ->
                stayDialog = DramaInnerBuyStayDialog(act)
                var selected: UserInfo3.MemberInfo.MemberGoods? = null
                for (goods in mGoodsList) {
                    if (goods.memberType == 1) {
                        selected = goods
                        break
                    }
                }
                if (selected == null && mGoodsList.isNotEmpty()) {
                    selected = mGoodsList[0]
                }
                selected?.apply {
                    // firstPrice takes priority over unitPrice when it is non-empty. If both are
                    // null, the dialog gets an empty string.
                    stayDialog?.openNowPrice = (if (!TextUtils.isEmpty(firstPrice)) firstPrice else unitPrice) ?: ""
                }
                stayDialog?.onPayCallback = Runnable {
                    AnalyticsEventReporter.trackPopupClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    selected?.let { onConfirmClick(MemberGoods.PAY_TYPE_SECOND, it) }
                }
                stayDialog?.onLeaveCallback = Runnable {
                    AnalyticsEventReporter.trackPopupClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    onCloseCallback(false)
                }
                stayDialog?.onCloseCallback = Runnable {
                    AnalyticsEventReporter.trackPopupClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                stayDialog?.onShowCallback = Runnable {
                    AnalyticsEventReporter.trackPopupShow(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
        stayDialog?.show()
    }

    /**
     * The confirm button pulses between 100% and 105% scale around its centre, 300 ms each way,
     * reversing forever. The animation object is created only once, and a started one is cancelled
     * before it restarts.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.run {
            if (animation == null) {
                animation = ScaleAnimation(
                    1.00f, 1.05f, 1.00f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                animation.duration = 300
                animation.repeatMode = Animation.REVERSE
                animation.repeatCount = Animation.INFINITE
            }
            if (animation.hasStarted()) {
                animation.cancel()
            }
            animation.start()
        }
    }

    /**
     * Disposes any earlier timer before starting a new one. Every 3 s on the main thread, it
     * advances one page with animation unless a drag is in progress or began less than 3 s ago.
     * Example: a drag starts at t, the tick at t+2 s is skipped and the next tick advances. It
     * never passes the last item; the idle jump keeps the pager away from the edge.
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        dramaLooper = Observable.interval(3_000, 3_000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (isDramaDragging || touchTimeMillis > 0 && System.currentTimeMillis() - touchTimeMillis < 3_000) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isDramaDragging + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (System.currentTimeMillis() - touchTimeMillis)
                } else {
                    val i = dramaCurPosition + 1
                    if (i < (viewPagerAdapter?.itemCount ?: 0)) {
                        viewPager?.setCurrentItem(i, true)
                    }
                }
            }
    }

    /**
     * A non-empty list replaces the carousel items, rebuilds the pager and starts auto-advance
     * through the task executor. The timer's own observeOn delivers ticks on the main thread. An
     * empty list leaves the current carousel as it is.
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) {
        if (dramaItemList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)
            setUpViewPager()
            ComponentManager.getInstance().getTaskExecutor().execute {
                startDramaLoop()
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * A non-empty list replaces the goods and rebuilds the grid. It then posts a click on the
     * first holder after layout, so the default selection runs through the same click path as a
     * user tap. An empty list changes nothing.
     */
    override fun goodsListCallback(goodsList: List<UserInfo3.MemberInfo.MemberGoods>) {
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            goodsRecyclerView?.run {
                post {
                    // 默认选中第一个商品
                    (findViewHolderForAdapterPosition(0) as? InnerBuyGoodsHolder)?.apply {
                        itemView.performClick()
                    }
                }
            }
        }
    }

    /**
     * Runs on every goods selection. It stores the item, refreshes the pay ways, writes the price
     * plus a suffix on the confirm button, chooses the protocol text and visibility, shows or
     * hides subDesc, and records analytics off the main thread.
     */
    fun goodsSelectedCallback(selectedGoodsConfig: UserInfo3.MemberInfo.MemberGoods) {
        this.selectedGoodsConfig = selectedGoodsConfig
        // 会员商品选择后，根据配置切换支付方式的展示
        checkPayTypeViewShow(selectedGoodsConfig)

        // 会员商品选中后，更新确认按钮上的金额
        val price = (if (!TextUtils.isEmpty(selectedGoodsConfig.firstPrice)) selectedGoodsConfig.firstPrice else selectedGoodsConfig.unitPrice) ?: ""
        confirmTv?.text = """${price}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"""

        // memberType 1 uses the two-pair link text and hides it while the test is enabled. Other
        // types use the range link text and always show it. LinkMovementMethod makes the spans
        // clickable, and the transparent highlight removes the tap flash.
        if (selectedGoodsConfig.memberType == 1) {
            if (UserGroupTestManager.getInstance().isEnabled()) {
                protocolTextTv?.visibility = View.GONE
            } else {
                protocolTextTv?.visibility = View.VISIBLE
            }
            protocolTextTv?.run {
                text = DramaStringUtil.buildLinkTextAtTwoPairs()
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        } else {
            protocolTextTv?.visibility = View.VISIBLE
            protocolTextTv?.run {
                text = DramaStringUtil.buildLinkTextAtRange()
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        }

        if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) { // 商品描述内容不为空时显示
            productDescTv?.run {
                text = selectedGoodsConfig.subDesc
                visibility = View.VISIBLE
            }
        } else {
            productDescTv?.visibility = View.GONE
        }

        ComponentManager.getInstance().getTaskExecutor().execute {
            AnalyticsEventReporter.trackGoodsEvent2(activityPageEntry, selectedGoodsConfig)
        }
    }

    /**
     * Layout inflated by the base fragment; every lazy view lookup above resolves against it.
     */
    override fun layoutResID() = R.layout.gz_drama_inner_buy_fragment

    /**
     * Handles back in this order: first close the in-layout customer dialog, then offer the stay
     * dialog once to the matched group when no payment has succeeded, then report an unpaid close.
     * It always returns true, so the host never handles back by itself.
     */
    override fun onBackPressed(): Boolean {
        if (dramaCustomer1Dialog?.hide() == true) { // 弹出了客服弹窗，此时拦截返回按钮
            return true
        }

        // 首次返回时弹出挽留弹窗
        if (UserGroupTestManager.getInstance().parseGroupMatch() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
            return true
        }
        onCloseCallback(false)
        return true
    }

    /**
     * Clears the blur cache, the button animation, the carousel timer, the pending loading ticks
     * and the success dialog. Goods countdowns are stopped separately when their holders detach.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * Listeners are registered before loadGoodsList, so the performClick calls in
     * checkPayTypeViewShow find them. blurHelper is created before requestCarouselDramas, so drama
     * holders can use it when they bind.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appStatsStore = AppStatsStore
        appStatsStore.recordDate()
        // An empty click listener makes the root clickable, so taps on blank areas are consumed
        // instead of reaching views underneath.
        view.setOnClickListener { }
        activity?.apply {
            BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry
        ComponentManager.getInstance().getTaskExecutor().execute {
            AnalyticsEventReporter.trackPageEvent1(activityPageEntry)
        }

        tvZfb1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvZfb2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Same rule as onBackPressed: the stay dialog is offered once to the matched group before
        // payment succeeds, otherwise the page closes as unpaid.
        backView?.setOnClickListener {
            // 首次返回时弹出挽留弹窗
            if (UserGroupTestManager.getInstance()
                    .parseGroupMatch() && !isHadShowStayDialog && !isPaySuccess
            ) {
                isHadShowStayDialog = true
                showStayDialog()
                return@setOnClickListener
            }
            onCloseCallback(false)
        }
        customerServiceView?.setOnClickListener {
            RouteNavigator.navigate(DramaRouterPath.getLoginPath(), null)
        }
        payWayOneAlipayCl?.setOnClickListener { selectedPayType = MemberGoods.PAY_TYPE_SECOND }
        // The two-option containers also swap the check-mark backgrounds, so exactly one of the
        // pair looks selected.
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_SECOND
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
        }
        payWayOneWechatCl?.setOnClickListener { selectedPayType = MemberGoods.PAY_TYPE_FIRST }
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_FIRST
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
        }
        // Always records the tap. With no selected goods, nothing else happens. memberType 1 in
        // the enabled test opens the customer dialog instead of paying. Otherwise payment starts
        // with the current pay type.
        confirmTv?.setOnClickListener {
            AnalyticsEventReporter.trackGoodsEvent3(activityPageEntry, selectedGoodsConfig)
            selectedGoodsConfig?.let {
                if (it.memberType == 1 && UserGroupTestManager.getInstance().isEnabled()) {
                    dramaCustomer1Dialog?.show(selectedGoodsConfig, activityPageEntry)
                    return@setOnClickListener
                }
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }
        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            DramaRouterPath.openLogin(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        blurHelper = BlurCache(8f, 0.8f)

        presenter.loadGoodsList()
        presenter.requestCarouselDramas()

        startConfirmBtnAnimator()

        activity?.apply {
            // The customer dialog's pay action reads selectedPayType and selectedGoodsConfig at
            // the moment it fires, not at binding time.
            dramaCustomer1Dialog?.bindActivity(this) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }

        appStatsStore.markFlagEnabled()
    }

    /**
     * Cancels the resume poll and stops the loading ticker. On success it marks the payment as
     * done, drops the stay dialog and shows the success dialog. On failure it toasts the server
     * message, or a default text when the message is empty. isPaying is reset in both cases, and
     * the result is recorded.
     */
    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        onResumesCheckPayRunnable?.apply {
            MainThreadRunner.removeCallbacks(this)
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        hideLoading()
        val paymentResult: String
        if (success) {
            isPaySuccess = true
            hideStayDialog()
            showPaySuccessDialog()
            paymentResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            if (TextUtils.isEmpty(value)) {
                ToastUtils2.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                paymentResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                ToastUtils2.show(context, value)
                paymentResult = value ?: ""
            }
        }
        isPaying.set(false)
        AnalyticsEventReporter.trackGoodsEvent4(activityPageEntry, selectedGoodsConfig, paymentResult)
    }

    override fun newBasePresenter(): DramaInnerBuyPresenter {
        return DramaInnerBuyPresenter(this)
    }

    /**
     * A nested class, not an inner one, so it reaches no fragment state. It draws one goods item,
     * its highlighted state and a countdown or original price in goodsOriginPriceTv while it is
     * attached.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val goodsPriceSignTv by lazy {
            itemView.findViewById<TextView>(
                R.id.goods_price_sign_tv
            )
        }
        private val goodsTagTv by lazy { itemView.findViewById<TextView>(R.id.goods_tag_tv) }
        private val itemBgCl by lazy { itemView.findViewById<ConstraintLayout>(R.id.item_bg_cl) }
        private val goodsNameTv by lazy { itemView.findViewById<TextView>(R.id.goods_name_tv) }
        private val goodsPriceTv by lazy { itemView.findViewById<TextView>(R.id.goods_price_tv) }
        private val goodsOriginPriceTv by lazy { itemView.findViewById<TextView>(R.id.goods_origin_price_tv) }
        /**
         * Both colours are parsed once per holder when it is constructed, and setSelected switches
         * between them.
         */
        private val originPriceSelectedColor =
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor =
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        /**
         * Set in onBind and read by the countdown checks when the holder attaches, so binding must
         * come before attaching.
         */
        private var mBean: UserInfo3.MemberInfo.MemberGoods? = null
        private var timberDisposable: Disposable? = null
        private var expireTimeCallback: ((String) -> Unit)? = null

        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(t: UserInfo3.MemberInfo.MemberGoods) {
            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            this.mBean = t
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == t.icon) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    itemView.context.getDrawable(R.drawable.drama_inner_buy_hot),
                    null, null, null
                )
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            if (TextUtils.isEmpty(t.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.text = t.tips
                goodsTagTv?.visibility = View.VISIBLE
            }
            goodsNameTv?.text =
                if (!TextUtils.isEmpty(t.showCommodityName)) t.showCommodityName else t.commodityName
            goodsPriceTv?.text =
                (if (!TextUtils.isEmpty(t.firstPrice)) t.firstPrice else t.unitPrice) ?: ""
        }

        /**
         * The matched test group uses the shared stored expiry. Everyone else uses each item's own
         * expireTime.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.getInstance().parseGroupMatch()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /** 根据商品到期时间显示倒计时，已到期则显示原价 */
        private fun checkExpireTimber() {
            // A missing expireTime counts as 0, which is always in the past, so such items take
            // the original-price branch. The original price is shown struck through with a prefix,
            // or a plain fallback text is shown when it is empty.
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.run {
                        paint.flags = 0
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.run {
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            } else {
                startTimber(mBean?.expireTime ?: 0L)
            }
        }

        /** 测试组：memberType为1的商品显示倒计时，其余显示原价 */
        private fun checkExpireTimber2() {
            if (mBean?.memberType == 1) {
                val appStatsStore = AppStatsStore
                var countdownExpireTime = appStatsStore.getExpireTime()
                // 剩余不足10分钟时刷新到期时间
                if (countdownExpireTime - System.currentTimeMillis() <= 10 * 60 * 1000L) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    appStatsStore.extendExpireTime()
                    countdownExpireTime = appStatsStore.getExpireTime()
                }
                startTimber(countdownExpireTime)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.run {
                        paint.flags = 0
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.run {
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            }
        }

        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            // Ticks every second and recomputes from the wall clock, so delayed ticks do not
            // drift. Days are dropped from the text. Example: 90061000 ms left gives 1 day,
            // 25-24=1 hour, 1501-1440-60=1 minute and 90061-86400-3600-60=1 second, shown as
            // 01:01:01.
            timberDisposable =
                Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe {
                    val l2 = (expireTime - System.currentTimeMillis())
                    if (l2 > 0L) {
                        val expireDay = l2 / 86400000
                        val long2 = (l2 / 3600000 - expireDay * 24)
                        val long3 =
                            (l2 / 60000 - expireDay * 24 * 60 - long2 * 60)
                        val long4 = (l2 / 1000 - (expireDay * 24 * 60 * 60) - long2 * 60 * 60 - long3 * 60)
                        // 只显示时:分:秒，不足两位补0
                        val expireTime = StringBuilder()
                            .append(if (long2 < 10L) "0$long2" else long2.toString()).append(':')
                            .append(if (long3 < 10L) "0$long3" else long3.toString()).append(':')
                            .append(if (long4 < 10L) "0$long4" else long4.toString())
                            .toString()

                        goodsOriginPriceTv?.run {
                            paint.flags = 0
                            text = expireTime
                        }
                        if (UserGroupTestManager.getInstance().parseGroupMatch()) {
                            expireTimeCallback?.invoke(expireTime)
                        }
                    } else { // 倒计时结束
                        // Once the expiry has passed, it writes a fixed text, tells the test-group
                        // callback and disposes its own subscription.
                        goodsOriginPriceTv?.run {
                            paint.flags = 0
                            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                        if (UserGroupTestManager.getInstance().parseGroupMatch()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        timberDisposable?.dispose()
                    }
                }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        fun getExpireTimeCallback(): ((String) -> Unit)? {
            return expireTimeCallback
        }

        fun setExpireTimeCallback(expireTimeCallback: ((String) -> Unit)?) {
            this.expireTimeCallback = expireTimeCallback
        }

        /**
         * Only the background and the colour of the countdown or original price change. The
         * holder's text is not rebound.
         */
        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }

    /**
     * An inner class because binding uses the fragment's blurHelper to load the cover.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val playCountTv by lazy { itemView.findViewById<TextView>(R.id.play_count_tv) }
        private val coverRiv by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        private val coverBgV by lazy { itemView.findViewById<View>(R.id.cover_bg_v) }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        /**
         * A null item leaves the recycled holder's previous cover and play count in place. An
         * empty cover URL skips the image load.
         */
        fun onBind(dramaItem: DramaItem?) {
            if (dramaItem != null) {
                val coverUrl = dramaItem.coverUrl
                if (!TextUtils.isEmpty(coverUrl)) {
                    coverRiv?.let { riv ->
                        blurHelper?.loadBlurred(itemView.context, riv, coverUrl)
                    }
                }

                // heatNum is shown in compact form by MathUtils.formatCompact.
                playCountTv?.text = MathUtils.formatCompact(dramaItem.heatNum)
            }
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

    }

    /**
     * Callback contract that receives the fragment and whether payment succeeded.
     */
    interface OnCloseListener {

        fun onClose(fragment: Fragment, isPaySuccess: Boolean)

    }

}
