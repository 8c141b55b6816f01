package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.user.IUserService
import unnamed.DramaCategory
import unnamed.DramaItem
import unnamed.EarnProgressResult
import unnamed.ProgressRedpackBean
import unnamed.RadarRedpackBean
import unnamed.MainThreadRunner
import unnamed.MovieTicketBalanceBean
import com.syvetor.drama.play.inner.VideoPlayCallback
import com.syvetor.drama.play.inner.VideoPlayData
import com.syvetor.drama.play.inner.VideoPlayFailCallback
import com.syvetor.drama.play.inner.ResultCallback
import com.syvetor.drama.play.inner.ViewFinishEpisode
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder
import unnamed.TaskExecutor3
import unnamed.TubeInfo
import unnamed.TwoArgCallback
import unnamed.UnlockEventInfo
import unnamed.UserInfo3
import unnamed.DramaRequest
import unnamed.Callbacks
import com.syvetor.drama.model.DramaNetModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The drama data every screen asks for: the user's index data (level, experience, balance, member state,
 * withdraw steps, watch history, configs) fetched from the backend and cached, and the dramas built from it.
 * Each request names how long a cached answer stays good; a stale or missing answer is fetched again and
 * every caller waiting meanwhile is answered when the fetch ends.
 */
class DataCenter {

    companion object {
        private const val DEFAULT_CACHE_TIME = 30_000L
        private const val HISTORY_CACHE_TIME = 30_000L
        private const val RECOMMEND_PAGE_SIZE = 12
        private const val DAY_MILLIS = 24L * 60 * 60 * 1000

        private val lazyInstance: Lazy<DataCenter> = lazy(DataCenterCompanionFactory)

        val instance: DataCenter
            @JvmName("instanceValue") get() = lazyInstance.value

        @JvmStatic
        fun getInstance(): DataCenter = lazyInstance.value

        @JvmStatic
        fun getInstanceLazy(): DataCenter = lazyInstance.value

        /** The cached answer is there and younger than [cacheTime] ms. */
        @JvmStatic
        fun isCacheValid(center: DataCenter, cacheTime: Long): Boolean {
            if (center.userInfo == null || center.lastLoadTime <= 0L) {
                return false
            }
            if (cacheTime == Long.MAX_VALUE) {
                return true
            }
            if (cacheTime <= 0L) {
                return false
            }
            return SystemClock.elapsedRealtime() - center.lastLoadTime < cacheTime
        }

        @JvmStatic
        fun getConfig(center: DataCenter): UserInfo3.ConfigInfo? = center.userInfo?.configInfo

        /** Picks the dramas of one category from [fromList]: its heat type, without the excluded ids, special ones placed at their index. */
        @JvmStatic
        fun collectItems(
            center: DataCenter,
            cacheTime: Long,
            excludeIds: List<String>?,
            type: Int,
            typeName: String?,
            idxConfigs: List<UserInfo3.ConfigInfo.DramaTypeConfig.SpecialIdxConfig>?,
            fromList: List<DramaItem>
        ): List<DramaItem> {
            val excluded = excludeIds?.toHashSet() ?: emptySet<String>()
            val special = HashMap<String, UserInfo3.ConfigInfo.DramaTypeConfig.SpecialIdxConfig>()
            idxConfigs?.forEach { cfg -> cfg.id?.let { special[it] = cfg } }
            val items = ArrayList<DramaItem>()
            val placed = ArrayList<Pair<Int, DramaItem>>()
            for (item in fromList) {
                val id = item.dramaId
                if (excluded.contains(id)) {
                    continue
                }
                val cfg = special[id]
                if (cfg != null) {
                    val copy = DramaItem.copy(item)
                    copy.gzZpDrama?.let { copy.gzDrama = it.toSummary() }
                    copy.heatType = if (cfg.heatType != 0) cfg.heatType else type
                    if (cfg.heatNum > 0) {
                        copy.heatNum = cfg.heatNum
                    }
                    placed.add(Pair(cfg.idx, copy))
                    continue
                }
                if (matchesType(item, type, typeName)) {
                    val copy = DramaItem.copy(item)
                    copy.gzZpDrama?.let { copy.gzDrama = it.toSummary() }
                    copy.heatType = type
                    items.add(copy)
                }
            }
            items.sortByDescending { it.heatNum }
            placed.sortBy { it.first }
            for ((idx, item) in placed) {
                val at = (idx - 1).coerceIn(0, items.size)
                items.add(at, item)
            }
            return items
        }

        private fun matchesType(item: DramaItem, type: Int, typeName: String?): Boolean {
            if (type == 0) {
                return true
            }
            val zp = item.gzZpDrama
            if (zp != null) {
                return zp.type == type || (!typeName.isNullOrEmpty() && typeName == zp.typeName)
            }
            if (item.heatType != 0) {
                return item.heatType == type
            }
            val gz = item.gzDrama
            if (gz != null && !typeName.isNullOrEmpty()) {
                return typeName == gz.type
            }
            return false
        }

        /** The drama of [dramaId] in [list], or the one known to the center. */
        @JvmStatic
        fun findDramaItem(center: DataCenter, dramaId: String?, list: List<DramaItem>?): DramaItem? {
            if (dramaId == null) {
                return null
            }
            list?.forEach { item ->
                if (dramaId == item.dramaId) {
                    return item
                }
            }
            return center.dramaCache[dramaId]
        }

        /** Keeps the latest state of [item] for later look-ups. */
        @JvmStatic
        fun refreshItem(center: DataCenter, item: DramaItem) {
            val id = item.dramaId ?: return
            center.dramaCache[id] = item
            if (center.currentDrama?.dramaId == id) {
                center.currentDrama = item
            }
        }

        /** Fetches the index data from the backend; [callback] gets whether a new answer came. */
        @JvmStatic
        fun loadData(center: DataCenter, force: Boolean, callback: (Boolean) -> Unit) {
            center.requestIndex(force) { json ->
                var success = false
                if (!json.isNullOrEmpty()) {
                    try {
                        val info = JSON.parseObject(json, UserInfo3::class.java)
                        if (info != null) {
                            center.userInfo = info
                            success = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                callback(success)
            }
        }
    }

    // The cached index answer
    @Volatile
    private var userInfo: UserInfo3? = null

    // elapsedRealtime of the last good answer
    @Volatile
    private var lastLoadTime: Long = 0L

    private val dramaCache = ConcurrentHashMap<String, DramaItem>()

    /** Callers waiting for the running fetch. */
    val listeners = CopyOnWriteArrayList<((Boolean) -> Unit)?>()

    /** A fetch is running. */
    val requesting = AtomicBoolean(false)

    /** The drama the user watches now. */
    @Volatile
    var currentDrama: DramaItem? = null

    /** The Kuaishou tube the play page opens (set by DramaPlayActivity.startDramaPlayFromBean, read by its Kuaishou fragment). */
    @Volatile
    var currentConfig: TubeInfo? = null

    /** The index answer has come at least once. */
    val isLoginDone: Boolean
        get() = userInfo != null

    /** The cached index answer. */
    val cachedDramaIndex: UserInfo3?
        @JvmName("cachedDramaIndexValue") get() = userInfo

    val newUserRedPocketType: Int
        @JvmName("newUserRedPocketTypeValue") get() = userInfo?.userGroupPlus ?: 0

    val userStatisticalData: UserInfo3.UserStatistics?
        get() = userInfo?.userStatisticalData

    /** The movie tickets the user holds now. */
    val activeTab: Int
        get() = userInfo?.currMovieTicket ?: 0

    fun getCachedDramaIndex(): UserInfo3? = userInfo

    fun getNewUserRedPocketType(): Int = newUserRedPocketType

    fun getCurrentDrama2(): DramaItem? = currentDrama ?: dramaCache.values.firstOrNull()

    fun setLastClickTime(time: Long) {
        lastLoadTime = time
    }

    /**
     * Makes sure the user is signed in to the backend and the index answer is younger than [cacheTime], then
     * calls [callback] with whether it is there.
     */
    fun fetchWithCallback(cacheTime: Long, callback: (Boolean) -> Unit) {
        // The sign-in answers through the user service (IndexConfigCallback); until a user service is
        // registered, the index data is fetched directly.
        val userService = ComponentManager.getInstance().find(IUserService::class.java)
        if (userService != null) {
            userService.requestUserInfo(IndexConfigCallback(cacheTime, this, callback))
        } else {
            IndexConfigCallback(cacheTime, this, callback).onSuccess(null)
        }
    }

    // Asks the backend for the index data; the answer's data part as JSON text, or null on failure
    private fun requestIndex(force: Boolean, onResult: (String?) -> Unit) {
        DramaNetModel.instance.fetchDefault(
            Callbacks.SuccessListener { response -> onResult(dataOf(response)) },
            Callbacks.ErrorListener { onResult(null) }
        )
    }

    // The data part of a backend answer as JSON text, or null when there is none
    private fun dataOf(response: org.json.JSONObject?): String? {
        val data = response?.opt(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return null
        return data.toString()
    }

    // Asks the backend for the new-user award; the answer's data part as JSON text, or null on failure
    private fun requestAward(onResult: (String?) -> Unit) {
        DramaNetModel.instance.fetchType2(
            Callbacks.SuccessListener { response -> onResult(dataOf(response)) },
            Callbacks.ErrorListener { onResult(null) }
        )
    }

    private fun receiveAward(
        success: ((ReceiveAwardBean) -> Unit)?,
        error: ((String) -> Unit)?,
        handler: (ReceiveAwardBean, ((ReceiveAwardBean) -> Unit)?) -> (String) -> Unit
    ) {
        requestAward { json ->
            val bean = try {
                if (json.isNullOrEmpty()) null else JSON.parseObject(json, ReceiveAwardBean::class.java)
            } catch (e: Exception) {
                null
            }
            if (bean == null || json == null) {
                MainThreadRunner.runOnMainThread { error?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
            } else {
                handler(bean, success).invoke(json)
            }
        }
    }

    /** Claims the new-user award on the main screen. */
    fun requestHomeData(success: ((ReceiveAwardBean) -> Unit)?, error: ((String) -> Unit)?) {
        receiveAward(success, error) { bean, cb -> ReceiveAward1Handler(bean, cb) }
    }

    /** Claims the new-user award on the play page. */
    fun requestReceiveAward(success: ((ReceiveAwardBean) -> Unit)?, error: ((String) -> Unit)?) {
        receiveAward(success, error) { bean, cb -> ReceiveAward2Handler(bean, cb) }
    }

    /** The episodes of a drama free of unlocking, as the unlock config of the index data says. */
    fun checkUnlockEpisode(callback: (Int) -> Unit) {
        fetchWithCallback(DEFAULT_CACHE_TIME) {
            callback(userInfo?.configInfo?.unlockEpisodeConfigInfo?.globalUnlockEpisode ?: 0)
        }
    }

    /** Sets how many times the user reached the all-withdraw threshold (the withdraw info kept with the index data). */
    fun updateLimit(times: Int) {
        userInfo?.balanceInfo?.userWithdrawInfo?.reachConfigAllWithdrawTimes = times
    }

    /** Sets how many times the user reached the minimum-withdraw threshold. */
    fun updateLevel(times: Int) {
        userInfo?.balanceInfo?.userWithdrawInfo?.reachMinWithdrawTimes = times
    }

    /** The ids of the dramas the user watched, newest first, and of the recommended ones not watched yet. */
    fun requestDramaHistoryList(dramaHistoryIdList: (List<String>) -> Unit, guestLikeLIdList: (List<String>) -> Unit) {
        fetchWithCallback(DEFAULT_CACHE_TIME) {
            val history = userInfo?.viewDramaDetails?.mapNotNull { it.id } ?: emptyList()
            val recommend = userInfo?.configInfo?.recommendDramaConfigs?.mapNotNull { it.id }
                ?.filter { !history.contains(it) } ?: emptyList()
            dramaHistoryIdList(history)
            guestLikeLIdList(recommend)
        }
    }

    /** Unlocks an episode of [dramaItem] on the backend; [onSuccess] gets the ticket balance answer, [onFail] the message. */
    fun loadDramaEpisode(
        dramaItem: DramaItem,
        info: UnlockEventInfo,
        onSuccess: (MovieTicketBalanceBean) -> Unit,
        onFail: (String) -> Unit
    ) {
        val request = DramaRequest().apply {
            id = info.dramaId ?: dramaItem.dramaId
            title = dramaItem.dramaName
            type = info.type
            state = info.partId
            extra = info.source
            extraCount = info.episodeCount
            remark = info.extra
        }
        DramaNetModel.instance.postRecord(request,
            Callbacks.SuccessListener { response ->
                val bean = try {
                    dataOf(response)?.let { JSON.parseObject(it, MovieTicketBalanceBean::class.java) }
                } catch (e: Exception) {
                    null
                }
                if (bean != null) onSuccess(bean) else onFail(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            },
            Callbacks.ErrorListener { error -> onFail(error?.message ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
        )
    }

    /**
     * Reports that episode [episode] of [dramaItem] ([dramaId], [name], drama type [type], from drama source [source])
     * started playing ([state] 1) or was watched to the end ([state] 2); [onSuccess] gets the answer's data, [onFail] the message.
     */
    fun requestDramaPlay(
        dramaItem: DramaItem,
        dramaId: String?,
        episode: Int,
        state: Int,
        name: String?,
        type: String?,
        source: Int,
        onSuccess: (Int) -> Unit,
        onFail: (String) -> Unit
    ) {
        postDramaPlay(dramaItem, dramaId, episode, state, name, type, source, { data ->
            val answer = try {
                JSON.parseObject(data, Int::class.javaObjectType)
            } catch (e: Exception) {
                null
            }
            if (answer != null) onSuccess(answer) else onFail(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }, onFail)
    }

    /** As above, for the own player: [onSuccess] gets the episode's play data (its video address), [onFail] is told when there is none. */
    fun requestDramaPlay(
        dramaItem: DramaItem,
        dramaId: String?,
        episode: Int,
        state: Int,
        name: String?,
        type: String?,
        source: Int,
        onSuccess: VideoPlayCallback,
        onFail: VideoPlayFailCallback
    ) {
        postDramaPlay(dramaItem, dramaId, episode, state, name, type, source, { data ->
            val answer = try {
                JSON.parseArray(data, VideoPlayData::class.java)
            } catch (e: Exception) {
                null
            }
            if (answer != null) onSuccess.onResponse(answer.toTypedArray()) else onFail.onFail(emptyArray())
        }, { onFail.onFail(emptyArray()) })
    }

    private fun postDramaPlay(
        dramaItem: DramaItem,
        dramaId: String?,
        episode: Int,
        state: Int,
        name: String?,
        type: String?,
        source: Int,
        onData: (String?) -> Unit,
        onFail: (String) -> Unit
    ) {
        val request = DramaRequest().apply {
            id = dramaId ?: dramaItem.dramaId
            title = name ?: dramaItem.dramaName
            this.type = state
            this.state = episode
            extra = type
            extraCount = source
            remark = dramaItem.localTag
        }
        DramaNetModel.instance.postRecord(request,
            Callbacks.SuccessListener { response -> onData(dataOf(response)) },
            Callbacks.ErrorListener { error -> onFail(error?.message ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
        )
    }

    /** Claims the award of a watched red-packet ad for [dramaItem] at the ad's [ecpm]; [onSuccess] gets the award, [onFail] the message. */
    fun requestDramaPurchase(
        dramaItem: DramaItem,
        ecpm: Double?,
        onSuccess: (ReceiveAwardBean) -> Unit,
        onFail: (String) -> Unit
    ) {
        DramaNetModel.instance.fetchWithAmount(ecpm,
            Callbacks.SuccessListener { response ->
                val json = dataOf(response)
                val bean = try {
                    json?.let { JSON.parseObject(it, ReceiveAwardBean::class.java) }
                } catch (e: Exception) {
                    null
                }
                if (bean != null) {
                    bean.result = json
                    bean.dramaItem = dramaItem
                    onSuccess(bean)
                } else {
                    onFail(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            },
            Callbacks.ErrorListener { error -> onFail(error?.message ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
        )
    }

    /**
     * Claims step [count] of red packet [id] ([type] 0: a progress red packet, 1: a radar red packet; count -1: given up);
     * [callback] gets the amount added as the backend answers it, or null when the claim failed.
     */
    fun requestDefaultText(id: Int, count: Int, type: Int, callback: (String?) -> Unit) {
        DramaNetModel.instance.reportDetail(type, id, count, null,
            Callbacks.SuccessListener { response -> callback(dataOf(response)) },
            Callbacks.ErrorListener { callback(null) }
        )
    }

    /** Claims stage [taskStage] of red-envelope task [taskId] after its ad ([type] 1: the ad was watched); [callback] gets the answer or null. */
    fun receiveRedEnvelope(taskId: Int, taskStage: Int, type: Int, callback: (String?) -> Unit) {
        DramaNetModel.instance.reportDetail(type, taskId, taskStage, null,
            Callbacks.SuccessListener { response -> callback(dataOf(response)) },
            Callbacks.ErrorListener { callback(null) }
        )
    }

    /**
     * Asks the backend for the user's current earn-progress red packet: a progress red packet or a radar red packet;
     * [callback] gets the one the answer holds, or null when there is none or the request failed.
     */
    fun queryEarnProgressRedEnvelope(callback: (EarnProgressResult?) -> Unit) {
        DramaNetModel.instance.fetchSimple(
            Callbacks.SuccessListener { response ->
                val result = try {
                    val data = response?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val progress = data?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        ?.let { JSON.parseObject(it.toString(), ProgressRedpackBean::class.java) }
                    val radar = data?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        ?.let { JSON.parseObject(it.toString(), RadarRedpackBean::class.java) }
                    if (progress != null || radar != null) EarnProgressResult(progress, radar) else null
                } catch (e: Exception) {
                    null
                }
                callback(result)
            },
            Callbacks.ErrorListener { callback(null) }
        )
    }

    /** The id of the drama the user watched last (the newest watch record), or null when there is none. */
    fun requestNewestDramaId(callback: (String?) -> Unit) {
        fetchWithCallback(DEFAULT_CACHE_TIME) {
            callback(userInfo?.viewDramaDetails?.firstOrNull()?.id)
        }
    }

    /** The splash ad shown on unlocking an episode, as the index data configures it (null when it has none). */
    fun getUnlockSplashConfig(callback: (UserInfo3.ConfigInfo.UnlockSplashConfig?) -> Unit) {
        fetchWithCallback(DEFAULT_CACHE_TIME) {
            callback(userInfo?.configInfo?.unlockSplashConfig)
        }
    }

    // <editor-fold desc="user state">

    fun getMemberInfo(): UserInfo3.MemberInfo? = userInfo?.memberInfo

    fun getVipInfo(): UserInfo3.MemberInfo.UserMemberInfo? = userInfo?.memberInfo?.userMemberInfo

    /** The lottery and level withdraw version. */
    fun getPageIndex(): Int = userInfo?.lotteryAndLevelWithdrawVersion ?: 0

    /** The user's experience. */
    fun getLastReportTime(): Long = userInfo?.userExp ?: 0L

    /** The user's level. */
    fun getTotalCount(): Int = userInfo?.userLevel ?: 0

    /** All movie tickets the user got. */
    fun getCount(): Int = userInfo?.totalMovieTicket ?: 0

    /** The withdraw guide test group. */
    fun getPendingCount(): Int = userInfo?.withdrawGuide ?: 0

    fun getUserType(): Int = newUserRedPocketType

    fun getUserGroup(): Int = newUserRedPocketType

    /** The withdraw steps. */
    fun getHistoryList(): List<UserInfo3.WithdrawInfo>? = userInfo?.withdrawInfos

    /** The watch records. */
    fun getDramaList(): List<UserInfo3.ViewDramaRecord>? = userInfo?.viewDramaDetails

    fun getExpRangeForLv(lv: Int, callback: (Pair<Long, Long>?) -> Unit) {
        val range = userInfo?.configInfo?.lvConfigs?.firstOrNull { it.lv == lv }?.let { Pair(it.startExp, it.endExp) }
        callback(range)
    }

    fun saveUserState(exp: Long, lv: Int) {
        userInfo?.let {
            it.userExp = exp
            it.userLevel = lv
        }
    }

    fun refreshAllCache(callback: (Boolean) -> Unit) {
        fetchWithCallback(Long.MIN_VALUE, callback)
    }

    fun requestUserData(callback: (Boolean) -> Unit) {
        fetchWithCallback(0L, callback)
    }

    fun requestUserMode(callback: (String?) -> Unit) {
        fetchWithCallback(DEFAULT_CACHE_TIME) { callback(userInfo?.userMode) }
    }

    fun getRealUserMode(callback: (String?) -> Unit) {
        fetchWithCallback(DEFAULT_CACHE_TIME) { callback(userInfo?.realUserMode) }
    }

    fun isLotteryVersion(mode: String?): Boolean =
        mode != null && mode == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isTaskMode(mode: String?): Boolean =
        mode != null && mode == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isWithdrawMode(mode: String?): Boolean =
        mode != null && mode == StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isNewUser(callback: (Boolean) -> Unit) {
        fetchWithCallback(Long.MAX_VALUE) { callback(userInfo?.newUser ?: false) }
    }

    fun isNewUserDelayed(callback: (Boolean) -> Unit) {
        fetchWithCallback(0L) { callback(userInfo?.newUser ?: false) }
    }

    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        fetchWithCallback(Long.MAX_VALUE) { callback(userInfo?.newUser ?: false, newUserRedPocketType) }
    }

    /** Whether the index answer is there, and the user's new-user red pocket group. */
    fun fetchNewUserConfig(callback: (Boolean, Int) -> Unit) {
        fetchWithCallback(Long.MAX_VALUE) { loaded -> callback(loaded, newUserRedPocketType) }
    }

    /** As [fetchNewUserConfig], with a fresh answer. */
    fun fetchNewUserStatus(callback: TwoArgCallback<Boolean, Int, Unit>) {
        fetchWithCallback(0L) { loaded -> callback(loaded, newUserRedPocketType) }
    }

    fun getWithdrawGuideTest(callback: (Int) -> Unit) {
        fetchWithCallback(Long.MAX_VALUE, WithdrawGuideTestHandler(callback, this))
    }

    fun withdrawGuideTest(callback: (Int) -> Unit) {
        getWithdrawGuideTest(callback)
    }

    fun getDramaSourceType(callback: (Int) -> Unit) {
        fetchWithCallback(Long.MAX_VALUE) { callback(userInfo?.dramaSourceType ?: 1) }
    }

    fun getLotteryAndLevelWithdrawVersion(callback: (Int) -> Unit) {
        fetchWithCallback(DEFAULT_CACHE_TIME, LotteryWithdrawVersionHandler(callback, this))
    }

    /** The lottery and level withdraw version: 1 or 2. */
    fun requestWithdrawType(callback: (Int) -> Unit) {
        getLotteryAndLevelWithdrawVersion(callback)
    }

    fun checkLotteryAndLevelWithdraw(callback: (Boolean, Int) -> Unit) {
        fetchWithCallback(DEFAULT_CACHE_TIME) { callback(getPageIndex() > 0, getTotalCount()) }
    }

    fun getUserExpAndLevel(callback: TwoArgCallback<Long, Int, Unit>) {
        fetchWithCallback(DEFAULT_CACHE_TIME, UserExpAndLevelHandler(callback, this))
    }

    fun requestUserMovieTicket(callback: TwoArgCallback<Int, Int, Unit>) {
        fetchWithCallback(DEFAULT_CACHE_TIME, UserMovieTicketHandler(callback, this))
    }

    fun refreshMovieTicketBalance(callback: (Boolean) -> Unit) {
        fetchWithCallback(0L, callback)
    }

    fun requestUserStatisticalData(callback: (UserInfo3.UserStatistics?) -> Unit) {
        fetchWithCallback(0L) { callback(userInfo?.userStatisticalData) }
    }

    fun checkMemberUser(callback: (Boolean) -> Unit) {
        fetchWithCallback(DEFAULT_CACHE_TIME, IsMemberUserHandler(callback, this))
    }

    fun getMemberGoodsConfigs(callback: (List<UserInfo3.MemberInfo.MemberGoods>?) -> Unit) {
        fetchWithCallback(DEFAULT_CACHE_TIME, MemberGoodsConfigsHandler(callback, this))
    }

    fun getCarouselDramas(callback: (List<UserInfo3.ConfigInfo.RecommendDrama>?) -> Unit) {
        fetchWithCallback(DEFAULT_CACHE_TIME, CarouselDramasHandler(callback, this))
    }

    fun getFastAdConfig(callback: (UserInfo3.FastAdConfig?) -> Unit) {
        fetchWithCallback(Long.MAX_VALUE) { callback(userInfo?.fastAdConfig) }
    }

    fun fastAdConfig(callback: (UserInfo3.FastAdConfig?) -> Unit) {
        getFastAdConfig(callback)
    }

    fun getEpisodeBalanceAward(callback: (Double) -> Unit) {
        fetchWithCallback(Long.MAX_VALUE) { callback(userInfo?.configInfo?.episodeBalanceAward ?: 0.0) }
    }

    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) {
        fetchWithCallback(Long.MAX_VALUE) { callback(userInfo?.configInfo?.viewFinishEpisodeRatio ?: 0.0) }
    }

    /** As above, for the own player: the configured share in 1/10000; no watched seconds are held here (0). */
    fun getViewFinishEpisodeRatio(callback: ResultCallback<ViewFinishEpisode?>) {
        getViewFinishEpisodeRatio { ratio: Double -> callback.onSuccess(ViewFinishEpisode((ratio * 10000).toInt(), 0)) }
    }

    /** The level at which the user closed the drama (the user's level), reported with the drama's events when above 0. */
    fun getLevelOf(dramaItem: DramaItem?): Int = if (dramaItem != null) getTotalCount() else 0

    /** Whole days since the user was created, by the backend's clock; 0 when unknown. */
    fun getCachedInt(): Int {
        val info = userInfo ?: return 0
        if (info.userCtime <= 0L || info.currentTime < info.userCtime) {
            return 0
        }
        return ((info.currentTime - info.userCtime) / DAY_MILLIS).toInt()
    }

    fun getGlobalAdAwardTicket(): Int = userInfo?.configInfo?.globalAdAwardTicket ?: 0

    fun requestMinEcpm(callback: (String) -> Unit) {
        fetchWithCallback(Long.MAX_VALUE) { callback(userInfo?.configInfo?.minEcpm ?: "") }
    }

    fun getNewUserRecommend(callback: (List<UserInfo3.ConfigInfo.RecommendDrama>) -> Unit) {
        fetchWithCallback(Long.MAX_VALUE) { callback(userInfo?.configInfo?.recommendDramaConfigs ?: emptyList()) }
    }

    // </editor-fold>

    // <editor-fold desc="balance and withdraw">

    fun getBalanceInfo(callback: (UserInfo3.BalanceInfo) -> Unit) {
        fetchWithCallback(0L) {
            userInfo?.balanceInfo?.let(callback)
        }
    }

    /** A random balance award for the user's balance stair: the award with an ad and without. */
    fun getAddBalance(callback: TwoArgCallback<String?, String?, Unit>) {
        getBalanceInfo(GetAddBalanceHandler(callback, this))
    }

    /** [amount] as shown for a balance. */
    fun dealShowBalance(amount: String, callback: (String) -> Unit) {
        getBalanceInfo(DealShowBalanceCallback(amount, callback, this))
    }

    /** [amount] as shown for a cash-back. */
    fun dealShowFanli(amount: String, callback: (String) -> Unit) {
        getBalanceInfo(DealShowFanliCallback(amount, callback, this))
    }

    /** [amount] as shown for a withdrawable balance. */
    fun dealShowWithdrawBalance(amount: String, callback: (String) -> Unit) {
        getBalanceInfo(DealShowWithdrawBalanceCallback(amount, callback, this))
    }

    /** The balance amount as shown. */
    fun buildUserKey(info: UserInfo3.BalanceInfo, amount: String): String = format(BigDecimal(amount))

    /** The cash-back of [amount] at the user's cash-back ratio. */
    fun resolveName(info: UserInfo3.BalanceInfo, amount: String): String {
        val userRatio = info.userWithdrawInfo?.cashbackRatio ?: Double.MIN_VALUE
        val ratio = if (userRatio != Double.MIN_VALUE) userRatio else info.cashbackRate
        return format(BigDecimal(amount).multiply(BigDecimal.valueOf(ratio)))
    }

    /** The withdrawable part of [amount] at the user's withdraw ratio. */
    fun signPayload(info: UserInfo3.BalanceInfo, amount: String): String {
        val userRatio = info.userWithdrawInfo?.withdrawRatio ?: 0.0
        val ratio = if (userRatio > 0.0) userRatio else 1.0
        return format(BigDecimal(amount).multiply(BigDecimal.valueOf(ratio)))
    }

    /** The number of decimals [value] needs. */
    fun convertDecimal(value: BigDecimal): Int = value.stripTrailingZeros().scale().coerceAtLeast(0)

    private fun format(value: BigDecimal): String {
        val scaled = value.setScale(2, RoundingMode.DOWN).stripTrailingZeros()
        return if (scaled.scale() < 0) scaled.setScale(0).toPlainString() else scaled.toPlainString()
    }

    /** The next level withdraw the user has not reached. */
    fun requestWithdrawInfo(callback: (UserInfo3.WithdrawInfo?) -> Unit) {
        getUserExpAndLevel(NextBalanceWithdrawHandler(this, callback))
    }

    /** The level withdraw the user's level has reached, if any. */
    fun currentBalanceCouldWithDrawInfo(callback: (UserInfo3.WithdrawInfo?) -> Unit) {
        getUserExpAndLevel(CurrentBalanceCouldWithDrawInfoCallback(this, callback))
    }

    /** Whether the balance covers the reached level withdraw. */
    fun queryWithdrawState(callback: (Boolean) -> Unit) {
        currentBalanceCouldWithDrawInfo(CurrentBalanceCouldWithDrawCallback(callback, this))
    }

    /** The first level withdraw whose target the level has passed, once the tickets passed the bean's threshold. */
    fun findCurrentMaxWithdrawInfo(bean: MovieTicketBalanceBean, callback: (UserInfo3.WithdrawInfo?) -> Unit) {
        getUserExpAndLevel(FindCurrentMaxWithdrawInfoCallback(this, callback, bean))
    }

    // </editor-fold>

    // <editor-fold desc="dramas">

    // Every drama the index data names
    private fun fetchAllDramas(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        fetchWithCallback(cacheTime) {
            val result = ArrayList<DramaItem>()
            userInfo?.configInfo?.topDramaConfigs?.forEach { config ->
                val id = config.dramaId ?: return@forEach
                val known = dramaCache[id]
                val item = known ?: DramaItem().apply {
                    dramaSourceType = if (config.dramaSourceType != 0) config.dramaSourceType else 3
                    gzZpDrama = config
                    gzDrama = config.toSummary()
                    heatNum = config.heatNum
                    heatType = config.type
                }
                result.add(item)
            }
            callback(result)
        }
    }

    /** The categories of the config with their dramas. */
    fun requestAllDramaListByHeatType(cacheTime: Long, callback: (List<DramaCategory>) -> Unit) {
        fetchAllDramas(cacheTime) { list ->
            TaskExecutor3.getInstance().execute {
                val categories = ArrayList<DramaCategory>()
                getConfig(this)?.dramaTypeConfigs?.sortedBy { it.ord }?.forEach { typeConfig ->
                    categories.add(DramaCategory().apply {
                        type = typeConfig.type
                        typeName = typeConfig.typeName
                        dramaItems = collectItems(
                            center = this@DataCenter,
                            cacheTime = cacheTime,
                            excludeIds = typeConfig.excludeIds,
                            type = typeConfig.type,
                            typeName = typeConfig.typeName,
                            idxConfigs = typeConfig.specialIdxConfigs,
                            fromList = list
                        )
                    })
                }
                MainThreadRunner.post { callback(categories) }
            }
        }
    }

    /** The first category of the config with its dramas. */
    fun requestAllDramaListByFirstHeatType(cacheTime: Long, callback: (List<DramaCategory>) -> Unit) {
        fetchAllDramas(cacheTime, AllDramaListByFirstHeatTypeCallback(SystemClock.elapsedRealtime(), this, cacheTime, callback))
    }

    /** The first category of the config with its dramas. */
    fun requestData(callback: (List<DramaCategory>) -> Unit) {
        requestAllDramaListByFirstHeatType(DEFAULT_CACHE_TIME, callback)
    }

    fun getDramaListByHeatType(callback: (List<DramaCategory>) -> Unit) {
        requestAllDramaListByHeatType(DEFAULT_CACHE_TIME, callback)
    }

    fun getDramaCategories(callback: (List<DramaCategory>) -> Unit) {
        requestAllDramaListByFirstHeatType(DEFAULT_CACHE_TIME, callback)
    }

    /** One page (from 1) of the recommended dramas, without those titled [excludeTitles]. */
    fun getDramaListByRecommend(page: Int, excludeTitles: List<String>, callback: (List<DramaItem>) -> Unit) {
        fetchAllDramas(DEFAULT_CACHE_TIME) { list ->
            val rest = list.filter { !excludeTitles.contains(it.dramaName) }.sortedByDescending { it.heatNum }
            val from = ((page.coerceAtLeast(1) - 1) * RECOMMEND_PAGE_SIZE).coerceAtMost(rest.size)
            val to = (from + RECOMMEND_PAGE_SIZE).coerceAtMost(rest.size)
            callback(ArrayList(rest.subList(from, to)))
        }
    }

    /** The dramas the user watched last, newest first. */
    fun requestDramaListHistory(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        fetchAllDramas(cacheTime, DramaListHistoryHandler(this, callback))
    }

    fun getDramaList(callback: (List<DramaItem>) -> Unit) {
        requestDramaListHistory(HISTORY_CACHE_TIME, callback)
    }

    /** The dramas of [dramaIds] in their order, with their episodes' lock and finish state. */
    fun requestDramaListByIds(dramaIds: List<String>, callback: (List<DramaItem>) -> Unit) {
        fetchAllDramas(DEFAULT_CACHE_TIME, DramaDetailBatchCallback(dramaIds, this, callback))
    }

    fun requestDramaDetails(dramaIds: List<String>, callback: (List<DramaItem>) -> Unit) {
        requestDramaListByIds(dramaIds, callback)
    }

    fun requestDramaDetail(dramaId: String, callback: (DramaItem?) -> Unit) {
        fetchAllDramas(DEFAULT_CACHE_TIME, DramaDetailBatchCallback(listOf(dramaId), this, DramaDetailSuccessCallback { item ->
            // a content-SDK drama (source 1) plays from the drama service's own drama: asked there by its id
            val sdkId = item?.dramaId?.toLongOrNull()
            if (item == null || item.dramaSourceType != 1 || sdkId == null) {
                callback(item)
            } else {
                ComponentManager.getInstance().getThirdGGSdkService().loadContentByIds(unnamed.AppDialogUtils.getApplication(), listOf(sdkId)) { list ->
                    list.firstOrNull()?.let { item.gzDrama = it }
                    callback(item)
                }
            }
        }))
    }

    fun requestDramaDetailZP(dramaId: String, callback: (DramaItem?) -> Unit) {
        fetchAllDramas(DEFAULT_CACHE_TIME, DramaDetailBatchCallback(listOf(dramaId), this, DramaDetailZpCallback(callback)))
    }

    /** The dramas whose name holds [dramaName]. */
    fun searchDrama(dramaName: String, callback: (List<DramaItem>) -> Unit) {
        fetchAllDramas(DEFAULT_CACHE_TIME, SearchDramaHandler(dramaName, ArrayList(), callback))
    }

    /** The recommended dramas for a new user. */
    fun loadDramaList(callback: (List<DramaItem>) -> Unit) {
        fetchWithCallback(Long.MAX_VALUE) {
            val ids = userInfo?.configInfo?.recommendDramaConfigs?.mapNotNull { it.id } ?: emptyList()
            requestDramaListByIds(ids, callback)
        }
    }

    fun loadDramaList(dramaIds: List<String>, callback: (List<DramaItem>) -> Unit) {
        requestDramaListByIds(dramaIds, callback)
    }

    fun fetchDramaList(callback: (List<DramaItem>) -> Unit) {
        loadDramaList(callback)
    }

    /** Records [item] as watched now: first in the watch records. */
    fun saveDrama(item: DramaItem?) {
        val drama = item ?: return
        val id = drama.dramaId ?: return
        refreshItem(this, drama)
        val info = userInfo ?: return
        val records = ArrayList(info.viewDramaDetails ?: emptyList())
        val record = records.firstOrNull { it.id == id } ?: UserInfo3.ViewDramaRecord().apply { this.id = id }
        records.remove(record)
        record.lastViewNo = drama.currentNo
        record.dramaSourceType = drama.dramaSourceType
        record.lastViewTime = System.currentTimeMillis().toString()
        drama.unlockEpisodes?.let { record.unLockEpisodes = it }
        drama.finishEpisodes?.let { record.finishEpisodes = it }
        records.add(0, record)
        info.viewDramaDetails = records
    }

    // </editor-fold>
}
