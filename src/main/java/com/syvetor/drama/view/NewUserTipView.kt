/*
 * Shows an overlay with a carousel of recommended dramas and sends the user to play the chosen
 * one, either at once or after an ad step picked by the user's experiment group. setListener
 * starts the flow: when items is empty, requestData fills items and initialPosition, then
 * renderDramas builds the pager, sets the button margin, reports the popup and may start a
 * countdown. A page tap, the free-get button and the countdown reaching zero all reach requestAd,
 * which picks showDramaAd or goToWatch, and the result goes back to the host through
 * ActionListener. currentIndex, kept current by the page callback, picks the drama from dramas in
 * each of these paths. The caller fills dramas, and its indices line up with items.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmOverloads
import unnamed.AdController2
import unnamed.AdRequest
import unnamed.MainThreadRunner
import unnamed.DimenResolver
import unnamed.DramaEventTracker
import unnamed.DramaEventTracker2
import unnamed.DramaItem
import unnamed.UserInfo3.ConfigInfo.RecommendDrama
import unnamed.ImageLoadHelper
import unnamed.StringDecoder

/**
 * A FrameLayout that inflates its own layout, so it can be created in code or from XML through the
 * generated overloads.
 */
class NewUserTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Countdown length in seconds, taken from autoPlayDramaSec in refreshTimeOutButton; it stays 0
     * until a config arrives.
     */
    private var countdown = 0.0
    /**
     * Stays true until the first onPageSelected, so the selection made by setCurrentItem at setup
     * is not logged as a user swipe.
     */
    private var canAutoPlay = true

    /**
     * With attachToRoot true, inflate returns the root passed in, so rootView is this view itself;
     * the lazy lookups below find their children on first use.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip, this, true)
    private val viewPager: ViewPager2? by lazy { rootView.findViewById<ViewPager2>(R.id.view_pager) }
    private val freeGetBtnLayout: View? by lazy { rootView.findViewById<View>(R.id.free_get_btn_cl) }
    private val freeGetTv: TextView? by lazy { rootView.findViewById<TextView>(R.id.free_get_tv) }
    val titleTextView: TextView? by lazy { rootView.findViewById<TextView>(R.id.drama_new_user_tip_title_cl1) }
    val videoIcon: ImageView? by lazy { rootView.findViewById<ImageView>(R.id.video_icon_iv) }
    private val titleLayout: ViewGroup? by lazy { rootView.findViewById<ViewGroup>(R.id.drama_new_user_tip_title_cl) }
    private val tipRootLayout: ViewGroup? by lazy { rootView.findViewById<ViewGroup>(R.id.tip_root_cl) }
    private val timeOutTv: TextView? by lazy { rootView.findViewById<TextView>(R.id.free_get_btn_time_out_tv) }
    /**
     * Holds one DramaItem per position, lined up by index with items; every lookup checks the size
     * first and falls back to null when this list is shorter.
     */
    var dramas: MutableList<DramaItem?> = ArrayList()
    /**
     * Page shown first; requestData replaces it with the index of the last item whose center is 1,
     * otherwise it stays 1.
     */
    private var initialPosition = 1
    private var currentIndex: Int = 0
    private var recyclerView: RecyclerView? = null
    private var adapter: RecyclerView.Adapter<NewUserTipHolder>? = null
    /**
     * Allows only one ad load at a time; showDramaAd sets it with compareAndSet and
     * releaseAdLoading clears it.
     */
    private var adLoading = AtomicBoolean(false)
    private var loadingDialog: CoverPageLoadingDialog? = null
    /**
     * Pending 500 ms timer that shows the loading dialog; disposing it before it fires means a
     * fast ad open never shows the dialog.
     */
    private var delayDisposable: Disposable? = null

    /**
     * Holds the latest controller that showDramaAd built on the ad-loading branch.
     */
    var dramaAd: AdController2? = null
    /**
     * Set from the experiment group in init; refreshTimeOutButton reads it to decide whether the
     * countdown label shows.
     */
    private var timeOutEnabled = false
    private var listener: ActionListener? = null


    /**
     * Host callbacks. onShown fires after rendering, onClicked on a manual choice, onTimeout when
     * the countdown ends, onCancel when goToWatch does not play, and onWatchResult carries the
     * final outcome.
     */
    interface ActionListener {
        fun onCancel()
        fun onClicked()
        fun onWatchResult(view: View, result: Boolean)
        fun onTimeout()
        fun onShown(view: View)
    }

    /**
     * Recommendation list that sets the adapter's item count; requestData replaces its contents,
     * and setListener treats a non-empty list as already loaded.
     */
    var items: MutableList<RecommendDrama> = ArrayList()
    /**
     * Created the first time showToastThen's delay ends and reused after that, so only its close
     * listener changes.
     */
    var closeDialog: DramaCloseDialogView? = null

    init {
        freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleTextView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Setting a click listener makes the root clickable, so taps on the overlay background are
        // used up here and only tracked.
        tipRootLayout?.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // With source type 1, group 1004 hides the video icon. Any other source type replaces the
        // button text set above.
        DataCenter.getInstance().getDramaSourceType {
            if (it == 1) {
                DataCenter.getInstance().withdrawGuideTest {
                    if (UserUtil.isCode1004(it)) {
                        videoIcon?.visibility = GONE
                    }
                }
            } else {
                freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        // Groups 1004 and 1101–1104 turn on the countdown. Group 1004 also gets the alternate
        // title background.
        DataCenter.getInstance().withdrawGuideTest {
            if (UserUtil.isCode1004(it)) {
                setTimeOutEnabled(true)
                titleLayout?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg2)
            } else {
                if (UserUtil.isCode1101(it) || UserUtil.isCode1102(it) || UserUtil.isCode1103(it) || UserUtil.isCode1104(
                        it
                    )
                ) {
                    setTimeOutEnabled(true)
                } else {
                    setTimeOutEnabled(false)
                }
                titleLayout?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            }
        }
        // The icon shows only when requestAd reports a non-zero group, meaning a tap goes through
        // the ad path.
        requestAd {
            if (it) {
                videoIcon?.visibility = VISIBLE
            } else {
                videoIcon?.visibility = GONE
            }
        }
        freeGetBtnLayout?.setOnClickListener {
            onNextClick(it)
        }
        // Makes the navigation bar black while the tip is shown; goToWatch sets it back to white.
        if (context is Activity) {
            BarUtils.setNavBarColor(context, ContextCompat.getColor(context, R.color.color_000000))
        }

    }

    private var countdownDisposable: Disposable? = null
    /**
     * Observable.interval emits 0, 1, 2, … one second apart, with the first value after one
     * second, and updateCountdown turns each tick into the seconds left.
     */
    private fun startCountdownTimer() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countdown + ""
        // Kept so disposeCountdown can stop the ticks when the user acts, the countdown ends or
        // the view detaches.
        countdownDisposable =
            Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe { time ->
                    updateCountdown(this, time)
                }
    }

    /**
     * Seconds left = countdown − 1 − tick, cut to an Int. With countdown 5.0, the first tick shows
     * 4 and tick 4 gives 0, which stops the timer and runs the auto path five seconds after start.
     * With 5.5, the first tick gives 4.5, shown as 4.
     */
    private fun updateCountdown(view: NewUserTipView, time: Long) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + time
        val countdown = (view.countdown - 1 - time).toInt()
        view.timeOutTv?.text = countdown.toString() + view.countdownSuffix
        if (countdown <= 0) {
            view.disposeCountdown()
            view.onCountdownFinished()
        }
    }

    /**
     * Unwraps ContextWrapper chains through ActivityUtils and may still return null when no
     * Activity lies underneath.
     */
    fun getActivity(): Activity? {
        return if (context is Activity) {
            context as Activity
        } else {
            ActivityUtils.getActivityByContext(context)
        }
    }

    private fun disposeCountdown() {
        countdownDisposable?.dispose()
    }

    /**
     * Text appended after the number in the countdown label, both for the first value and on every
     * tick.
     */
    var countdownSuffix =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Saves the current page's drama in DataCenter first, then branches on the group. Groups 1002,
     * 1107 and 1004 take the toast-and-close-dialog path. Other groups load an ad whose position
     * id depends on whether the group is one of 1101–1104.
     */
    private fun showDramaAd() {
        if (dramas.size > currentIndex) {
            DataCenter.getInstance().currentDrama = dramas.get(currentIndex)
        }
        DataCenter.getInstance().withdrawGuideTest { group ->
            if (UserUtil.isCode1002(group) || UserUtil.isCode1107(group) || UserUtil.isCode1004(group)) {
                DataCenter.getInstance().fastAdConfig {
                    // showToastThen reads the same config and runs goToWatch through the close
                    // dialog only when it has both a toast text and a close delay. The check below
                    // covers the other case.
                    showToastThen(Runnable { goToWatch() })
                    // without a toast text and its close delay no close dialog comes to run goToWatch
                    if (it?.secondAdToast.isNullOrEmpty() || it?.selectDramaAdCloseSec == null) goToWatch()
                }
            } else {
                val request = AdRequest()
                request.setActivity(getActivity())
                if (UserUtil.isCode1101(group) || UserUtil.isCode1102(group) || UserUtil.isCode1103(group)
                    || UserUtil.isCode1104(group)
                ) {
                    request.setPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    request.setPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                dramaAd = AdController2(request)
                // A second trigger while a load is pending is dropped silently, with no callback
                // to the listener.
                if (adLoading.compareAndSet(false, true)) {
                    // The dialog appears only if the ad has not opened within 500 ms.
                    showLoadingDelayed()
                    val ad = dramaAd!!
                    ad.setAdListener(object : CallbackAdapter() {
                        // A reward only shows the toast. This listener sends no watch result on
                        // reward.
                        override fun onReward(reward: Boolean) {
                            showToast()
                        }

                        // Opening clears the load guard and removes the loading dialog or its
                        // pending timer.
                        override fun onVideoOpen() {
                            releaseAdLoading()
                        }

                        // On failure the guard is cleared so a later trigger can try again, and
                        // the host gets a false result.
                        override fun onVideoOpenFailed(adNetwork: String) {
                            releaseAdLoading()
                            notifyWatchResult(false)
                            showToast()
                        }
                    })
                    ad.loadAd()
                }
            }
        }
    }

    /**
     * A null config keeps the earlier countdown value, which starts as 0 and hides the label. A
     * positive value shows its whole part right away and then starts the ticks. When timeOutTv is
     * missing, no timer starts.
     */
    private fun refreshTimeOutButton() {
        if (timeOutEnabled) {
            DataCenter.getInstance().fastAdConfig {
                if (it != null) {
                    countdown = it.autoPlayDramaSec
                }
                if (countdown > 0) {
                    timeOutTv?.let { tv ->
                        tv.visibility = VISIBLE
                        tv.text = countdown.toInt().toString() + countdownSuffix
                        startCountdownTimer()
                    }
                } else {
                    timeOutTv?.visibility = GONE
                }
            }
        } else {
            timeOutTv?.visibility = View.GONE
        }
    }

    /**
     * The timer runs on the io scheduler and its result arrives on the main thread, because
     * showing the dialog must run on the UI thread.
     */
    private fun showLoadingDelayed() {
        delayDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showLoadingDialog(it) }
    }


    /**
     * Public so other code can end the loading state. It also cancels a dialog that has not
     * appeared yet.
     */
    fun releaseAdLoading() {
        adLoading.set(false)
        dismissLoading()
    }

    /**
     * ViewPager2's first child is its inner RecyclerView. Horizontal padding with clipToPadding
     * off lets the neighbouring pages show at both sides, and offscreenPageLimit 1 keeps them laid
     * out so ViewPagerTransformer can shrink them.
     */
    private fun setUpViewPager() {
        viewPager?.apply {
            offscreenPageLimit = 1
            val recyclerView = getChildAt(0) as RecyclerView
            val padding = DimenResolver.getPixelSize(R.dimen.gz_dp_70)
            recyclerView.setPadding(padding, 0, padding, 0)
            recyclerView.clipToPadding = false
            this@NewUserTipView.recyclerView = recyclerView
            setPageTransformer(ViewPagerTransformer())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Hides the cover background on the old page at once. The new page's holder
                    // may not be bound yet, so it is shown in a post, which reads currentIndex
                    // when it runs so fast swipes end on the latest page.
                    val lastIndex = currentIndex
                    currentIndex = position
                    this@NewUserTipView.recyclerView?.let { rv ->
                        val findViewHolderForAdapterPosition =
                            rv.findViewHolderForAdapterPosition(lastIndex)
                        if (findViewHolderForAdapterPosition is NewUserTipHolder) {
                            findViewHolderForAdapterPosition.hideCoverBg()
                        }
                        rv.post {
                            val position1 = currentIndex
                            val vh = rv.findViewHolderForAdapterPosition(position1)
                            if (vh is NewUserTipHolder) {
                                vh.showCoverBg()
                            }
                        }
                    }
                    var dramaItem: DramaItem? = null
                    if (currentIndex < dramas.size) {
                        dramaItem = dramas.get(currentIndex)
                    }
                    // Popup events are tracked for every selection after the first one.
                    if (!canAutoPlay) {
                        DramaEventTracker2.trackPopupEvent51(dramaItem, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentIndex + 1, "", StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        DramaEventTracker.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaItem)
                    } else {
                        canAutoPlay = false
                    }
                    // Tracked on every selection, the first included; currentIndex is read when
                    // the task runs.
                    ComponentManager.getInstance().mainService.runTask {
                        DramaEventTracker2.trackActivity1(dramaItem, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentIndex + 1)
                    }
                }
            })
            // The count comes from items. When dramas is shorter, later pages bind with a null
            // drama and get no cover.
            this@NewUserTipView.adapter = object : RecyclerView.Adapter<NewUserTipHolder>() {

                override fun getItemCount(): Int {
                    return items.size
                }

                override fun onBindViewHolder(holder: NewUserTipHolder, position: Int) {
                    var drama: DramaItem? = null
                    if (position < dramas.size) {
                        drama = dramas.get(position)
                    }
                    // A manual tap stops the countdown before anything else, so the auto path
                    // cannot also fire. Tracking uses the bound position, but showDramaAd and
                    // goToWatch open the drama at currentIndex.
                    holder.itemView.setOnClickListener {
                        disposeCountdown()
                        listener?.onClicked()
                        var dramaItem: DramaItem? = null
                        if (position < dramas.size) {
                            dramaItem = dramas.get(position)
                        }
                        DramaEventTracker2.trackActivity2(dramaItem, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentIndex + 1)
                        DramaEventTracker.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaItem)
                        requestAd {
                            if (it) {
                                showDramaAd()
                            } else {
                                goToWatch()
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    // Binds the recommendation together with its index-matched drama, which may be
                    // null.
                    holder.onBind(items[position], drama)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewUserTipHolder {
                    return NewUserTipHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_new_user_tip_holder,
                            parent,
                            false,
                        ),
                    )
                }
            }
            adapter = this@NewUserTipView.adapter
            // Jumps without animation. ViewPager2 clamps the index to the last item, so the
            // default 1 with a one-item list selects item 0.
            setCurrentItem(initialPosition, false)
        }
    }

    /**
     * Group 0 gives false, and the callers go straight to goToWatch. Any other group gives true
     * and leads to showDramaAd.
     */
    private fun requestAd(needAd: ((Boolean) -> Unit)) {
        DataCenter.getInstance().withdrawGuideTest { group ->
            needAd(group != 0)
        }
    }

    /**
     * Built once and reused. getActivity() must resolve here, or the !! throws.
     */
    private fun showLoadingDialog(time: Long?) {
        if (loadingDialog == null) {
            loadingDialog = CoverPageLoadingDialog(
                getActivity()!!,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), true, false
            )
        }
        loadingDialog?.show()
    }

    /**
     * Same sequence as a page tap, but always for the currently selected page.
     */
    private fun onNextClick(v: View) {
        disposeCountdown()
        listener?.onClicked()
        var dramaItem: DramaItem? = null
        if (currentIndex < dramas.size) {
            dramaItem = dramas.get(currentIndex)
        }
        DramaEventTracker2.trackPopupEvent51(dramaItem, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentIndex + 1, "", StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        DramaEventTracker.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaItem)
        requestAd {
            if (it) {
                showDramaAd()
            } else {
                goToWatch()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Disposing the timer first keeps a pending show from reopening the dialog after it is
     * dismissed.
     */
    private fun dismissLoading() {
        delayDisposable?.dispose()
        loadingDialog?.dismiss()
    }

    /**
     * dramaPosition is the source type that requestData passes in. The pager must exist before the
     * host is told it is shown. Tracking and the countdown start run inside a mainService task.
     */
    fun renderDramas(
        dramaPosition: Int,
        recommendList: MutableList<RecommendDrama>
    ) {
        setUpViewPager()
        updateTopMargin(dramaPosition, recommendList)
        listener?.onShown(this)
        var dramaItem: DramaItem? = null
        if (currentIndex < dramas.size) {
            dramaItem = dramas.get(currentIndex)
        }
        ComponentManager.getInstance().mainService.runTask {
            DramaEventTracker2.trackPopupOnly(dramaItem, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentIndex + 1, "", StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            DramaEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaItem)
            refreshTimeOutButton()
        }
    }


    /**
     * r runs only through the close dialog's listener. With selectDramaAdCloseSec 3, closeDelay is
     * 3000 ms for both the toast and the timer that creates the dialog. Without a close delay, the
     * toast uses 3000 and r is never registered.
     */
    fun showToastThen(r: Runnable) {
        DataCenter.getInstance().fastAdConfig {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it?.secondAdToast
            it?.secondAdToast?.let { text ->
                if (text.isNotEmpty() && it != null) {
                    val toast = DramaToastDialogView(context)
                    val secondAdToastCloseDelaySec = it.selectDramaAdCloseSec
                    if (secondAdToastCloseDelaySec != null) {
                        val closeDelay = secondAdToastCloseDelaySec * 1000L
                        toast.show(text, 1000, closeDelay)
                        // After the delay, the first call creates the dialog with the configured
                        // close type. Later calls reuse it and replace its listener with the
                        // newest r.
                        MainThreadRunner.postDelayed({
                                if (closeDialog == null) {
                                    closeDialog =
                                        DramaCloseDialogView(context, it.selectDramaAdCloseType)
                                }
                                closeDialog?.setCloseListener(r)
                        }, closeDelay)
                    } else {
                        toast.show(text, 1000, 3000)
                    }
                }
            }
        }
    }

    /**
     * The button's top margin is dropped when no recommendation has text. For source type 1, it is
     * dropped only if no drama has a title either. Example: empty texts and one titled drama at
     * type 1 give needHide false, so the margin is 20 dp.
     */
    private fun updateTopMargin(
        dramaPosition: Int,
        recommendList: MutableList<RecommendDrama>
    ) {
        val scriptTextIsEmpty = recommendList.none { recommendDrama ->
            !TextUtils.isEmpty(recommendDrama.recommendation)
        }
        var needHide = scriptTextIsEmpty
        if (dramaPosition == 1 && scriptTextIsEmpty) {
            needHide = !dramas.any {
                !TextUtils.isEmpty(it?.getTitle())
            }
        }
        freeGetBtnLayout?.let { view ->
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            if (needHide) {
                layoutParams.topMargin = 0
            } else {
                layoutParams.topMargin = DimenResolver.getPixelSize(R.dimen.gz_dp_20)
            }
            view.layoutParams = layoutParams
        }
    }

    /**
     * Same path as a manual choice, but the host gets onTimeout instead of onClicked. The timer
     * was already disposed by updateCountdown.
     */
    private fun onCountdownFinished() {
        listener?.onTimeout()
        var dramaItem: DramaItem? = null
        if (currentIndex < dramas.size) {
            dramaItem = dramas.get(currentIndex)
        }
        DramaEventTracker2.trackPopupEvent51(dramaItem, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentIndex + 1, "", StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        DramaEventTracker.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaItem)
        requestAd {
            if (it) {
                showDramaAd()
            } else {
                goToWatch()
            }
        }
    }

    /**
     * Plays only with source type 1 and a valid currentIndex, passing the drama id (0 when the
     * item is null) and the 1-based position, and then reports true. Another source type calls
     * onCancel and reports false. Type 1 with an index out of range reports false with no
     * onCancel.
     */
    fun goToWatch() {
        DataCenter.getInstance().getDramaSourceType {
            var startWatch = false
            if (it == 1) {
                if (currentIndex < dramas.size) {
                    val dramaItem = dramas.get(currentIndex)
                    DramaPlayActivity.startDramaPlay(
                        "" + (dramaItem?.getDramaId() ?: 0),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        currentIndex + 1,
                        "",
                        context,
                    )
                    startWatch = true
                }
            } else {
                listener?.onCancel()
            }
            // Sets back the navigation bar color that init changed.
            if (context is Activity) {
                BarUtils.setNavBarColor(
                    (context as Activity),
                    ContextCompat.getColor(context, R.color.color_ffffff)
                )
            }
            notifyWatchResult(startWatch)
        }
    }

    fun notifyWatchResult(result: Boolean) {
        listener?.onWatchResult(this, result)
    }

    fun getListener(): ActionListener? {
        return listener
    }

    /**
     * Starts the flow. With no items it loads data and renders. With items already loaded it only
     * reports false to the new listener and renders nothing.
     */
    fun setListener(listener: ActionListener?) {
        this.listener = listener
        if (items.isEmpty()) {
            requestData()
        } else {
            notifyWatchResult(false)
        }
    }

    fun setTimeOutEnabled(enabled: Boolean) {
        this.timeOutEnabled = enabled
    }

    /**
     * An empty list reports false and leaves items as they were. Otherwise items is replaced and
     * the ids are split by DramaUtil.startsWithPrefix.
     */
    private fun requestData() {
        DataCenter.getInstance().getNewUserRecommend { list ->
            if (list.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                listener?.onWatchResult(this, false)
                return@getNewUserRecommend
            }
            items.clear()
            items.addAll(list)
            val normalIds: MutableList<String> = ArrayList()
            val kshooIds: MutableList<String> = ArrayList()
            var recommendPos = 0
            for (item in list) {
                val vodId = item.id
                if (DramaUtil.startsWithPrefix(vodId)) {
                    kshooIds.add(vodId)
                } else {
                    normalIds.add(vodId)
                }
                // The last item with center 1 wins: centers [0,1,1] give initialPosition 2. With
                // none, it keeps its earlier value.
                if (item.center == 1) {
                    initialPosition = recommendPos
                }
                recommendPos++
            }
            // The source type chooses the margin rule in updateTopMargin.
            DataCenter.getInstance().getDramaSourceType { sourceType ->
                renderDramas(sourceType, items)
            }
        }
    }

    /**
     * A short toast with 1000 for both timing arguments; nothing shows when the config or its text
     * is missing or empty.
     */
    fun showToast() {
        DataCenter.getInstance().fastAdConfig {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it?.secondAdToast
            it?.secondAdToast?.let { text ->
                if (text.isNotEmpty()) {
                    DramaToastDialogView(context).show(text, 1000, 1000)
                }
            }
        }
    }

    /**
     * Stops the countdown and the loading dialog so neither acts on a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeCountdown()
        dismissLoading()
    }

    companion object {
        @JvmField
        val PAGE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Page holder for the carousel; the cover background marks which page is selected.
     */
    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val coverRiv by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        private val coverBgV by lazy { itemView.findViewById<View>(R.id.cover_bg_v) }
        private val descTv by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }

        /**
         * INVISIBLE rather than GONE keeps the view's space, so page layout does not shift between
         * selections.
         */
        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        /**
         * The description uses the recommendation text, then the drama title, and is hidden when
         * both are empty. The cover loads only when a drama is present.
         */
        fun onBind(
            recommendDrama: RecommendDrama,
            item: DramaItem?
        ) {
            item?.let {
                ImageLoadHelper.loadImageDefault(
                    itemView.context, coverRiv, it.getCoverUrl() ?: ""
                )
            }
            var desc = ""
            if (!TextUtils.isEmpty(recommendDrama.recommendation)) {
                desc = recommendDrama.recommendation
            } else if (item != null) {
                val s = item.getTitle() ?: ""
                if (s.isNotEmpty()) {
                    desc = s
                }
            }
            descTv?.let {
                if (desc.isNotEmpty()) {
                    it.text = desc
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shrinks pages as they move away from the centre, pivoting on the edge nearest the centre so
     * the neighbours stay next to it.
     */
    class ViewPagerTransformer : ViewPager2.PageTransformer {

        /**
         * Scale for pages one full width or more from the centre; the centre page uses
         * mDefaultScale.
         */
        private val mMinScale = 0.7f
        private val mDefaultScale = 1.0f

        override fun transformPage(view: View, position: Float) {
            val pageWidth = view.width
            val pageHeight = view.height
            view.pivotY = (pageHeight / 2).toFloat()
            view.pivotX = (pageWidth / 2).toFloat()
            when {
                position < -1.0f -> { // 在屏幕左侧（x < -1）
                    view.scaleX = mMinScale
                    view.scaleY = mMinScale
                    view.pivotX = pageWidth.toFloat()
                }

                position <= 1.0f -> { // 在屏幕范围内
                    if (position < 0.0f) { // 向左滑动
                        // Scale runs straight from 0.7 at position −1 to 1.0 at 0; at −0.5 it is
                        // 0.7 + 0.3 × 0.5 = 0.85.
                        val scaleFactor = mMinScale + (mDefaultScale - mMinScale) * (1 + position)
                        view.scaleX = scaleFactor
                        view.scaleY = scaleFactor
                        view.pivotX = pageWidth.toFloat()
                    } else { // 向右滑动
                        // Mirror of the left case: position 0.5 gives 0.85 and position 1 gives
                        // 0.7.
                        val scaleFactor = mMinScale + (mDefaultScale - mMinScale) * (1 - position)
                        view.scaleX = scaleFactor
                        view.scaleY = scaleFactor
                        view.pivotX = 0.0f
                    }
                }

                else -> { // 在屏幕右侧（x > 1）
                    view.pivotX = 0.0f
                    view.scaleX = mMinScale
                    view.scaleY = mMinScale
                }
            }
        }
    }
}
