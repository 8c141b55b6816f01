/*
 * Runs an in-app purchase page with three parts: a drama carousel in a ViewPager2, a three-column
 * grid of member goods, and a fixed list of user comments. The carousel's selected page sets the
 * drama name, the description and a blurred backdrop. The selected goods sets the confirm button
 * price, the pay-type views and the protocol text. onViewCreated wires the listeners and asks the
 * presenter for dramas and goods, which arrive through carouselDramasCallback and
 * goodsListCallback. Confirm runs through onConfirmClick, which uses the isPaying flag so only one
 * payment runs at a time. orderWithCommodityCallback ends the payment and shows a success dialog
 * or a failure toast, and in some cases a retention dialog that can offer an ad.
 * selectedGoodsConfig, selectedPayType, payMode, isPaying, isPaySuccess and isHadShowStayDialog
 * are shared across these steps.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.model.InnerBuyCommentBean
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdController2
import unnamed.AdRequest
import unnamed.AdListener3
import unnamed.AnalyticsEventReporter
import unnamed.AppDialogUtils
import unnamed.AppStatsStore
import unnamed.BlurCache
import unnamed.DensityUtils3
import unnamed.DimenResolver
import unnamed.DramaInnerBuyView
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.MathUtils
import unnamed.RouterHelper
import unnamed.StringDecoder
import unnamed.TextStyleHelper
import unnamed.ToastUtils2
import unnamed.UserInfo3.MemberInfo.MemberGoods

/**
 * 站内付款页面
 */
@Route(path = "/Drama/DramaInnerBuyFragmentB")
class DramaInnerBuyFragmentB : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(),
    DramaInnerBuyView {

    /**
     * 模糊图片缓存
     */
    private var blurHelper: BlurCache? = null

    /**
     * 关闭按钮
     */
    private val backView by lazy { view?.findViewById<View>(R.id.back_view) }

    /**
     * 客服按钮
     */
    private val customerServiceView by lazy { view?.findViewById<View>(R.id.customer_service_view) }

    /**
     * 当前选中位置剧背景
     */
    private val dramaCoverBgIv by lazy { view?.findViewById<ImageView>(R.id.drama_cover_bg_iv) }

    /**
     * ViewPager
     */
    private val viewPager by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }

    /**
     * 剧名称
     */
    private val dramaNameTv by lazy { view?.findViewById<TextView>(R.id.drama_name_tv) }

    /**
     * 剧描述
     */
    private val dramaDescTv by lazy { view?.findViewById<TextView>(R.id.drama_desc_tv) }

    /**
     * 用户评论
     */
    private val userCommentRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.user_comment_rv) }

    /**
     * goodsRecyclerView
     */
    private val goodsRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.goods_recycler_view) }

    /**
     * 支付选择1-支付宝
     */
    private val payWayOneAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_alipay_cl) }

    /**
     * 支付选择1-微信
     */
    private val payWayOneWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_wechat_cl) }

    /**
     * 支付选择2-支付根布局
     */
    private val payWayTwoLl by lazy { view?.findViewById<LinearLayout>(R.id.pay_way_two_ll) }

    /**
     * 支付选择2-支付宝
     */
    private val payWayTwoAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_alipay_cl) }

    /**
     * 支付选择2-微信
     */
    private val payWayTwoWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_wechat_cl) }
    /**
     * Selection indicators for the two-option pay layout. The payWayTwo click listeners swap their
     * backgrounds so exactly one of them shows the selected drawable.
     */
    private val payWayTwoAlipaySelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_alipay_select_v) }
    private val payWayTwoWechatSelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_wechat_select_v) }

    /**
     * confirm
     */
    private val confirmTv by lazy { view?.findViewById<TextView>(R.id.confirm_tv) }

    /**
     * 协议文案
     */
    private val protocolTextTv by lazy { view?.findViewById<TextView>(R.id.protocol_text_tv) }

    /**
     * 商品描述
     */
    private val productDescTv by lazy { view?.findViewById<TextView>(R.id.product_desc_tv) }

    /**
     * 商品描述
     */
    private val productDescTv2 by lazy { view?.findViewById<TextView>(R.id.product_desc_tv_2) }

    /**
     * 协议选择
     */
    private val vProtocolSelect by lazy { view?.findViewById<View>(R.id.v_protocol_select) }
    /**
     * Labels inside the pay-way views. onViewCreated sets their text once, before any goods is
     * loaded.
     */
    private val tvAlipay by lazy { view?.findViewById<TextView>(R.id.tv_alipay) }
    private val tvWechat by lazy { view?.findViewById<TextView>(R.id.tv_wechat) }
    private val tvAlipay1 by lazy { view?.findViewById<TextView>(R.id.tv_alipay1) }
    private val tvWechat1 by lazy { view?.findViewById<TextView>(R.id.tv_wechat1) }

    /**
     * 广告
     */
    private var dramaA: AdController2? = null

    /**
     * An in-layout view with dialog-like show and hide. onBackPressed tries to hide it before
     * anything else. onViewCreated binds it to the activity with a callback that starts payment
     * for the current goods and pay type.
     */
    private val dramaCustomer1Dialog by lazy { view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog) }

    /**
     * Backing list for the carousel adapter, replaced whole in carouselDramasCallback. Adapter
     * positions index it directly, so its size must match the adapter's item count.
     */
    private var mDramaItemList = mutableListOf<DramaItem>()

    /**
     * ViewPager是否为首次进入
     */
    private var isInitSelected = true

    /**
     * 默认选中的剧集
     */
    private var dramaDefaultSelectedPosition = 1

    /**
     * 当前可视的剧位置
     */
    private var dramaCurPosition = 0

    /**
     * Kept so the wrap-around logic and startDramaLoop can read the current item count. Before
     * setUpViewPager runs the count is treated as 0.
     */
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null

    /**
     * 剧集自动轮播
     */
    private var dramaLooper: Disposable? = null

    /**
     * 用户评论list
     */
    private var mCommentList = mutableListOf<InnerBuyCommentBean>()
    /**
     * Kept in a field after setUpUserCommentRecyclerView builds it. Binding reads mCommentList by
     * position.
     */
    private var commentAdapter: RecyclerView.Adapter<InnerBuyCommentHolder>? = null

    /**
     * 商品列表
     */
    private var mGoodsList = mutableListOf<MemberGoods>()

    /**
     * 当前选中的商品
     */
    private var selectedGoodsConfig: MemberGoods? = null

    /**
     * 当前选中的支付方式
     */
    private var selectedPayType = 0

    /**
     * 选中的商品位置
     */
    private var mGoodsSelectedPosition = -1

    /**
     * The grid's adapter, stored after setUpGoodsRecyclerView. Its holders read mGoodsList by the
     * position they were bound at.
     */
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null

    /**
     * 入口
     */
    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry: String = ""

    /**
     * 是否新用户
     */
    @JvmField
    @Autowired(name = "isNewUser")
    var isNewUser = false

    /**
     * Current text of the pay loading dialog. loadingPayV2DialogTitle adds a dot to it every 300
     * ms.
     */
    private var loadingV2PayDialogTitleNew: String = ""
    /**
     * Created on first use, and that use needs a non-null context because of the forced unwrap. It
     * should only be touched while the fragment is attached.
     */
    private val loadPayDialog by lazy {
        CoverPageLoadingDialog(
            (context)!!,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            false,
            false
        )
    }

    /**
     * Runs the pay loading dot animation. Clearing it in hidePayLoading or onDestroy ends the
     * self-rescheduling chain.
     */
    private val payLoadingHandler by lazy { Handler() }

    /**
     * Text of the ad loading hint, which loadingV2DialogTitle grows one dot at a time.
     */
    private var loadingV2DialogTitleNew: String = ""

    /**
     * 缓冲Loading
     */
    private val loadingV2DialogHandler by lazy { Handler() }
    /**
     * A second handler so the 1000 ms auto-hide in showLoadingAutoHide survives showLoading's
     * removeCallbacksAndMessages on loadingV2DialogHandler.
     */
    private val loadingV2DialogNoADHandler by lazy { Handler() }
    /**
     * Keeps the stay dialog to one appearance per fragment instance, whether it is triggered by
     * the back key or by backView.
     */
    private var isHadShowStayDialog = false
    /**
     * A dialog on a black background that the user cannot cancel. It is shown and hidden only
     * through the handlers below.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(context!!, ContextCompat.getColor(context!!, R.color.color_000000)).apply { setCancelable(false) }
    }
    override fun layoutResID(): Int = R.layout.gz_drama_inner_buy_fragment_b
    /**
     * Handles back in this order: hide dramaCustomer1Dialog if it was showing. Otherwise, if the
     * user group matches, the stay dialog has not been shown and payment has not succeeded, show
     * the stay dialog once. Otherwise close with isPaySuc false. Every path returns true, so the
     * host never runs its own back handling for this page.
     */
    override fun onBackPressed(): Boolean {
        dramaCustomer1Dialog?.let {
            if (it.hide()) return true
        }
        val isMatchGroup =
            UserGroupTestManager.getInstance().parseGroupMatch()
        if (isMatchGroup && !isHadShowStayDialog) {
            if (!isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
                return true
            }
        }
        onCloseCallback(false)
        return true
    }

    /**
     * Releases what the page started: the blur cache, the pulsing confirm animation, the carousel
     * auto-advance subscription, the pay loading callbacks and the success dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        payLoadingHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * Only applies when payMode is 1, which onConfirmClick sets for PAY_TYPE_FIRST. If a payment
     * is still pending when the user returns, a member refresh is scheduled for 2000 ms later. The
     * runnable checks isPaying again when it runs, so a result that arrives in between makes it do
     * nothing. orderWithCommodityCallback also cancels it.
     */
    override fun onResume() {
        super.onResume()
        if (payMode != 1) {
            return
        }
        onResumesCheckPayRunnable?.let {
            MainThreadRunner.cancel(it)
        }
        // Any earlier pending check was cancelled just above, so repeated resumes leave at most
        // one scheduled refresh.
        if (isPaying.get()) {
            onResumesCheckPayRunnable = Runnable {
                if (isPaying.get()) {
                    presenter.startRefreshMemberUserTimber("")
                }
            }
            MainThreadRunner.postDelayed(onResumesCheckPayRunnable!!, 2000)
        }
    }

    /**
     * Wires every listener, then starts the data requests, the button pulse and the comment list.
     * Protocol agreement is reset to false and drawn unselected each time the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppStatsStore.recordDate()
        // 根布局消费点击
        view.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        activity?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(it, R.color.color_000000)
            )
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry

        //曝光
        ComponentManager.instance.taskRunner()
            .post { AnalyticsEventReporter.trackPageEvent1(activityPageEntry) }
        tvAlipay?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAlipay1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWechat?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWechat1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        isAgreeProtocol = false
        vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_unselect)
        // Toggles agreement and its drawable. The analytics event is sent only when switching to
        // agreed, not when switching back.
        vProtocolSelect?.setOnClickListener {
            isAgreeProtocol = !isAgreeProtocol
            vProtocolSelect?.setBackgroundResource(
                if (isAgreeProtocol) {
                    R.drawable.drama_inner_buy_protocol_select
                } else {
                    R.drawable.drama_inner_buy_protocol_unselect
                }
            )
            if (isAgreeProtocol) {
                //切换1个同意协议，统计一次
                AnalyticsEventReporter.trackPageEvent51(activityPageEntry)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Same decision as onBackPressed, minus the customer dialog check. The stay dialog is
        // shown at most once, and after that the page closes directly.
        backView?.setOnClickListener {
            val isMatchGroup =
                UserGroupTestManager.getInstance().parseGroupMatch()
            if (isMatchGroup && !isHadShowStayDialog) {
                if (!isPaySuccess) {
                    isHadShowStayDialog = true
                    showStayDialog()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
            }
            onCloseCallback(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        customerServiceView?.setOnClickListener {
            RouterHelper.navigateWithParams(DramaRouterPath.getLoginPath(), null)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The single-option pay views have no indicator, so a click only records the type.
        // checkPayTypeViewShow calls performClick on the visible one to set selectedPayType.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_SECOND
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Records PAY_TYPE_SECOND and moves the selected drawable to the second-layout indicator.
        // checkPayTypeViewShow performs this click programmatically when goods are selected.
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_SECOND
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_FIRST
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_FIRST
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Reports the click with the current goods, which may be null, and does nothing more if no
        // goods is selected. For memberType 1 the path depends on the group test. If enabled and
        // in the gray channel, payment needs protocol agreement, and without it the tip dialog
        // asks for it. If enabled but not gray, the customer dialog handles it. If disabled,
        // payment starts directly. Any other memberType pays directly.
        confirmTv?.setOnClickListener {
            AnalyticsEventReporter.trackGoodsEvent3(
                activityPageEntry,
                selectedGoodsConfig
            )
            if (selectedGoodsConfig != null) {
                val goodsConfig = selectedGoodsConfig!!
                if (goodsConfig.memberType == 1) {
                    if (UserGroupTestManager.getInstance()
                            .isEnabled()
                    ) {
                        if (UserGroupTestManager.getInstance()
                                .isGrayChannel()
                        ) {
                            if (isAgreeProtocol) {
                                onConfirmClick(selectedPayType, selectedGoodsConfig)
                            } else {
                                // The tip dialog is created once and reused. Its runnables are
                                // reassigned on every click so they use the current pay type and
                                // goods.
                                if (dramaPlayTipDialog == null) {
                                    activity?.let {
                                        dramaPlayTipDialog = DramaPlayTipDialog(it)
                                    }
                                }
                                dramaPlayTipDialog?.cancelRunnable = Runnable {
                                    AnalyticsEventReporter.trackPopupClick(
                                        activityPageEntry,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                }
                                // Agreeing inside the tip dialog also marks the on-page protocol
                                // as agreed, so the next confirm skips the dialog.
                                dramaPlayTipDialog?.agreeRunnable = Runnable {
                                    //点击同意并付款
                                    AnalyticsEventReporter.trackPopupClick(
                                        activityPageEntry,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                    isAgreeProtocol = true
                                    vProtocolSelect?.setBackgroundResource(
                                        R.drawable.drama_inner_buy_protocol_select
                                    )
                                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                                }
                                //曝光通知
                                AnalyticsEventReporter.trackPopupShow(
                                    activityPageEntry,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                dramaPlayTipDialog?.show()
                            }
                        } else {
                            // Payment from here goes through the callback bound at the end of
                            // onViewCreated, which reads selectedPayType and selectedGoodsConfig
                            // at the time it fires.
                            dramaCustomer1Dialog?.show(selectedGoodsConfig, activityPageEntry)
                        }
                    } else {
                        onConfirmClick(selectedPayType, selectedGoodsConfig)
                    }
                } else {
                    onConfirmClick(selectedPayType, goodsConfig)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            DramaRouterPath.openLogin(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Created before the presenter requests, so carousel binding and page selection can use it
        // when the callbacks arrive.
        blurHelper = BlurCache(8f, 0.8f)
        // Results come back asynchronously through carouselDramasCallback and goodsListCallback,
        // which fill the lists and build the adapters.
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()
        startConfirmBtnAnimator()
        activity?.let { dramaCustomer1Dialog?.bindActivity(it) { onConfirmClick(selectedPayType, selectedGoodsConfig) } }
        setUpUserCommentRecyclerView()
        AppStatsStore.markFlagEnabled()
    }

    /**
     * The presenter receives this fragment both as its view and as its callback target.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        val presenter = DramaInnerBuyPresenter(this)
        presenter.callback = this
        return presenter
    }

    /**
     * 轮播剧
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) {
        if (dramaItemList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)
            setUpViewPager()
            ComponentManager.instance.taskRunner().post { startDramaLoop() }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * After the grid is built, a posted performClick on the holder at position 0 runs that
     * holder's bound click listener. This selects the first goods, which sets the price, pay type
     * and protocol views. The post waits for layout so the holder can exist. If it is not found,
     * nothing is preselected, and an empty list changes nothing.
     */
    override fun goodsListCallback(goodsList: List<MemberGoods>) {
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            goodsRecyclerView?.let { recyclerView ->
                recyclerView.post {
                    val holder =
                        recyclerView.findViewHolderForAdapterPosition(0)
                    if (holder is InnerBuyGoodsHolder) {
                        holder.itemView.performClick()
                    }
                }
            }
        }
    }

    /**
     * 支付
     */
    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        onResumesCheckPayRunnable?.let {
            MainThreadRunner.cancel(it)
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        var reportResult = ""
        hidePayLoading()
        if (success) {
            isPaySuccess = true
            dramaInnerPlayStayDialog?.let {
                if (it.isShowing) {
                    it.dismissNoAnimation()
                }
            }
            hideStayDialog()
            showPaySuccessDialog()
            reportResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            if (TextUtils.isEmpty(value)) {
                ToastUtils2.show(
                    (context), StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                reportResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                ToastUtils2.show((context), value)
                reportResult = value ?: ""
            }
            if (UserGroupTestManager.getInstance().isTertiaryChannel() && isNewUser) {
                if (selectedGoodsConfig != null && selectedGoodsConfig!!.memberType == 1) {
                    //特价商品
                    if (dramaInnerPlayStayDialog == null) {
                        activity?.let { dramaInnerPlayStayDialog = DramaInnerPlayStayDialog(it) }
                        initDramaA()
                    }
                    // The displayed price comes from the first memberType 1 goods, or from the
                    // first goods if there is none. firstPrice wins over unitPrice when it is
                    // non-empty.
                    var openNowPriceGoods: MemberGoods? = null
                    for (goodsBean in mGoodsList) {
                        if (goodsBean.memberType == 1) {
                            openNowPriceGoods = goodsBean
                            break
                        }
                    }
                    if (openNowPriceGoods == null) {
                        if (mGoodsList.isNotEmpty()) {
                            openNowPriceGoods = mGoodsList[0]
                        }
                    }
                    openNowPriceGoods?.also {
                        dramaInnerPlayStayDialog!!.setOpenNowPrice((if (!TextUtils.isEmpty(it.firstPrice)) it.firstPrice else it.unitPrice) ?: "")
                    }
                    dramaInnerPlayStayDialog?.onCloseCallback = Runnable {
                        AnalyticsEventReporter.trackPopupClick(
                            activityPageEntry,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                    // Paying from the retention dialog always uses PAY_TYPE_SECOND with the goods
                    // selected at the time of the click.
                    dramaInnerPlayStayDialog?.onPayCallback = Runnable {
                        AnalyticsEventReporter.trackPopupClick(
                            activityPageEntry,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        onConfirmClick(MemberGoods.PAY_TYPE_SECOND, selectedGoodsConfig)
                    }
                    // The ad option starts the dotted loading hint first. The ad listener in
                    // showDramaA hides it when the ad loads or fails.
                    dramaInnerPlayStayDialog?.onLookGGUseCallback = Runnable {
                        AnalyticsEventReporter.trackPopupClick(
                            activityPageEntry,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        showLoadingWithAni()
                        showDramaA()
                    }
                    dramaInnerPlayStayDialog?.onShowCallback = Runnable {
                        //曝光通知
                        AnalyticsEventReporter
                            .trackPopupShow(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }

                    // Same price rule as the goods cells: firstPrice if non-empty, else unitPrice,
                    // else empty. It is appended to the decoded button prefix.
                    val nowPrice =
                        if (!TextUtils.isEmpty(selectedGoodsConfig!!.firstPrice))
                            selectedGoodsConfig!!.firstPrice
                        else selectedGoodsConfig!!.unitPrice ?: ""
                    dramaInnerPlayStayDialog?.buttonDesc =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (nowPrice ?: "")
                    dramaInnerPlayStayDialog?.show()
                }
            }
        }
        // Cleared on both outcomes so the next confirm can pass the compareAndSet in
        // onConfirmClick.
        isPaying.set(false)
        //支付结果
        AnalyticsEventReporter.trackGoodsEvent4(
            activityPageEntry,
            selectedGoodsConfig,
            reportResult
        )
    }

    /**
     * 商品选择callback
     */
    fun goodsSelectedCallback(selectedGoodsConfig: MemberGoods) {
        this.selectedGoodsConfig = selectedGoodsConfig
        checkPayTypeViewShow(selectedGoodsConfig)
        var price = if (!TextUtils.isEmpty(selectedGoodsConfig.firstPrice)) {
            selectedGoodsConfig.firstPrice
        } else {
            selectedGoodsConfig.unitPrice
        }
        if (price == null) {
            price = ""
        }
        // price has been forced non-null above, so the text is the price followed by the decoded
        // suffix.
        confirmTv?.text =
            "" + price + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        if (selectedGoodsConfig.memberType == 1) {
            //特价版
            if (UserGroupTestManager.getInstance().isEnabled()
            ) {
                if (UserGroupTestManager.getInstance()
                        .isGrayChannel()
                ) {
                    protocolTextTv?.visibility = View.VISIBLE
                    vProtocolSelect?.visibility = View.VISIBLE
                    productDescTv?.visibility = View.GONE
                    if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
                        productDescTv2?.text = selectedGoodsConfig.subDesc
                        productDescTv2?.visibility = View.VISIBLE
                    } else {
                        productDescTv2?.visibility = View.INVISIBLE
                    }
                } else {
                    protocolTextTv?.visibility = View.GONE
                    vProtocolSelect?.visibility = View.GONE
                    if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
                        productDescTv?.text = selectedGoodsConfig.subDesc
                        productDescTv?.visibility = View.VISIBLE
                    } else {
                        productDescTv?.visibility = View.GONE
                    }
                    productDescTv2?.visibility = View.INVISIBLE
                }
            } else {
                protocolTextTv?.visibility = View.VISIBLE
                vProtocolSelect?.visibility = View.VISIBLE
                productDescTv?.visibility = View.GONE
                if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
                    productDescTv2?.text = selectedGoodsConfig.subDesc
                    productDescTv2?.visibility = View.VISIBLE
                } else {
                    productDescTv2?.visibility = View.INVISIBLE
                }
            }
            // Both memberType 1 layouts share this clickable link text. The transparent highlight
            // stops tapped link spans from flashing a colour.
            protocolTextTv?.also {
                it.text = DramaStringUtil.buildLinkTextAtTwoPairs()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.setHighlightColor(Color.TRANSPARENT)
            }
        } else {
            //普通版
            productDescTv?.visibility = View.GONE
            productDescTv2?.visibility = View.INVISIBLE
            protocolTextTv?.visibility = View.VISIBLE
            vProtocolSelect?.visibility = View.GONE
            protocolTextTv?.also {
                it.text = DramaStringUtil.buildLinkTextAtRange()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.setHighlightColor(Color.TRANSPARENT)
            }
        }
        ComponentManager.instance.taskRunner().post { AnalyticsEventReporter.trackGoodsEvent2(activityPageEntry, selectedGoodsConfig) }
    }

    /**
     * 判断商品支持支付方式
     */
    private fun checkPayTypeViewShow(goodsConfig: MemberGoods) {
        if (goodsConfig.hasSecondPayType() && goodsConfig.hasFirstPayType()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE
            selectedGoodsConfig?.also {
                // With defaultPayType 0 the type chosen for the previously selected goods carries
                // over, and the check below only normalises it.
                if (it.defaultPayType != 0) {
                    selectedPayType = selectedGoodsConfig!!.resolvePayType()
                    if (selectedPayType == MemberGoods.PAY_TYPE_FIRST) {
                        if (!AppDialogUtils.hasOverlayPermissionFor(context)) {
                            selectedPayType = if (selectedGoodsConfig!!.payTypes.contains(MemberGoods.PAY_TYPE_SECOND)) {
                                MemberGoods.PAY_TYPE_SECOND
                            } else {
                                MemberGoods.PAY_TYPE_FIRST
                            }
                        }
                    }
                }
            }
            if (selectedPayType != MemberGoods.PAY_TYPE_SECOND && selectedPayType != MemberGoods.PAY_TYPE_FIRST) {
                selectedPayType = MemberGoods.PAY_TYPE_FIRST
            }
            if (selectedPayType == MemberGoods.PAY_TYPE_FIRST) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        } else if (goodsConfig.hasSecondPayType()) {
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (goodsConfig.hasFirstPayType()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }
    }

    /**
     * A three-column grid that does not scroll itself, with 12 dp spacing between cells, sized by
     * the page that contains it.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.apply {
            layoutManager =
                object : GridLayoutManager(context, 3) {
                    override fun canScrollVertically(): Boolean = false
                }
            addItemDecoration(
                GridSpaceItemDecoration2(
                    3,
                    DimenResolver.getPx(R.dimen.gz_dp_12),
                    DimenResolver.getPx(R.dimen.gz_dp_12)
                )
            )
            val goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    val itemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_inner_buy_goods_holder_b, parent, false)
                    return InnerBuyGoodsHolder(itemView)
                }

                // The click listener uses the position captured at bind time to read mGoodsList.
                // It highlights this cell and runs the selection callback. If a different cell was
                // selected and is still laid out, that cell is un-highlighted. The selected
                // position is stored for the next click.
                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            val oldSelectHolder = findViewHolderForAdapterPosition(mGoodsSelectedPosition)
                            if (oldSelectHolder is InnerBuyGoodsHolder) {
                                oldSelectHolder.setSelected(false)
                            }
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    holder.onBind(mGoodsList[position])
                    if (UserGroupTestManager.getInstance().parseGroupMatch() && position == 0) {
                        holder.setExpireTimeCallback { }
                    }

                    holder.setExpireTimeCallback { }
                }

                // Attach and detach start and stop each cell's countdown, so only cells in the
                // window tick.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }

                override fun getItemCount(): Int {
                    return mGoodsList.size
                }
            }
            this@DramaInnerBuyFragmentB.goodsAdapter = goodsAdapter
            adapter = goodsAdapter
        }
    }

    /**
     * Builds three fixed comments, each stamped with yesterday's date formatted in the default
     * locale. Calendar.add rolls across month and year boundaries, so on the 1st of a month the
     * stamp is the last day of the previous month.
     */
    private fun setUpUserCommentRecyclerView() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val yesterdayDateFormat = SimpleDateFormat(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            Locale.getDefault()
        ).format(calendar.time)
        // Cleared first so another call does not duplicate the three entries.
        mCommentList.clear()
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_1,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                yesterdayDateFormat + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_2,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                yesterdayDateFormat + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )

        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_3,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                yesterdayDateFormat + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )

        // A vertical list that does not scroll itself, with a divider whose sizes come from 1 dp
        // and 16 dp converted to pixels.
        userCommentRecyclerView?.apply {
            layoutManager =
                object : LinearLayoutManager(context) {
                    override fun canScrollVertically(): Boolean = false
                }
            addItemDecoration(
                RecycleViewDivider(
                    context,
                    LinearLayoutManager.VERTICAL,
                    DensityUtils3.dp2px(1f),
                    DensityUtils3.dp2px(16f),
                    DensityUtils3.dp2px(16f),
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            )
            val commentAdapter = object : RecyclerView.Adapter<InnerBuyCommentHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyCommentHolder {
                    val itemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_inner_buy_user_comment_holder, parent, false)
                    return InnerBuyCommentHolder(
                        itemView
                    )
                }

                override fun onBindViewHolder(holder: InnerBuyCommentHolder, position: Int) {
                    holder.onBind(mCommentList[position])
                }

                override fun getItemCount(): Int {
                    return mCommentList.size
                }
            }
            this@DramaInnerBuyFragmentB.commentAdapter = commentAdapter
            adapter = commentAdapter
        }
    }

    /**
     * The ViewPager2's inner RecyclerView, used to find the holders of the old and new pages when
     * selection changes.
     */
    private var viewPagerRecyclerView: RecyclerView? = null

    /**
     * Dragging state and the time the last drag began. startDramaLoop reads both to pause
     * auto-advance while the user interacts and for 3000 ms after.
     */
    private var isDramaDragging = false
    private var touchTimeMillis = 0L
    /**
     * ViewPager2 keeps its pages in a RecyclerView as child 0. 92 dp of side padding with
     * clipToPadding off lets the neighbouring pages show at the edges. The transformer styles
     * pages by their scroll offset, and the first selection is applied without animation once the
     * adapter is set.
     */
    private fun setUpViewPager() {
        viewPager?.apply {
            offscreenPageLimit = 1
            val childAt = getChildAt(0) as RecyclerView
            val px = DimenResolver.getPx(R.dimen.gz_dp_92)
            childAt.apply {
                setPadding(px, 0, px, 0)
                clipToPadding = false
            }
            viewPagerRecyclerView = childAt
            val transformer = InnerBuyViewPagerTransformerB()
            setPageTransformer(transformer)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }
                    // With 6 or more items, settling near either end jumps without animation to an
                    // inner position. For a count of 8, 0 goes to 4, 1 to 5, 6 to 2 and 7 to 3.
                    // The jump fires onPageSelected again, which updates the texts. With fewer
                    // than 6 items there is no jump, and auto-advance stops at the last page.
                    val draCount = viewPagerAdapter?.itemCount ?: 0
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        if (draCount >= 6) {
                            // 滑到首尾附近时无动画跳回中间，形成循环
                            if (dramaCurPosition == 0) {
                                setCurrentItem(draCount - 4, false)
                            } else if (dramaCurPosition == 1) {
                                setCurrentItem(draCount - 3, false)
                            } else if (dramaCurPosition == draCount - 2) {
                                setCurrentItem(2, false)
                            } else if (dramaCurPosition == draCount - 1) {
                                setCurrentItem(3, false)
                            }
                        }
                    }
                }

                // Moves the highlight from the previous page to the new one, then shows the new
                // drama's name, description and blurred cover. On the first selection the pages
                // are not laid out yet, so finding the new holder is posted until after layout.
                // The index guard skips text updates if the position is outside the list.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val originPosition = dramaCurPosition
                    dramaCurPosition = position
                    viewPagerRecyclerView?.let {
                        val oldSelectHolder = it.findViewHolderForAdapterPosition(originPosition)
                        if (oldSelectHolder is InnerBuyDramaHolder) {
                            oldSelectHolder.hideCoverBg()
                        }
                        if (isInitSelected) {
                            it.post {
                                val newSelectHolder = it.findViewHolderForAdapterPosition(dramaCurPosition)
                                if (newSelectHolder is InnerBuyDramaHolder) {
                                    newSelectHolder.showCoverBg()
                                }
                            }
                        } else {
                            val newSelectHolder = it.findViewHolderForAdapterPosition(dramaCurPosition)
                            if (newSelectHolder is InnerBuyDramaHolder) {
                                newSelectHolder.showCoverBg()
                            }
                        }
                    }

                    if (dramaCurPosition < mDramaItemList.size) {
                        val dramaItem = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.text = dramaItem.dramaName ?: ""
                        dramaDescTv?.text = dramaItem.title ?: ""
                        // An empty coverUrl leaves the previous backdrop in place instead of
                        // clearing it.
                        dramaCoverBgIv?.also {
                            if (!TextUtils.isEmpty(dramaItem.coverUrl)) {
                                blurHelper?.showCached(it, dramaItem.coverUrl!!)
                            }
                        }
                    }
                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyDramaHolder {
                    val itemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false)
                    return InnerBuyDramaHolder(
                        itemView
                    )
                }

                // getOrNull hands a null item to the holder for an out-of-range position, and
                // onBind then leaves the cell unchanged.
                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    holder.onBind(mDramaItemList.getOrNull(position))
                }

                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }
            }
            this.adapter = viewPagerAdapter
            // Setting the item after the adapter fires onPageSelected with isInitSelected still
            // true, so that first highlight goes through the posted path.
            setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    /**
     * 评论holder
     */
    class InnerBuyCommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val userHeadIv by lazy {
            itemView.findViewById<ImageView>(R.id.user_head_iv)
        }
        private val userNameTv by lazy {
            itemView.findViewById<TextView>(R.id.user_name_tv)
        }
        private val userCommentTv by lazy {
            itemView.findViewById<TextView>(R.id.user_comment_tv)
        }
        private val timeTv by lazy {
            itemView.findViewById<TextView>(R.id.time_tv)
        }

        fun onBind(bean: InnerBuyCommentBean) {
            userHeadIv?.setImageResource(bean.headResId)
            userNameTv?.text = bean.name
            userCommentTv?.text = bean.comment
            timeTv?.text = bean.time
        }
    }


    /**
     * 商品holder
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val goodsTagTv by lazy {
            itemView.findViewById<TextView>(R.id.goods_tag_tv)
        }
        private val itemBgCl by lazy {
            itemView.findViewById<ConstraintLayout>(R.id.item_bg_cl)
        }
        private val goodsNameTv by lazy {
            itemView.findViewById<TextView>(R.id.goods_name_tv)
        }
        private val goodsPriceTv by lazy {
            itemView.findViewById<TextView>(R.id.goods_price_tv)
        }
        private val goodsOriginPriceTv by lazy {
            itemView.findViewById<TextView>(R.id.goods_origin_price_tv)
        }
        private val goodsPriceSignTv by lazy { itemView.findViewById<TextView>(R.id.goods_price_sign_tv) }
        private var timberDisposable: Disposable? = null
        private var mBean: MemberGoods? = null
        /**
         * Both colours are parsed once per holder in init. Color.parseColor throws
         * IllegalArgumentException for text it cannot parse.
         */
        private val originPriceSelectedColor: Int
        private val originPriceUnSelectedColor: Int
        private var expireTimeCallback: ((expireTimeText: String) -> Unit)? = null

        init {
            originPriceSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            originPriceUnSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * 特价商品使用统一的限时倒计时
         */
        private fun checkExpireTimber2() {
            if (mBean?.memberType == 1) {
                var expireTime = AppStatsStore.getExpireTime()
                val nowTime = System.currentTimeMillis()
                if (expireTime - nowTime <= 10 * 60 * 1000) {
                    //即将过期,重置一个
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    AppStatsStore.extendExpireTime()
                    expireTime = AppStatsStore.getExpireTime()
                }
                startTimber(expireTime)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goodsOriginPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsOriginPriceTv?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                }
            }
        }

        /**
         * Uses the goods' own expireTime, and a null expireTime counts as 0, so it is already
         * expired. An expired goods shows the original price as in checkExpireTimber2, and a
         * future expiry starts the countdown.
         */
        private fun checkExpireTimber() {
            if ((mBean?.expireTime
                    ?: 0L) <= System.currentTimeMillis()
            ) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goodsOriginPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsOriginPriceTv?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                }
            } else {
                startTimber(mBean?.expireTime ?: 0L)
            }
        }

        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            timberDisposable = Observable
                .interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val leftTimeMillis = expireTime - System.currentTimeMillis()
                    if (leftTimeMillis > 0) {
                        val day = leftTimeMillis / (24 * 60 * 60 * 1000)
                        val hour =
                            leftTimeMillis / (60 * 60 * 1000) - day * 24
                        val min =
                            leftTimeMillis / (60 * 1000) - day * 24 * 60 - hour * 60
                        val s =
                            leftTimeMillis / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60
                        val expireTimeText =
                            (if (hour < 10) "0$hour" else hour.toString()) + ":" + (if (min < 10) "0$min" else min.toString()) + ":" + (if (s < 10) "0$s" else s.toString())
                        goodsOriginPriceTv?.paint?.flags = 0
                        goodsOriginPriceTv?.text = expireTimeText
                        // The callback is only told about ticks for a matched user group or the
                        // tertiary channel.
                        if (UserGroupTestManager.getInstance().parseGroupMatch()) {
                            expireTimeCallback?.invoke(expireTimeText)
                        } else if (UserGroupTestManager.getInstance()
                                .isTertiaryChannel()
                        ) {
                            expireTimeCallback?.invoke(expireTimeText)
                        }
                    } else {
                        goodsOriginPriceTv?.paint?.flags = 0
                        goodsOriginPriceTv?.text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (UserGroupTestManager.getInstance().parseGroupMatch()) {
                            expireTimeCallback?.invoke(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        } else if (UserGroupTestManager.getInstance()
                                .isTertiaryChannel()
                        ) {
                            expireTimeCallback?.invoke(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                        timberDisposable?.dispose()
                    }
                }
        }

        /**
         * Disposes the current subscription. Detaching from the window is what pauses the
         * countdown.
         */
        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        fun getExpireTimeCallback(): ((expireTimeText: String) -> Unit)? = expireTimeCallback

        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(bean: MemberGoods) {
            mBean = bean
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == bean.icon) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    itemView.context.getDrawable(
                        R.drawable.drama_inner_buy_hot
                    ), null, null, null
                )
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
            if (TextUtils.isEmpty(bean.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.text = bean.tips
                goodsTagTv?.visibility = View.VISIBLE
            }
            goodsPriceSignTv?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            goodsNameTv?.text = if (!TextUtils.isEmpty(bean.showCommodityName)) {
                bean.showCommodityName
            } else {
                bean.commodityName
            }
            val mNowPrice = if (!TextUtils.isEmpty(bean.firstPrice)) {
                bean.firstPrice
            } else {
                bean.unitPrice
            }
            goodsPriceTv?.text = mNowPrice ?: ""
            TextStyleHelper.setPriceStyle(
                goodsPriceTv,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }

        /**
         * The group test decides between the shared memberType 1 expiry and the goods' own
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

        fun setExpireTimeCallback(expireTimeCallback: ((expireTimeText: String) -> Unit)?) {
            this.expireTimeCallback = expireTimeCallback
        }

        /**
         * Swaps the cell background and the countdown or original-price colour. Only the click
         * listener and deselection in onBindViewHolder call this.
         */
        fun setSelected(select: Boolean) {
            val selectDrawableResId = if (select) {
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
                R.drawable.drama_inner_buy_goods_selected_bg_b
            } else {
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
                R.drawable.drama_inner_buy_goods_unselected_bg_b
            }
            itemBgCl?.setBackgroundResource(selectDrawableResId)
        }
    }

    /**
     * An inner class so binding can use the fragment's blurHelper. It shows a blurred cover, a
     * compact heat count and a highlight overlay for the selected page.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val coverRiv by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        private val playCountTv by lazy { itemView.findViewById<TextView>(R.id.play_count_tv) }
        private val coverBgV by lazy { itemView.findViewById<View>(R.id.cover_bg_v) }
        fun onBind(dramaItem: DramaItem?) {
            dramaItem?.also {
                if (!TextUtils.isEmpty(it.coverUrl)) coverRiv?.also { iv ->
                    blurHelper?.loadBlurred(
                        itemView.context,
                        iv,
                        it.coverUrl!!
                    )
                }
                // heatNum is formatted by MathUtils.formatCompact, and a null item skips this
                // along with the cover.
                playCountTv?.text = MathUtils.formatCompact(it.heatNum)
            }
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }
    }

    /**
     * Created on the first confirm that needs protocol agreement, then reused.
     */
    private var dramaPlayTipDialog: DramaPlayTipDialog? = null

    /**
     * 是否同意协议
     */
    private var isAgreeProtocol = false

    /**
     * 关闭
     */
    private fun onCloseCallback(isPaySuc: Boolean) {
        AnalyticsEventReporter.trackPageEvent55(activityPageEntry)
        mInnerBuyCallback?.onFinish(this, isPaySuc)
    }

    /**
     * confirm
     */
    private fun onConfirmClick(payType: Int, memberGoods: MemberGoods?) {
        if (onResumesCheckPayRunnable != null) {
            MainThreadRunner.cancel(onResumesCheckPayRunnable!!)
        }
        if (payType == MemberGoods.PAY_TYPE_FIRST && !AppDialogUtils.hasOverlayPermissionFor(
                context
            )
        ) {
            ToastUtils2.show(
                context,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }

        activity?.also { activity ->
            if (memberGoods == null) {
                return
            }
            if (payType == MemberGoods.PAY_TYPE_SECOND) {
                payMode = 2
            } else if (payType == MemberGoods.PAY_TYPE_FIRST) {
                payMode = 1
            }
            // payMode is still -1 only if no payment has started yet with a recognised pay type.
            if (payMode == -1) {
                //未选择支付方法
                return
            }

            if (isPaying.compareAndSet(false, true)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                presenter.startPayment(
                    activity,
                    memberGoods.commodityId, payMode
                )
                // The loading dialog appears after the presenter call, and hidePayLoading in the
                // result callback removes it.
                showPayLoading()
            }
        }
    }

    private var paySuccessDialog: DramaPaySuccessDialog? = null

    /**
     * 是否已支付成功
     */
    private var isPaySuccess = false

    /**
     * Cancels any pending delayed show and the dot chain on the same handler, then dismisses.
     * Exceptions are swallowed, for example dismissing after the window is gone.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * The dialog appears only after 300 ms. Earlier pending shows are removed first, so a
     * hideLoading within 300 ms prevents it from appearing at all.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {
        }

    }

    /**
     * Shows the hint through the 300 ms delayed path and hides it 1000 ms after the call. The
     * separate handler keeps the auto-hide from being removed by showLoading.
     */
    private fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }

    /**
     * Sets the starting hint and begins the dot animation. The dialog itself is shown by the first
     * scheduled step.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }

    }

    /**
     * Every 300 ms, adds a dot, or resets the text once it contains the decoded marker, then shows
     * the dialog and schedules itself again. The loop only ends when hideLoading clears
     * loadingV2DialogHandler.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    /**
     * Does nothing until initDramaA has run in the retention path. A failed ad hides the loading
     * hint and flashes a 1000 ms notice. A loaded ad is shown, and then the page closes as if
     * paid.
     */
    private fun showDramaA() {
        dramaA?.let { ad ->
            ad.setAdListener(object : AdListener3() {
                override fun onAdClosed() {
                    super.onAdClosed()
                }

                override fun onAdFailed(posId: String?) {
                    super.onAdFailed(posId)
                    hideLoading()
                    showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    hideLoading()
                    ad.showAd(activity)
                    onCloseCallback(true)
                }
            })
            ad.loadAd()
        }
    }

    /**
     * The pending refresh from onResume, kept so onConfirmClick and orderWithCommodityCallback can
     * cancel it.
     */
    private var onResumesCheckPayRunnable: Runnable? = null


    /**
     * True from a successful compareAndSet in onConfirmClick until orderWithCommodityCallback
     * clears it, and read by onResume to decide whether to refresh.
     */
    private val isPaying = AtomicBoolean()

    /**
     * Removes the pending dot steps before dismissing, otherwise the next step would show the
     * dialog again.
     */
    private fun hidePayLoading() {
        payLoadingHandler.removeCallbacksAndMessages(null)
        loadPayDialog.dismiss()
    }


    private fun showPayLoading() {
        showLoadingPayWithAni()
    }

    /**
     * Sets the starting text in the dialog and begins the 300 ms dot cycle.
     */
    private fun showLoadingPayWithAni() {
        try {
            loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadPayDialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    /**
     * Works like loadingV2DialogTitle but for the pay dialog. It repeats until payLoadingHandler
     * is cleared.
     */
    private fun loadingPayV2DialogTitle() {
        payLoadingHandler.postDelayed({
            if (loadingV2PayDialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2PayDialogTitleNew += "."
            }
            loadPayDialog.showDesc(loadingV2PayDialogTitleNew)
            loadPayDialog.show()
            loadingPayV2DialogTitle()
        }, 300)
    }

    /**
     * -1 before any payment starts, 1 after a PAY_TYPE_FIRST payment, 2 after a PAY_TYPE_SECOND
     * one. onResume acts only for 1.
     */
    private var payMode = -1

    /**
     * 初始化广告
     */
    private fun initDramaA() {
        val adRequest = AdRequest()
        adRequest.setActivity(activity)
        adRequest.setPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        dramaA = AdController2(adRequest)
    }

    /**
     * Created once when an activity is available, and its close action closes the page with the
     * paid flag set. With no activity nothing is shown.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.let {
                paySuccessDialog = DramaPaySuccessDialog(it)
                paySuccessDialog?.closeRunnable = Runnable {
                    onCloseCallback(true)
                }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * dialog
     */
    var stayDialog: DramaInnerBuyStayDialog? = null
    var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null
    /**
     * Built once on the first call, so its price and goods reflect mGoodsList at that moment. The
     * price comes from the first memberType 1 goods, or else from the first goods. Pay always uses
     * PAY_TYPE_SECOND with that goods, not the current selection, and does nothing if the list was
     * empty. Leave closes unpaid, close only reports.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.let {
                stayDialog = DramaInnerBuyStayDialog(it)
                var openNowPriceGoods: MemberGoods? = null
                for (goodsBean in mGoodsList) {
                    if (goodsBean.memberType == 1) {
                        openNowPriceGoods = goodsBean
                        break
                    }
                }
                if (openNowPriceGoods == null) {
                    if (mGoodsList.isNotEmpty()) {
                        openNowPriceGoods = mGoodsList[0]
                    }
                }
                openNowPriceGoods?.also {
                    stayDialog!!.openNowPrice = (if (!TextUtils.isEmpty(it.firstPrice)) it.firstPrice else it.unitPrice) ?: ""
                }
                stayDialog!!.onPayCallback = Runnable {
                    AnalyticsEventReporter.trackPopupClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    openNowPriceGoods?.also { goodsBean ->
                        onConfirmClick(MemberGoods.PAY_TYPE_SECOND, goodsBean)
                    }
                }
                stayDialog!!.onLeaveCallback = Runnable {
                    AnalyticsEventReporter.trackPopupClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    onCloseCallback(false)
                }
                stayDialog!!.onCloseCallback = Runnable {
                    AnalyticsEventReporter.trackPopupClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                stayDialog!!.onShowCallback = Runnable {
                    //曝光通知
                    AnalyticsEventReporter
                        .trackPopupShow(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
        stayDialog?.show()
    }

    /**
     * 按钮动画
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.also {
            if (it.animation == null) {
                it.animation = ScaleAnimation(
                    1f, 1.05f, 1f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                it.animation.duration = 300
                it.animation.repeatMode = Animation.REVERSE
                it.animation.repeatCount = Animation.INFINITE
            }
            if (it.animation.hasStarted()) {
                it.animation.cancel()
            }
            it.animation.start()
        }
    }

    /**
     * 剧开始滚动
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        dramaLooper = Observable.interval(3000L, 3000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (isDramaDragging || (touchTimeMillis > 0 && System.currentTimeMillis() - touchTimeMillis < 3000)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isDramaDragging +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (System.currentTimeMillis() - touchTimeMillis)
                } else {
                    val curPosition = dramaCurPosition + 1
                    if (curPosition < (viewPagerAdapter?.itemCount ?: 0)) {
                        viewPager?.setCurrentItem(curPosition, true)
                    }
                }
            }
    }

}
