/*
 * Runs a drama search screen that shows one of three panels at a time: a recommendation panel with
 * search-history tags and suggested dramas, a live suggestion list while typing, and a results
 * panel with a fixed-height list. Typing in inputEt goes through a TextWatcher, which updates
 * mSearchKey, copies it into two adapters and asks the presenter for suggestions. The confirm
 * button and history-tag taps ask the presenter for results. The presenter answers through the
 * SearchView callbacks, which fill adapters and call switchShow. curShowType records the visible
 * panel, and isIgnoreInputChange stops suggestion requests while the code itself sets the input
 * text.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import unnamed.AnalyticsTracker3
import unnamed.DramaItem
import unnamed.DimenResolver
import unnamed.MainThreadRunner
import unnamed.MathUtils2
import unnamed.SearchView
import unnamed.StringDecoder
import unnamed.TitleBarOptions
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements SearchView, so every presenter result comes back through the *Callback overrides
 * below, and each of them writes to views directly.
 */
class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), SearchView {

    private val TAG=StringDecoder.decode(byteArrayOf(),byteArrayOf())

    //当前显示推荐、输入中、搜索结果界面
    private var curShowType = 0

    /**
     * Each view below is looked up with findViewById on first access and then cached by lazy, so
     * no listener or callback searches the hierarchy again.
     */
    private val backV by lazy { findViewById<View>(R.id.back_v) }

    private val inputEt by lazy { findViewById<EditText>(R.id.input_et) }

    private val clearSearchKeyV by lazy { findViewById<View>(R.id.clear_search_key_v) }

    private val searchConfirmTv by lazy { findViewById<TextView>(R.id.search_confirm_tv) }

    private val searchRecordTextTv by lazy { findViewById<TextView>(R.id.search_record_text_tv) }

    private val recommendScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.recommend_scroll_view) }

    private val deleteRecordV by lazy { findViewById<View>(R.id.delete_record_v) }

    private val searchRecordEmptyTextTv by lazy { findViewById<TextView>(R.id.search_record_empty_text_tv) }

    private val guestYouLikeTextTv by lazy { findViewById<TextView>(R.id.guest_you_like_text_tv) }

    private val searchResultTextTv by lazy { findViewById<TextView>(R.id.search_result_text_tv) }

    private val searchRecordCfl by lazy { findViewById<SearchFlowLayout>(R.id.search_record_cfl) }

    private val guestYouLikeRecyclerView by lazy { findViewById<RecyclerView>(R.id.guest_you_like_recycler_view) }

    private val inputtingRecyclerView by lazy { findViewById<RecyclerView>(R.id.inputting_recycler_view) }

    private val searchResultScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.search_result_scrollView) }

    private val searchResultNumberTv by lazy { findViewById<TextView>(R.id.search_result_number_tv) }

    private val searchResultRecyclerView by lazy { findViewById<RecyclerView>(R.id.search_result_recycler_view) }

    private val allSeeRecyclerView by lazy { findViewById<RecyclerView>(R.id.all_see_recycler_view) }

    private val noResultTv by lazy { findViewById<TextView>(R.id.no_result_tv) }

    private val allSeeTextTv by lazy { findViewById<TextView>(R.id.all_see_text_tv) }

    //搜索关键字
    private var mSearchKey = ""

    //忽略输入处理，在恢复历史记录时设置忽略
    private val isIgnoreInputChange = AtomicBoolean(false)

    /**
     * Built on the first showLoading call and made non-cancelable, so the user cannot dismiss it.
     * The only code that hides it is hideLoading, which runs from searchDramaResultCallback.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2Dialog(this, ContextCompat.getColor(this, R.color.color_000000)).also {
            it.setCancelable(false)
        }
    }

    /**
     * Listeners and all four adapters are installed before switchShow and before the presenter
     * loads, so early callbacks find their adapters. When switchShow(SHOW_TYPE_RECOMMEND) runs
     * here, searchRecordCfl has no tags yet, so the empty-history view shows until
     * searchRecordListCallback supplies records.
     */
    override fun initView() {
        BarUtils.setNavBarColor(this, Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf())));
        val rootRl = findViewById<ViewGroup>(R.id.root_rl)
        rootRl.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf())))

        backV.setOnClickListener {
            finish()
        }

        initInputEditText()

        // setText("") runs the watcher synchronously. The watcher hides this button and returns on
        // blank text before setSearchKey, so mSearchKey still holds the previous keyword.
        clearSearchKeyV.setOnClickListener {
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
        }

        searchConfirmTv.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())

        searchRecordTextTv.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        searchRecordEmptyTextTv.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        guestYouLikeTextTv.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        searchResultTextTv.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        noResultTv.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        allSeeTextTv.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())

        // A blank input such as three spaces counts as empty here, and the search then uses the
        // hint instead. Only the typed-keyword path below adds the keyword to the history tags.
        searchConfirmTv.setOnClickListener {
            val curText = inputEt.text
            if (curText.isNullOrEmpty() || inputEt.text.isBlank()) {
                if (!TextUtils.isEmpty(inputEt.hint)) {
                    KeyboardUtils.hideSoftInput(this)
                    // The flag must be set before setText and cleared after it. The watcher runs
                    // inside setText, still copies the hint into mSearchKey, and then returns
                    // before requesting suggestions.
                    isIgnoreInputChange.set(true)
                    inputEt.setText(inputEt.hint)
                    // This call must come after setText, because mSearchKey only receives the new
                    // text from within the watcher.
                    presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                    isIgnoreInputChange.set(false)
                    showLoading()
                }
                return@setOnClickListener
            }
            KeyboardUtils.hideSoftInput(this)
            showLoading()
            presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(),byteArrayOf()))

            // The history update is queued through MainThreadRunner.post and runs after this
            // handler returns. The whole tag list is saved only when addTag returns true.
            MainThreadRunner.post {
                if (searchRecordCfl.addTag(mSearchKey)) {
                    presenter.saveSearchRecordsInBackground(searchRecordCfl.getTags())
                }
            }
        }

        // The history UI is cleared immediately, while the stored records are removed by the
        // presenter in the background.
        deleteRecordV.setOnClickListener {
            showSearchRecordNoDataView(true)
            presenter.clearSearchRecordsInBackground()
            searchRecordCfl.setTags(listOf())
        }

        // A tapped tag goes through the same ignore-flag sequence as the hint search. The tag text
        // becomes mSearchKey, no suggestion request is sent, and the tag is not added to the
        // history again.
        searchRecordCfl.setOnTagClickListener {
            KeyboardUtils.hideSoftInput(this)
            isIgnoreInputChange.set(true)
            inputEt.setText(it)
            presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            isIgnoreInputChange.set(false)
            showLoading()
        }

        initRecommendRecyclerView()

        initInputTipRecyclerView()

        initSearchResultRecyclerView()

        initScrollView()

        switchShow(SHOW_TYPE_RECOMMEND)

        presenter.loadSearchRecords()

        presenter.getRecommendDramaList()

    }

    override fun layoutResID(): Int = R.layout.gz_drama_search_activity

    override fun newBasePresenter(): DramaSearchPresenter = DramaSearchPresenter(this)

    override fun titleBarOptions(): TitleBarOptions? = null

    /**
     * The hint set here is also the keyword that the confirm button searches when the input is
     * blank.
     */
    private fun initInputEditText(){
        inputEt.hint = DramaUtil.getBaseUrl()
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Text that is non-empty but blank, such as " ", still shows the clear button, yet it
            // switches to the recommendation panel and leaves mSearchKey unchanged.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) clearSearchKeyV.visibility =  View.VISIBLE
                else clearSearchKeyV.visibility =  View.GONE

                if (s.isBlank()) {
                    switchShow(SHOW_TYPE_RECOMMEND)
                    return
                }
                // The key is updated before the ignore check, so text set by the code still
                // reaches mSearchKey and the adapters.
                setSearchKey(s.toString())
                if (isIgnoreInputChange.get()) return
                if (TextUtils.isEmpty(s)) {
                    (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.clearData()
                    inputEt.post {switchShow(SHOW_TYPE_RECOMMEND)}
                    return
                }

                // Every non-blank text change records an analytics action and sends one suggestion
                // request. The results come back in searchDramaTipCallback.
                AnalyticsTracker3.trackAction()
                presenter.searchDramaTip(s.toString())
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    /**
     * The suggestion adapter gets needSpannableString, and setSearchKey keeps its mSearchKey up to
     * date.
     */
    private fun initInputTipRecyclerView(){
        inputtingRecyclerView.layoutManager = LinearLayoutManager(this)
        DramaSearchAdapter().also {
            it.recyclerView = inputtingRecyclerView
            it.adapterModuleName = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            it.needSpannableString = true
            inputtingRecyclerView.adapter = it
        }
        inputtingRecyclerView.setHasFixedSize(true)
        inputtingRecyclerView.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DimenResolver.getDimenPixelSize(R.dimen.gz_dp_0_5), Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))))
        // onScrollStop fires only when the state enters IDLE from a non-idle state. For example,
        // DRAGGING then SETTLING then IDLE calls it once. The last state is stored on the adapter,
        // so this listener keeps no state of its own.
        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.adapter is DramaSearchAdapter) {
                    val oldState = (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && oldState != RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.adapter as DramaSearchAdapter).onScrollStop()
                    }
                    (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState = newState
                }
            }
        })

    }

    /**
     * canScrollVertically returns false, so these lists never scroll themselves. Their scroll-stop
     * notices come from the ScrollStateScrollView listeners in initScrollView instead.
     */
    private fun initRecommendRecyclerView(){
        guestYouLikeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        DramaSearchAdapter().also {
            it.recyclerView = guestYouLikeRecyclerView
            it.adapterModuleName = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            guestYouLikeRecyclerView.adapter = it
        }
        guestYouLikeRecyclerView.setHasFixedSize(true)
        guestYouLikeRecyclerView.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DimenResolver.getDimenPixelSize(R.dimen.gz_dp_0_5), Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))))
        allSeeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        DramaSearchAdapter().also {
            it.recyclerView = allSeeRecyclerView
            it.adapterModuleName = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            allSeeRecyclerView.adapter = it
        }
        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DimenResolver.getDimenPixelSize(R.dimen.gz_dp_0_5), Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))))
    }

    /**
     * Each scroll view passes its stop event to the adapters of the panel it belongs to. The
     * results scroll view notifies both the results adapter and the allSee adapter.
     */
    private fun initScrollView(){
        recommendScrollView.setOnScrollStateListener(object : ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStart() {

            }

            override fun onScrollStop() {
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }

        })

        searchResultScrollView.setOnScrollStateListener(object : ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStart() {

            }

            override fun onScrollStop() {
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }
        })
    }

    /**
     * Like the suggestion list, this adapter uses needSpannableString and receives mSearchKey from
     * setSearchKey. Its height is set by hand in searchDramaResultCallback.
     */
    private fun initSearchResultRecyclerView(){
        searchResultRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        DramaSearchAdapter().also {
            it.recyclerView = searchResultRecyclerView
            it.adapterModuleName = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            it.needSpannableString = true
            searchResultRecyclerView.adapter = it
        }
        searchResultRecyclerView.setHasFixedSize(true)
        searchResultRecyclerView.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DimenResolver.getDimenPixelSize(R.dimen.gz_dp_0_5), Color.parseColor(StringDecoder.decode(byteArrayOf(),byteArrayOf()))))
    }

    /**
     * 显示加载进度框
     */
    private fun showLoading(){
        // Any exception thrown by show is swallowed, so a failed show leaves no dialog and no
        // error.
        try {
            loadingV2Dialog.show()
        }catch (e: Exception){}
    }

    /**
     * 隐藏加载进度框
     */
    private fun hideLoading() {
        // Exceptions from dismiss are swallowed in the same way as in showLoading.
        try {
            loadingV2Dialog.dismiss()
        }catch (e: Exception){}
    }

    /**
     * 显示搜索记录无数据界面
     */
    private fun showSearchRecordNoDataView(isShow: Boolean) {
        // Passing true hides both the tag layout and the delete button and shows the empty text.
        // Passing false reverses all three.
        if (isShow) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        }else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    /**
     * 设置搜索关键字
     */
    private fun setSearchKey(key: String) {
        // The two adapters are updated only when the key changes, so setting the same text again
        // does nothing.
        if (mSearchKey != key) {
            mSearchKey = key
            (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
        }
    }

    /**
     * 切换显示页面
     */
    private fun switchShow(showType: Int) {
        // A repeated request returns at once, so the history empty-state check in the
        // recommendation branch runs only when entering that panel. curShowType starts at 0, which
        // matches no constant, so the first call always takes effect.
        if (curShowType == showType) return
        when(showType) {
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE

                // The empty view is chosen from the current tag count. For example, 0 tags shows
                // the empty text and 2 tags shows the tags and the delete button.
                if (searchRecordCfl.getTags().size > 0) showSearchRecordNoDataView(false)
                else showSearchRecordNoDataView(true)

                curShowType = SHOW_TYPE_RECOMMEND
            }
            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE

                curShowType = SHOW_TYPE_INPUTTING
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE

                curShowType = SHOW_TYPE_SEARCH_RESULT
            }
        }
    }

    /**
     * 搜索记录回调
     */
    override fun searchRecordListCallback(list: List<String>) {
        // With an empty list, the tags already in searchRecordCfl are left in place, and only the
        // empty view is shown.
        if (list.isEmpty()) {
            showSearchRecordNoDataView(true)
        }else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.setTags(list)
        }
    }

    /**
     * 向你推荐回调
     */
    override fun guestYouLikeDramaListCallback(list: List<DramaItem>) {
        (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    /**
     * 输入搜索列表回调
     */
    override fun searchDramaTipCallback(list: List<DramaItem>) {
        (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
        // The panel switch is posted so it runs after setNewData. It happens whenever a suggestion
        // reply arrives, whichever panel is showing then.
        inputtingRecyclerView.post {switchShow(SHOW_TYPE_INPUTTING)}
    }

    /**
     * 全部栏目回调
     */
    override fun allSeeDramaListCallback(list: List<DramaItem>) {
        (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    /**
     * 搜索结果
     */
    @SuppressLint("")
    override fun searchDramaResultCallback(list: List<DramaItem>) {
        // Every result reply, including an empty one, closes the loading dialog opened by the
        // search triggers.
        hideLoading()
        searchResultNumberTv.text = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + list.size + StringDecoder.decode(byteArrayOf(),byteArrayOf())
        if (list.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        }else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)

            // The list cannot scroll, so its height is set to fit every row. For 3 items that is 3
            // × gz_dp_101 + 2 × gz_dp_0_5: one divider between each pair of rows and none after
            // the last.
            val dividerHeight = DimenResolver.getDimenPixelSize(R.dimen.gz_dp_0_5)
            val lp = searchResultRecyclerView.layoutParams
            lp.height = list.size * DimenResolver.getDimenPixelSize(R.dimen.gz_dp_101) +
                                            dividerHeight * MathUtils2.max(list.size - 1, 0)
            searchResultRecyclerView.requestLayout()
        }

        //等布局刷新完成再切换显示
        searchResultRecyclerView.post { switchShow(SHOW_TYPE_SEARCH_RESULT) }
    }

    /**
     * Only the adapters of the visible panel are told about the resume. On the results panel that
     * means both the results adapter and the allSee adapter.
     */
    override fun onResume() {
        super.onResume()
        when(curShowType) {
            SHOW_TYPE_RECOMMEND -> {
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_INPUTTING -> {
                if (inputtingRecyclerView.adapter is DramaSearchAdapter) {
                    (inputtingRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
        }
    }

    /**
     * The three panel constants are 1, 2 and 3. None of them equals curShowType's starting value
     * of 0.
     */
    companion object {
        /**
         * 展示推荐
         */
        const val SHOW_TYPE_RECOMMEND = 0x01

        /**
         * 展示搜索中提示
         */
        const val SHOW_TYPE_INPUTTING = 0x02

        /**
         * 展示搜索结果
         */
        const val SHOW_TYPE_SEARCH_RESULT = 0x03

        /**
         * 跳转界面
         * @param context 界面上下文
         */
        fun startActivity(context: Context){
            val intent = Intent(context, DramaSearchActivity::class.java)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, or Android throws. An Activity context opens the screen in
            // its own task.
            if(context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
