/*
 * Hosts the main screen: a ViewPager2 of tab pages driven by a RecyclerView tab bar, with a chain
 * of new-user reward popups, loading overlays, a guide fragment and an in-app purchase fragment
 * layered over it. onViewCreated wires EventBus and asks the presenter for tabs. showTabPage then
 * installs both adapters over one shared PageState list, and selectedPosition ties later lookups
 * to the visible page. Each overlay lives in a nullable field that is set when it is shown and
 * cleared when it is dismissed. onBackPressed reads those fields in a fixed priority order. The
 * guide appears only after both a DramaHolderBuiDoneEvent and a checkShowGuide call, in either
 * order.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdListener3
import unnamed.ApiResult
import unnamed.AwardEvent
import unnamed.AwardListener
import unnamed.DramaDataProvider
import unnamed.DramaEventTracker
import unnamed.DramaHolderBuiDoneEvent
import unnamed.isFragmentInvalid
import unnamed.MainPageConfig
import unnamed.MainThreadRunner
import unnamed.MainTransitEvent
import unnamed.MovieTicketBalanceBean
import unnamed.PageState
import unnamed.PositionTracker
import unnamed.ProgressRedpackBean
import unnamed.ReceiveAwardBean
import unnamed.RedPocketSuccessDialog
import unnamed.ResultCallback
import unnamed.StatusBarInsets
import unnamed.StatusTextProvider
import unnamed.StringDecoder
import unnamed.TabMaskEvent

/**
 * Registers this fragment under an ARouter path so it can be built by path rather than by class
 * reference.
 */
@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment : BasePresenterFragment<DramaMainPresenter>(), AwardListener {
    /**
     * Kotlin lazy keeps its first result, so if this is first read before the view exists it stays
     * null for good; it must only be read after onCreateView has returned a view.
     */
    private val viewPager: ViewPager2? by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }
    private val weatherTabContainer: RecyclerView? by lazy { view?.findViewById<RecyclerView>(R.id.weather_tab_container) }
    /**
     * Full overlay above the tab bar; showTabMask fades it in and hideTabMask fades it out, and
     * its empty click listener set in onViewCreated swallows taps meant for the tabs under it.
     */
    private val tabContainerMask: View? by lazy { view?.findViewById<View>(R.id.tab_container_mask) }
    /**
     * Index of the visible page, written in onPageSelected; the mask filter, float window,
     * switch-ad check and back handling all use it to find the current page fragment. It starts at
     * 0, matching ViewPager2's first item.
     */
    private var selectedPosition = 0
    /**
     * Both listeners are built on first request and reused, so only the block passed on that first
     * call is ever run; later calls' blocks are ignored.
     */
    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null
    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null
    /**
     * Set in showTabPage; refreshTabUI uses it to redraw only the tab rows whose loaded flag
     * changed.
     */
    private var tabAdapter: MainTabAdapter? = null
    /**
     * Set at the end of every showNewUserTip call; onResume re-checks the float window only after
     * this is true.
     */
    private var checkTipShowFinish: Boolean = false

    //新用户相关弹窗
    var needShowNewUserTip: Boolean = false
    /**
     * Non-null while a new-user tip is on screen; onBackPressed routes to it, and onResume skips
     * its float-window check while it is set.
     */
    private var newUserTipView: NewUserTipView? = null
    /**
     * Built once by showNewUserRedPocketDialog and reused; the timer methods below do nothing
     * until it exists.
     */
    private var newUserRedPocketDialog: UnlockDramaDialog? = null
    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView? = null
    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2? = null
    /**
     * Added over the root view by showAdLoadingAnimatorView and removed by
     * dismissAdLoadingAnimatorView.
     */
    private var dramaAdLoadingView: DramaAdLoadingView? = null
    /**
     * Built on first access with requireActivity, which throws if the fragment is not attached at
     * that moment; the same dialog is reused for every strong-network award.
     */
    val newUserRedPocketSuccessDialog: RedPocketSuccessDialog by lazy { RedPocketSuccessDialog(requireActivity()) }
    /**
     * Three states: null means the switch-ad answer has not been fetched yet, true or false is the
     * cached answer used on later tab switches.
     */
    private var needShowSwitchAd: Boolean? = null
    /**
     * Taken from the layout in onViewCreated; it is public so other code can reach it.
     */
    var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null
    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog? = null
    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null
    /**
     * Built once in showGuideViewFragment; onBackPressed hands back presses to it while it is
     * added and not being removed.
     */
    private var guideViewFragment: GuideViewFragment? = null
    /**
     * Cached purchase fragment; goToInnerBuyPage adds it, and its finish callback removes it and
     * clears this field so the next visit builds a fresh one.
     */
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>? = null
    /**
     * Becomes true once the guide fragment is committed; after that newUserRedPocketMaskEvent
     * ignores every further event.
     */
    private var hasShowGuideViewFragment = false

    //弱网赚赏弹窗
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null

    /**
     * A guide event that arrived before checkShowGuide was called, kept so checkShowGuide can show
     * the guide later.
     */
    private var mDramaHolderBUIDone: DramaHolderBuiDoneEvent? = null
    /**
     * Set by checkShowGuide when no event has arrived yet, so the next code-1 event shows the
     * guide at once instead of being stored.
     */
    private val isCanShowGuide = AtomicBoolean(false)

    override fun layoutResID(): Int {
        return R.layout.gz_drama_main_fragment
    }

    /**
     * The presenter gets a back reference to this fragment so it can call the show and dismiss
     * methods below.
     */
    override fun newBasePresenter(): DramaMainPresenter {
        return DramaMainPresenter().apply {
            view = this@DramaMainFragment
        }
    }

    /**
     * Works together with the synchronized block in newUserRedPocketMaskEvent, which locks the
     * same fragment monitor. If the event came first, it was stored and is shown now. Otherwise
     * the flag is raised so the event shows on arrival. Neither the flag nor the stored event is
     * ever reset.
     */
    @Synchronized
    fun checkShowGuide() {
        // The field is copied to a local so the null check and the call both see the same value.
        val mDramaHolderBUIDone = mDramaHolderBUIDone
        if (mDramaHolderBUIDone != null) {
            showGuideViewFragment(mDramaHolderBUIDone)
        } else {
            isCanShowGuide.set(true)
        }
    }

    /**
     * 切换 Tab 神策上报
     */
    private fun checkSensorsTrack(position: Int) {
        // A null adapter or an adapter of another type gives a null fragment, which becomes the
        // empty name and matches nothing.
        val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
        val fragmentName = fragment?.let { it::class.java.simpleName } ?: ""
        // Compares the simple class names, so only the tab whose page is a DramaFuliFragment
        // reports a switch.
        if (fragmentName == DramaFuliFragment::class.simpleName) {
            DramaRouterPath.fuLiPage(DramaMainFragmentCheckSensorsTrack1)
        }
    }

    /**
     * Runs only for user switches, since the first selection is skipped in onPageSelected.
     * Position 0 turns switch ads back on. Any later tab turns them off and may show one. A
     * negative position does neither.
     */
    private fun checkShowSwitchAd(position: Int) {
        if (position > 0) {
            // Switch ads are turned off as soon as a non-first tab is chosen, before the answer
            // below is known.
            TabSwitchUtil.instance.setSwitchAdEnabled(false)
            // The first non-first switch fetches the answer asynchronously and caches it, so every
            // later switch skips the query and uses the cached value in the else branch.
            if (needShowSwitchAd == null) {
                TabSwitchUtil.instance.isNeedShowSwitchAd({ show ->
                    needShowSwitchAd = show
                    if (show) {
                        // The page is looked up when the answer arrives, using the position
                        // captured at the time of the switch.
                        val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
                        activity?.let { activity ->
                            TabSwitchUtil.instance.checkShowSwitchAd(activity, fragment?.javaClass?.simpleName ?: "")
                        }
                    }
                })
            } else {
                if (needShowSwitchAd == true) {
                    val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
                    activity?.let { activity ->
                        TabSwitchUtil.instance.checkShowSwitchAd(activity, fragment?.javaClass?.simpleName ?: "")
                    }
                }
            }
        } else if (position == 0) {
            //首页tab 每次都显示
            TabSwitchUtil.instance.setSwitchAdEnabled(true)
        }
    }

    /**
     * 隐藏广告加载视图
     */
    fun dismissAdLoadingAnimatorView() {
        // Removing the view and clearing the field together makes a repeated call do nothing.
        dramaAdLoadingView?.let {
            (view as? ViewGroup)?.removeView(it)
            dramaAdLoadingView = null
        }
    }

    /**
     * 隐藏赚赏达到后弹窗
     */
    fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        // The field is cleared at once, before the posted removal runs, so a second call in the
        // meantime finds null and queues no second removal.
        weakNetEarnNewUserRedPocketSuccessView?.let { newUserRedPocketSuccessView ->
            weakNetEarnNewUserRedPocketSuccessView = null
            MainThreadRunner.post {
                // Hidden first so it is not drawn between this post and its removal from the root
                // view.
                newUserRedPocketSuccessView.visibility = View.GONE
                (view as? ViewGroup)?.removeView(newUserRedPocketSuccessView)
            }
        }
    }

    private fun getHideTabMaskAnimationListener(block: () -> Unit): Animator.AnimatorListener {
        if (hideTabMaskAnimationListener == null) {
            hideTabMaskAnimationListener = object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The block runs only at the end, so the mask stays visible while it fades out
                    // and goes GONE afterwards.
                    block()
                }
            }
        }
        return hideTabMaskAnimationListener!!
    }

    private fun getShowTabMaskAnimationListener(block: () -> Unit): Animator.AnimatorListener {
        if (showTabMaskAnimationListener == null) {
            showTabMaskAnimationListener = object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // Unlike the hide listener, this block runs at the start of the animation.
                    block()
                }
            }
        }
        return showTabMaskAnimationListener!!
    }

    /**
     * Fades the mask to transparent with a decelerating curve, sets it GONE when the fade ends,
     * and sets the navigation bar colour to color_ffffff.
     */
    private fun hideTabMask(hexColor: String?, animatorDuration: Long) {
        val mask = tabContainerMask ?: return
        // A null or empty colour keeps the current background; Color.parseColor throws
        // IllegalArgumentException on a colour string it cannot parse.
        if (!hexColor.isNullOrEmpty()) {
            mask.setBackgroundColor(
                Color.parseColor(hexColor)
            )
        }
        activity?.let { activity ->
            BarUtils.setNavBarColor(
                activity,
                ContextCompat.getColor(mask.context, R.color.color_ffffff)
            )
        }
        mask.animate()?.apply {
            // Cancelling first stops a running fade-in, so the fade-out starts from the current
            // alpha rather than racing with it.
            cancel()
            alpha(0f)
            setListener(getHideTabMaskAnimationListener {
                mask.visibility = View.GONE
            })
            setDuration(animatorDuration)
            setInterpolator(DecelerateInterpolator(1.0f))
            start()
        }
    }

    /**
     * A show event is filtered by page before the mask is shown; a hide event always hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(event: TabMaskEvent) {
        if (event.show) {
            // Name of the visible page fragment, lowercased with Locale.ROOT so the match does not
            // depend on the device language.
            val fragmentName = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                selectedPosition
            )
                ?.javaClass?.simpleName ?: ""
            val lowCaseText = fragmentName.lowercase(Locale.ROOT)

            // A fallback type is used when the event carries none.
            val showType = event.needShowType ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // Task-type and reward-type masks are dropped unless the visible page's name contains
            // the matching marker, so each of them can show only over its own page.
            if (DramaRouterPath.getTaskPath() == showType && !lowCaseText.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) return

            if (DramaRouterPath.getRewardPath() == showType && !lowCaseText.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) return

            showTabMask(event.hexColor, event.duration)
        } else {
            hideTabMask(event.hexColor, event.duration)
        }
    }

    /**
     * As a sticky subscriber it also receives the last posted MainTransitEvent when it registers
     * in onViewCreated. The first marker found in the target picks page 0, 1 or 2 with no scroll
     * animation. A target that matches none leaves the page as it is.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun mainTransitEvent(event: MainTransitEvent) {
        val target = event.target
        if (target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(0, false)
        } else if (target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(1, false)
        } else if (target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(2, false)
        }
    }

    /**
     * Builds the purchase fragment only when none is cached, so isNewUser only takes effect on a
     * build. Users in any test channel get the DramaInnerBuyFragmentB route and all others get
     * DramaInnerBuyFragment. Each route receives the price key and the new-user flag as arguments.
     */
    private fun innerBuyFragment(isNewUser: Boolean): AbDramaInnerBuyFragment<*> {
        if (innerBuyFragment == null) {
            // The price key argument depends only on whether this is a new user.
            val priceKey: String = if (isNewUser) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            innerBuyFragment = if (UserGroupTestManager.getInstance().isInAnyChannel()) {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), priceKey)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragmentB
            } else {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), priceKey)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragment
            }

        }
        return innerBuyFragment!!
    }

    /**
     * The presenter answers through a callback. When the answer is true, the floating web view is
     * shown for the class name of the page that is visible when the callback runs, which may
     * differ from the page when the call was made.
     */
    fun pageChangeForFloatWindow() {
        presenter.needShowFloatWindow {
            if (it) {
                activity?.let { activity ->
                    val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(selectedPosition)
                    if (fragment != null) {
                        DramaCommonWebView.getInstance().show(activity, fragment.javaClass.simpleName)
                    }
                }
            }
        }
    }

    /**
     * Marks only the selected tab as loaded and notifies only rows whose flag changed. For
     * example, with three tabs and a move from 0 to 2, rows 0 and 2 are redrawn and row 1 is left
     * alone.
     */
    private fun refreshTabUI(tabs: List<PageState>, position: Int) {
        var i = 0
        tabs.forEach { tab ->
            val preLoaded = tab.loaded
            val isLoaded = i == position
            tab.loaded = isLoaded
            if (preLoaded != isLoaded) {
                tabAdapter?.notifyItemChanged(i)
            }
            i++
        }
    }

    /**
     * The root view and context are checked first. For users matching code 1105 the presenter
     * enters the app directly. All other users get a full-screen DramaAdLoadingView with a result
     * callback bound to this fragment.
     */
    private fun showAdLoadingAnimatorView() {
        if (view !is ViewGroup) return
        val ctx = context ?: return

        DataCenter.getInstance().getWithdrawGuideTest {
            if (UserUtil.isCode1105(it)) {
                presenter.enterApp()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                // Kept in the field so dismissAdLoadingAnimatorView can find and remove it later.
                dramaAdLoadingView = DramaAdLoadingView(ctx).apply {
                    resultCallback = DramaMainFragmentShowAdLoadingAnimatorView1(this@DramaMainFragment)
                }
                (view as ViewGroup).addView(
                    dramaAdLoadingView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /**
     * 展示双倍领取弹窗
     */
    fun showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean: ReceiveAwardBean?) {
        // The dialog and its callbacks are built only on the first call made while a context
        // exists; later calls reuse it as it is.
        if (doubleItSuccessRedEnvelopeViewDialog == null) {
            context?.let {
                doubleItSuccessRedEnvelopeViewDialog = DoubleItSuccessRedEnvelopeViewDialog(it)
                doubleItSuccessRedEnvelopeViewDialog!!.goTvText = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                val progressRedpackBean = ProgressRedpackBean()
                // A null bean or null amount shows as 0.0.
                progressRedpackBean.amount = receiveAwardBean?.amount ?: 0.0
                doubleItSuccessRedEnvelopeViewDialog!!.progressRedpackBean = progressRedpackBean
                // Closing and the go button do the same work: track the click, refresh the
                // withdraw info, then call checkShowGuide, which releases a guide that is waiting
                // for this popup to finish.
                doubleItSuccessRedEnvelopeViewDialog!!.closeRunnable = { _ ->
                    DramaEventTracker.trackPopupClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    DataCenter.getInstance().requestWithdrawInfo {
                        checkShowGuide()
                    }
                }

                doubleItSuccessRedEnvelopeViewDialog!!.goRunnable = { _ ->
                    DramaEventTracker.trackPopupClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    DataCenter.getInstance().requestWithdrawInfo {
                        checkShowGuide()
                    }
                }
            }
        }

        // The show is tracked before the dialog is shown, even when no context was available to
        // build it.
        DramaEventTracker.trackPopupShow(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )

        doubleItSuccessRedEnvelopeViewDialog?.show()

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Other listeners get an AwardEvent 300 ms after the dialog is shown.
        MainThreadRunner.postDelayed({
            EventBus.getDefault().post(AwardEvent())
        }, 300)
    }

    /**
     * Builds the guide once with a result callback, locks its dismissal in some cases, then adds
     * it to the parent's fra_container once the component is ready.
     */
    private fun showGuideViewFragment(dramaHolderBUIDone: DramaHolderBuiDoneEvent) {
        if (guideViewFragment == null) {
            guideViewFragment = GuideViewFragment.newInstance(object : ResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    // In operate mode 5, or when the total-count code is 12, 13 or 14, the float
                    // window appears only when the guide reports false. In every other case it
                    // appears whatever the result.
                    if (OperateModeUtil.getInstance().isOperateMode5()) {
                        if (!result) {
                            showFloatWindow()
                        }
                    } else {
                        val code = DataCenter.getInstance().getTotalCount()
                        if (UserUtil.isCode12(code) || UserUtil.isCode13(code) || UserUtil.isCode14(code)) {
                            if (!result) {
                                showFloatWindow()
                            }
                        } else {
                            showFloatWindow()
                        }
                    }

                }
            })
            // Operate mode 5 turns off both back-press and mask-tap dismissal, so the guide can
            // only be closed through its own controls.
            if (OperateModeUtil.getInstance().isOperateMode5()) {
                guideViewFragment!!.setEnableBackPressed(false)
                guideViewFragment!!.setEnableDismissByClickTheMask(false)
            }
            //如果code = 12 13 14 则必须点击才能关闭弹框
            val code = DataCenter.getInstance().getTotalCount()
            if (UserUtil.isCode12(code) || UserUtil.isCode13(code) || UserUtil.isCode14(code)) {
                guideViewFragment?.setEnableBackPressed(false)
                guideViewFragment?.setEnableDismissByClickTheMask(false)
            }
        }
        // The add is deferred until the component is ready. The fragment and the cached guide are
        // checked again at that point, since either may have gone away in the meantime.
        ComponentManager.getInstance().getComponent().runWhenReady {
            val tempGuideViewFragment = guideViewFragment
            if (tempGuideViewFragment == null || isFragmentInvalid(this@DramaMainFragment, this@DramaMainFragment)) return@runWhenReady
            tempGuideViewFragment.setDramaHolderBUIDone(dramaHolderBUIDone)
            // The guide goes into the parent's fra_container, which goes beyond this fragment's
            // own view. Its lifecycle is capped at RESUMED, and commitAllowingStateLoss keeps the
            // commit from throwing after the host has saved its state.
            parentFragmentManager.beginTransaction()
                .add(R.id.fra_container, tempGuideViewFragment)
                .setMaxLifecycle(tempGuideViewFragment, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Set only after the commit is queued, so events arriving before the component is
            // ready can still reach showGuideViewFragment.
            hasShowGuideViewFragment = true
        }
    }

    /**
     * Posted to the main thread. The dialog is built once with three actions: opening by hand or
     * by timeout both start the ad loading overlay, and a back press claims the award and then
     * checks the guide. Every call then applies the timer flag, shows the dialog and tracks the
     * show.
     */
    override fun showNewUserRedPocketDialog(enableStartOpenTimer: Boolean) {
        MainThreadRunner.post {
            activity?.let {
                if (newUserRedPocketDialog == null) {
                    newUserRedPocketDialog = UnlockDramaDialog(it).apply {
                        enableBackPressedCancel = true
                        openRunnable = Runnable {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DramaEventTracker.trackPopupClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                null
                            )
                            showAdLoadingAnimatorView()
                        }
                        openTimeOutRunnable = Runnable {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DramaEventTracker.trackPopupClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                null
                            )
                            showAdLoadingAnimatorView()
                        }
                        backPressedRunnable = Runnable {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DramaEventTracker.trackPopupClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                null
                            )
                            // Back-press cancellation still claims the award, and the guide check
                            // waits for the withdraw-guide test data.
                            presenter.receiveAward(true)

                            DataCenter.getInstance().getWithdrawGuideTest {
                                checkShowGuide()
                            }
                        }
                    }
                }
                // Applied on each call, including when the dialog is reused, so the caller decides
                // each time whether the open timer may start.
                newUserRedPocketDialog?.enableStartOpenTimber(enableStartOpenTimer)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                val code = DataCenter.getInstance().getTotalCount()
                // Users matching code 1105 get 7 as the third show argument and all others get 4.
                if (UserUtil.isCode1105(code)) {
                    newUserRedPocketDialog?.show(null, null, 7)
                } else {
                    newUserRedPocketDialog?.show(null, null, 4)
                }

                DramaEventTracker.trackPopupShow(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
            }
        }
    }

    /**
     * A new full-screen loading view is added over the root each time and its animation is
     * started; dismissNewUserRedPocketLoadingView removes the one held in the field.
     */
    override fun showNewUserRedPocketLoadingView() {
        MainThreadRunner.post {
            if (view is ViewGroup) {
                context?.let { ctx ->
                    newUserRedPocketLoadingView = NewUserRedPocketLoadingView(ctx)
                    (view as ViewGroup).addView(
                        newUserRedPocketLoadingView, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    newUserRedPocketLoadingView?.playLottie()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaEventTracker.trackPopupShow(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                }
            }
        }
    }

    /**
     * Same flow as the first loading view, using NewUserRedPocketLoadingView2 and its own field
     * and dismiss method.
     */
    override fun showNewUserRedPocketLoadingView2() {
        MainThreadRunner.post {
            if (view is ViewGroup) {
                context?.let { ctx ->
                    newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(ctx)
                    (view as ViewGroup).addView(
                        newUserRedPocketLoadingView2, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    newUserRedPocketLoadingView2?.playAnimation()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaEventTracker.trackPopupShow(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                }
            }
        }
    }

    /**
     * Posted to the main thread; it does nothing if the dialog has not been built yet.
     */
    override fun pauseNewUserRedPocketDialogOpenTimber() {
        MainThreadRunner.post {
            newUserRedPocketDialog?.pauseOpenTimber()
        }
    }

    override fun resumeNewUserRedPocketDialogOpenTimber() {
        MainThreadRunner.post {
            newUserRedPocketDialog?.resumeOpenTimber()
        }
    }

    /**
     * The flag is enabled before the check so the check can actually start the timer.
     */
    override fun startNewUserRedPocketDialogOpenTimber() {
        MainThreadRunner.post {
            newUserRedPocketDialog?.enableStartOpenTimber(true)
            newUserRedPocketDialog?.checkStartOpenTimber()
        }
    }

    /**
     * Posted to the main thread; it does nothing when no loading view is held.
     */
    override fun dismissNewUserRedPocketLoadingView() {
        MainThreadRunner.post {
            newUserRedPocketLoadingView?.let { loadingDialogView: NewUserRedPocketLoadingView ->
                (view as? ViewGroup)?.removeView(loadingDialogView)
                newUserRedPocketLoadingView = null
            }
        }
    }

    override fun dismissNewUserRedPocketLoadingView2() {
        MainThreadRunner.post {
            newUserRedPocketLoadingView2?.let { loadingDialogView: NewUserRedPocketLoadingView2 ->
                (view as? ViewGroup)?.removeView(loadingDialogView)
                newUserRedPocketLoadingView2 = null
            }
        }
    }

    /**
     * Waits for the withdraw-guide test data, then picks the strong-network success dialog, always
     * as a new user, or the weak-network overlay view.
     */
    override fun receiveAward(isStrongNet: Boolean, receiveAwardBean: ReceiveAwardBean?) {
        DataCenter.getInstance().getWithdrawGuideTest {
            if (isStrongNet) {
                showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
            } else {
                showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean)
            }
        }
    }

    /**
     * Uses the shared lazy dialog. New users get fixed texts, tracked close and dismiss callbacks,
     * an immediate show and a delayed AwardEvent. Other users get a button text chosen from the
     * withdraw state, and the rest is handed to StrongNetRedPocketCallback.
     */
    fun showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean: ReceiveAwardBean?, isNewUser: Boolean) {
        // 弹窗的「关闭」按钮和「去xxx」按钮共用
        fun closeOrGoRunnable() {
            DataCenter.getInstance().getWithdrawGuideTest {
                checkShowGuide()
            }
        }

        val dialog = newUserRedPocketSuccessDialog

        // the dialog shows the award as "+balance" and the balance after it
        val balanceBean = MovieTicketBalanceBean().apply {
            balance = (receiveAwardBean?.amount ?: 0.0).toString()
            balanceAmount = (receiveAwardBean?.balance ?: 0.0).toString()
        }

        dialog.config = balanceBean
        if (isNewUser) {
            dialog.showExp = true
            dialog.description = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dialog.buttonText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dialog.setCloseCallback { _, _ ->
                DramaEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                closeOrGoRunnable()
            }

            dialog.setDismissCallback { _, _ ->
                DramaEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                closeOrGoRunnable()
            }

            DramaEventTracker.trackPopupShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )

            dialog.show()

            // Broadcast 300 ms after the show, matching the other award popups.
            MainThreadRunner.postDelayed({
                EventBus.getDefault().post(AwardEvent())
            }, 300)
        } else {
            dialog.showExp = false
            // The button text depends on the asynchronous withdraw state, and the same state value
            // is passed on once the pair is ready.
            DataCenter.getInstance().queryWithdrawState {
                if (it) {
                    newUserRedPocketSuccessDialog.buttonText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    newUserRedPocketSuccessDialog.buttonText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                DramaUtil.whenPairReady(StrongNetRedPocketCallback(this, it))
            }
        }

    }

    /**
     * Any overlay already on screen is removed first, then a fresh overlay is added with the award
     * amount, and its show is tracked once the component is ready. Both its buttons only dismiss
     * it.
     */
    fun showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean: ReceiveAwardBean?) {
        if (view is ViewGroup) {
            val ctx = context
            if (ctx != null) {
                val mainFragmentRef = this

                MainThreadRunner.post {
                    // This clears the field at once, so the null check below always finds null and
                    // a new view is built on each call.
                    mainFragmentRef.dismissWeakNetEarnNewUserRedPocketSuccessView()

                    if (mainFragmentRef.weakNetEarnNewUserRedPocketSuccessView == null) {
                        mainFragmentRef.weakNetEarnNewUserRedPocketSuccessView = NewUserRedPocketSuccessView(ctx).apply {

                            onCloseListener = {
                                mainFragmentRef.dismissWeakNetEarnNewUserRedPocketSuccessView()
                            }

                            onGoListener = {
                                mainFragmentRef.dismissWeakNetEarnNewUserRedPocketSuccessView()
                            }
                        }
                    }
                    // A missing amount shows as an empty string rather than a number.
                    mainFragmentRef.weakNetEarnNewUserRedPocketSuccessView?.setBalanceNum(receiveAwardBean?.amount?.toString() ?: "")
                    // Show tracking is deferred until the component is ready; the view itself is
                    // added right away.
                    ComponentManager.getInstance().getComponent().runWhenReady {
                        DramaEventTracker.trackPopupShow(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            null
                        )
                    }

                    (mainFragmentRef.view as? ViewGroup)?.addView(
                        mainFragmentRef.weakNetEarnNewUserRedPocketSuccessView,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )

                    val activity = mainFragmentRef.activity
                    if (activity != null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + StatusTextProvider.getHintText()
                        CPOnSPage.show(activity, StatusTextProvider.getHintText(), null)
                    }

                }
            }
        }

        // The AwardEvent is posted 300 ms later even when there was no root view or context to
        // show anything.
        MainThreadRunner.postDelayed({
            EventBus.getDefault().post(AwardEvent())
        }, 300)
    }

    /**
     * When true, a tip view is built on the main thread, and the view adds itself to the root
     * through onShown. When false, the float window is checked again after one second. In both
     * cases checkTipShowFinish is set right away, before the posted work runs.
     */
    override fun showNewUserTip(showTip: Boolean) {
        if (showTip) {
            if (view is ViewGroup) {
                val ctx = context
                if (ctx != null) {
                    val mainFragmentRef = this

                    MainThreadRunner.post {
                        mainFragmentRef.newUserTipView = NewUserTipView(ctx).apply {
                            setListener(object : NewUserTipView.ActionListener {
                                // A timeout opens the red pocket dialog without its open timer,
                                // while a tap on the tip opens it with the timer enabled.
                                override fun onTimeout() {
                                    DataCenter.getInstance().getWithdrawGuideTest {
                                        mainFragmentRef.showNewUserRedPocketDialog(false)
                                    }
                                }

                                override fun onShown(tipView: View) {
                                    (mainFragmentRef.view as? ViewGroup)?.addView(
                                        tipView, ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                        )
                                    )
                                }

                                // Hidden and removed from the root, and the field is cleared. An
                                // unsuccessful watch also triggers the float-window check.
                                override fun onWatchResult(tipView: View, withdrawSuccess: Boolean) {
                                    tipView.visibility = View.GONE
                                    if (!withdrawSuccess) {
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        mainFragmentRef.pageChangeForFloatWindow()
                                    }

                                    (mainFragmentRef.view as? ViewGroup)?.removeView(tipView)

                                    mainFragmentRef.newUserTipView = null
                                }

                                // Cancelling the tip shows the unlock-success tip instead of the
                                // red pocket dialog.
                                override fun onCancel() {
                                    mainFragmentRef.showNewUserUnLockSuccessTip()
                                }

                                override fun onClicked() {
                                    DataCenter.getInstance().getWithdrawGuideTest {
                                        mainFragmentRef.showNewUserRedPocketDialog(true)
                                    }

                                }
                            })
                        }
                    }
                }
            }
        } else {
            val mainFragmentRef = this
            MainThreadRunner.runDelayed({
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                mainFragmentRef.pageChangeForFloatWindow()
            }, 1000)
        }
        checkTipShowFinish = true
    }


    /**
     * 新人提示的解锁成功提示
     */
    override fun showNewUserUnLockSuccessTip() {
        if (view !is ViewGroup) return
        val ctx = context ?: return
        val mainFragmentRef = this
        MainThreadRunner.post {
            mainFragmentRef.newUserTipUnlockSuccessView = NewUserTipUnlockSuccessView(ctx)

            //设置提示的目标位置
            mainFragmentRef.viewPager?.let { pager ->
                val task = (pager.adapter as TabNewsFragmentFragmentStateAdapter).getFragment(0)

                if (task is DramaDataProvider) {
                    val dataTop = task.getDramaDataTop()

                    // A top of zero or less keeps the view's default offset.
                    if (dataTop > 0) {
                        mainFragmentRef.newUserTipUnlockSuccessView!!.setTopOffset(dataTop)
                    }
                }
            }

            mainFragmentRef.newUserTipUnlockSuccessView!!.setDismissListener(object : NewUserTipUnlockSuccessView.OnDismissListener {
                override fun onDismiss(selfView: View) {
                    selfView.visibility = View.GONE
                    (mainFragmentRef.view as? ViewGroup)?.removeView(selfView)
                    mainFragmentRef.newUserTipUnlockSuccessView = null
                }
            })

            (mainFragmentRef.view as? ViewGroup)?.addView(
                mainFragmentRef.newUserTipUnlockSuccessView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

        }

    }

    /**
     * Unlike pageChangeForFloatWindow, this shows the floating web view with no page name and
     * without asking the presenter.
     */
    override fun showFloatWindow() {
        activity?.let {
            DramaCommonWebView.getInstance().show(it)
        }
    }

    /**
     * The grid has one column per tab so all tabs share a single row, and a tap jumps straight to
     * the page and records the position. offscreenPageLimit equal to the tab count keeps every
     * page alive. Both GridLayoutManager and offscreenPageLimit reject a zero count, so the list
     * must not be empty.
     */
    override fun showTabPage(mainTabs: List<PageState>) {
        weatherTabContainer?.let { container ->
            container.layoutManager = GridLayoutManager(container.context, mainTabs.size)
            val adapter = MainTabAdapter()
            adapter.setOnItemClickListener { _, _, position ->
                viewPager?.setCurrentItem(position, false)
                PositionTracker.trackPosition(position)
            }
            tabAdapter = adapter
            container.adapter = adapter
            tabAdapter?.setNewData(mainTabs)
        }
        viewPager?.let { pager ->
            pager.offscreenPageLimit = mainTabs.size
            pager.adapter = TabNewsFragmentFragmentStateAdapter(this, mainTabs)
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Scoped to this callback. The selection ViewPager2 reports when the adapter is
                // first set is not counted as a user switch.
                private var viewpageInitFinish = false

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The tab bar is updated before selectedPosition, using the position passed in
                    // rather than the stored one.
                    refreshTabUI(mainTabs, position)
                    selectedPosition = position
                    // 首次选中不算切换
                    if (viewpageInitFinish) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        pageChangeForFloatWindow()
                        checkShowSwitchAd(position)
                        checkSensorsTrack(position)
                    }
                    if (!viewpageInitFinish) {
                        viewpageInitFinish = true
                    }
                }
            })
        }
    }

    /**
     * EventBus is registered here, so the sticky MainTransitEvent is delivered during this call,
     * before the tab adapter exists. Swiping is turned off so pages change only through the tab
     * bar or code. The empty click listener makes the mask consume taps. The presenter's start
     * methods all need an activity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ComponentManager.getInstance().getConfigComponent()
            .setConfig(MainPageConfig.create())
        EventBus.getDefault().register(this)
        StatusBarInsets.setLightStatusBarIconsCompat(activity)
        viewPager?.isUserInputEnabled = false
        tabContainerMask?.setOnClickListener {  }
        presenter.requestTab()


        activity?.let {
            DramaCommonWebView.getInstance().attach(it)
            presenter.checkPreLoadDramaA(it)
            presenter.checkShowFloatWindow()
            presenter.startMainFlow(it)
        }

        doubleItRedEnvelopeView = view.findViewById(R.id.double_it_red_envelope_view)
    }

    /**
     * EventBus is unregistered and the floating web view hidden before the presenter is destroyed
     * and the base class finishes.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        DramaCommonWebView.getInstance().hide()
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * The mask is made visible first, then faded in linearly from its current alpha, and the
     * navigation bar colour is set to color_000000.
     */
    private fun showTabMask(hexColor: String?, animatorDuration: Long) {
        val mask = tabContainerMask ?: return
        if (!hexColor.isNullOrEmpty()) {
            mask.setBackgroundColor(
                Color.parseColor(hexColor)
            )
        }
        mask.visibility = View.VISIBLE
        activity?.let { activity ->
            BarUtils.setNavBarColor(
                activity,
               ContextCompat.getColor(mask.context, R.color.color_000000)
            )
        }
        mask.animate()?.apply {
            cancel()
            alpha(1f)
            // The hide listener would otherwise stay attached to the animator and set the mask
            // GONE when this fade-in ends, so it is cleared here.
            setListener(null)
            setDuration(animatorDuration)
            setInterpolator(LinearInterpolator())
            start()
        }
    }

    /**
     * createFragment hands back the fragment already stored in the list rather than a new one, so
     * getFragment returns that same instance for lookups. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    class TabNewsFragmentFragmentStateAdapter(
        fragment: Fragment,
        val tabs: List<PageState>
    ) :
        FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment = tabs[position].fragment
        override fun getItemCount(): Int = tabs.size
        fun getFragment(position: Int): Fragment = tabs[position].fragment
    }

    /**
     * Checks each overlay in a fixed order: weak-network view, guide, floating web view, purchase
     * fragment, new-user tip, unlock tip, then the visible page. The first that handles the press
     * consumes it, and only if none does is the press passed to the base class.
     */
    override fun onBackPressed(): Boolean {
        weakNetEarnNewUserRedPocketSuccessView?.let {
            it.stopAnimation()
            dismissWeakNetEarnNewUserRedPocketSuccessView()
            DramaEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )

            // After the overlay is dismissed, an ad is shown through CPOnSPage. Whether it closes,
            // fails to load or fails to show, the new-user tip flow starts next.
            activity?.let {
                CPOnSPage.show(
                    it, StatusTextProvider.getHintText(), object : AdListener3() {
                        override fun onAdClosed() {
                            super.onAdClosed()
                            showNewUserTip(true)
                        }

                        override fun onAdFailed(s: String?) {
                            super.onAdFailed(s)
                            showNewUserTip(true)
                        }

                        override fun onAdShowFailed(apiResult: ApiResult?) {
                            super.onAdShowFailed(apiResult)
                            showNewUserTip(true)
                        }
                    }
                )
            }
            return true
        }

        // Only a guide that is attached and not being removed takes the press; a guide whose
        // removal is in progress falls through to the next check.
        if (guideViewFragment != null
            && guideViewFragment!!.isAdded
            && !guideViewFragment!!.isRemoving
        ) {
            guideViewFragment!!.onBackPressed()
            return true
        }

        if (DramaCommonWebView.getInstance().handleBackPressed()) {
            return true
        }

        if (innerBuyFragment != null
            && innerBuyFragment!!.isAdded
            && !innerBuyFragment!!.isRemoving
        ) {
            innerBuyFragment!!.onBackPressed()
            return true
        }

        // While a tip is showing, the award is claimed asynchronously if the user still needs it.
        // The back press is tracked and the tip is told the watch did not succeed.
        newUserTipView?.let {
            DataCenter.getInstance().getWithdrawGuideTest {
                if (UserUtil.needReceiveAward(it)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    presenter.receiveAward(true)
                }
            }
            DramaEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )
            newUserTipView!!.notifyWatchResult(false)
            return true
        }

        newUserTipUnlockSuccessView?.let {
            it.dismiss()
            return true
        }

        val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(selectedPosition)
        // The visible page gets the press only if it is a LayoutBaseFragment and reports that it
        // handled it.
        if (fragment is LayoutBaseFragment && fragment.onBackPressed()) {
            return true
        }

        return super.onBackPressed()
    }

    /**
     * Every resume re-checks the float window once the tip flow has finished and no tip is
     * showing, and starts a pending tip request exactly once.
     */
    override fun onResume() {
        super.onResume()

        if (checkTipShowFinish && newUserTipView == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            pageChangeForFloatWindow()
        }

        if (needShowNewUserTip) {
            needShowNewUserTip = false
            showNewUserTip(true)
        }
    }

    /**
     * Null events, an invalid fragment or a guide that has already been shown end it early. For
     * code-1 users the guide waits for checkShowGuide, code-15 users never get it, and all others
     * get it as soon as the withdraw-guide test data is ready.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(dramaHolderBuiDoneEvent: DramaHolderBuiDoneEvent?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (dramaHolderBuiDoneEvent == null) return
        if (isFragmentInvalid(this@DramaMainFragment, this@DramaMainFragment)) return
        if (hasShowGuideViewFragment) return
        DataCenter.getInstance().getWithdrawGuideTest {
            when {
                UserUtil.isCode1(it) -> {
                    // Locks the same monitor as checkShowGuide, so the flag check and the event
                    // store cannot interleave with its read and set. Without the lock both sides
                    // could miss each other and the guide would never appear.
                    synchronized(this@DramaMainFragment) {
                        if (isCanShowGuide.get()) {
                            showGuideViewFragment(dramaHolderBuiDoneEvent)
                        } else {
                            mDramaHolderBUIDone = dramaHolderBuiDoneEvent
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                    }
                }
                UserUtil.isCode15(it) -> {}
                else -> showGuideViewFragment(dramaHolderBuiDoneEvent)
            }
        }

    }

    /**
     * True when the dialog was never built or is not showing.
     */
    override fun newUserRedPocketDialogIsDismiss(): Boolean {
        return newUserRedPocketDialog == null || !newUserRedPocketDialog!!.isShowing
    }

    /**
     * The parent's FragmentManager is captured once and used both to add the page and, later, in
     * the finish callback to remove it. A finish without payment asks the presenter to check the
     * new-user tip again.
     */
    override fun goToInnerBuyPage(isNewUser: Boolean) {
        val fragmentManager = parentFragmentManager
        if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        val innerBuyFragment = innerBuyFragment(isNewUser)
        this@DramaMainFragment.innerBuyFragment = innerBuyFragment
        innerBuyFragment.setMInnerBuyCallback(object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onFinish(fragment: Fragment, pay: Boolean) {
                if (!pay) {
                    presenter.checkNewUserTip()
                }

                fragmentManager.beginTransaction()
                    .remove(innerBuyFragment)
                    .commitAllowingStateLoss()
                // Clearing the cache means the next goToInnerBuyPage builds a new fragment that
                // follows its own isNewUser value.
                this@DramaMainFragment.innerBuyFragment = null
            }
        })

        // Added to the parent's fra_container, with its lifecycle capped at RESUMED and a commit
        // that allows state loss, the same way as the guide.
        fragmentManager.beginTransaction()
            .add(R.id.fra_container, innerBuyFragment)
            .setMaxLifecycle(innerBuyFragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()

    }


}
