/*
 * Keeps app state in MMKV key-value stores behind one object. User-side counters and
 * fastjson-serialized DailyStats records live in one named store, and settings strings and flags
 * live in another. Per-drama progress lives in two further stores as comma-joined "episode,value"
 * strings keyed by drama id, so a read only counts when the stored episode matches the current
 * one. Almost every accessor first fetches its store from MmkvProvider and does nothing, or
 * returns a default, when that store is null. Key and store names are computed by StringDecoder
 * when the object is first used.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import java.util.Date

object AppStatsStore {
    /**
     * Names ending in StoreName or Store pick an MMKV instance; counterKeyPrefix is prepended to
     * caller keys; the others are keys inside a store.
     */
    private val userStoreName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val dailyStatsKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userInfoKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val settingsStoreName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cachedIdKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cachedNameKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val eventValueKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val eventNameKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastIdKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastShowTimeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val eventStoreName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val eventCountStore = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val counterKeyPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val historyListKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastDateKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val expireTimeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val tokenKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val channelKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val versionKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val dayKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val sessionKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val deviceKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val enabledKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val deviceHashKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val tagKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val pathKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val launchCountKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val signKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val flagKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Reads the DailyStats JSON under userInfoKey. A missing store, an empty value or malformed
     * JSON all end in null, because the exception is swallowed. incrementUserCount then starts
     * from a fresh DailyStats.
     */
    private fun loadUserInfo(): DailyStats? {
        val mmkv = MmkvProvider.getInstance().getMMKV(userStoreName)
        try {
            if (mmkv != null) {
                var data = mmkv.decodeString(userInfoKey, "")
                if (!TextUtils.isEmpty(data)) {
                    return JSON.parseObject(data, DailyStats::class.java)
                }
            }
        } catch (e: Exception) {

        }
        return null
    }

    /**
     * Overwrites the whole record under dailyStatsKey. This is the key loadDailyStats reads, not
     * the userInfoKey used by loadUserInfo and saveUserInfo.
     */
    private fun saveDailyStats(userInfo: DailyStats) {
        val mmkv = MmkvProvider.getInstance().getMMKV(userStoreName) ?: return
        mmkv.encode(dailyStatsKey, JSON.toJSONString(userInfo))
    }

    private fun saveUserInfo(userInfo: DailyStats) {
        val mmkv = MmkvProvider.getInstance().getMMKV(userStoreName) ?: return
        mmkv.encode(userInfoKey, JSON.toJSONString(userInfo))
    }

    /**
     * Returns null when the settings store is unavailable or the key was never written.
     */
    fun getStoredPath(): String? {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName)
        return mmkv?.decodeString(eventValueKey, null)
    }

    fun setStoredPath(path: String) {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName) ?: return
        mmkv.encode(versionKey, path)
    }

    /**
     * Parses a JSON string array. An empty value or a parse failure falls back to an empty list
     * rather than null, so callers can iterate without checks.
     */
    fun getHistoryList(): List<String> {
        val mmkv = MmkvProvider.getInstance().getMMKV(userStoreName)
        if (mmkv != null) {
            var data = mmkv.decodeString(historyListKey, "")
            if (!TextUtils.isEmpty(data)) {
                try {
                    return JSON.parseArray(data, String::class.java)
                } catch (e: Exception) {

                }
            }
        }
        return emptyList()
    }

    /**
     * Same read-and-swallow pattern as loadUserInfo, but on dailyStatsKey; the record is what
     * incrementDailyStats updates.
     */
    fun loadDailyStats(): DailyStats? {
        val mmkv = MmkvProvider.getInstance().getMMKV(userStoreName)
        try {
            if (mmkv != null) {
                var data = mmkv.decodeString(dailyStatsKey, "")
                if (!TextUtils.isEmpty(data)) {
                    return JSON.parseObject(data, DailyStats::class.java)
                }
            }
        } catch (e: Exception) {

        }
        return null
    }

    fun getPathValue(): String? {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName)
        return mmkv?.decodeString(pathKey, null)
    }

    /**
     * Replaces the stored list wholesale. An empty list is written as "[]", which getHistoryList
     * reads back as an empty list.
     */
    fun setHistoryList(list: List<String>) {
        val mmkv = MmkvProvider.getInstance().getMMKV(userStoreName) ?: return
        mmkv.encode(historyListKey, JSON.toJSONString(list))
    }

    /**
     * One-way switch; nothing in this object writes false to flagKey, and isFlagSet reads it with
     * a default of false.
     */
    fun markFlagEnabled() {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName) ?: return
        mmkv.encode(flagKey, true)
    }

    fun setPathValue(path: String) {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName) ?: return
        mmkv.encode(pathKey, path)
    }

    fun getDayCache(): String? {
        val mmkv = MmkvProvider.getInstance().getMMKV(userStoreName)
        return mmkv?.decodeString(lastDateKey, null)
    }

    fun getChannel(): String? {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName)
        return mmkv?.decodeString(channelKey, null)
    }

    fun setChannel(channel: String) {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName) ?: return
        mmkv.encode(signKey, channel)
    }

    /**
     * Defaults to true when never written. It returns null only when the settings store itself is
     * unavailable.
     */
    fun getEnabledFlag(): Boolean? {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName)
        return mmkv?.decodeBool(enabledKey, true)
    }

    fun setVersion(version: String) {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName) ?: return
        mmkv.encode(lastIdKey, version)
    }

    /**
     * Sets expiry to one hour from now. 1000 * 60 * 60 = 3,600,000 ms, computed as Int and then
     * added to the Long clock.
     */
    fun extendExpireTime() {
        setExpireTime(System.currentTimeMillis() + 1000 * 60 * 60);
    }

    fun isFlagSet(): Boolean {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName)
        return mmkv?.decodeBool(flagKey, false) ?: false
    }

    fun getCachedToken(): String? {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName)
        return mmkv?.decodeString(cachedIdKey, null)
    }

    fun setEnabled(enabled: Boolean) {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName) ?: return
        mmkv.encode(enabledKey, enabled)
    }

    fun setTag(tag: String) {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName) ?: return
        mmkv.encode(tagKey, tag)
    }

    fun setTokenValue(token: String) {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName)
        mmkv?.encode(cachedIdKey, token)
    }

    fun setExpireTime(time: Long) {
        val mmkv = MmkvProvider.getInstance().getMMKV(userStoreName)
        mmkv?.encode(expireTimeKey, time)
    }

    /**
     * Compares today's date, formatted with DateStyle.YYYY_MM_DD, with the string recordDate
     * stored under lastDateKey. Before recordDate has run the stored value is null and never
     * equal, so this returns false.
     */
    fun isToday(): Boolean {
        val dayCache = getDayCache()
        val today =
            DateUtils3.formatWithStyle(Date(System.currentTimeMillis()), DateStyle.YYYY_MM_DD)

        return today == dayCache
    }

    fun setLastShowTime(time: Long) {
        val mmkv = MmkvProvider.getInstance().getMMKV(userStoreName) ?: return
        mmkv.encode(lastShowTimeKey, time)
    }

    /**
     * Stores "current,count" in the event-count store under gzDrama's id, ignoring
     * dramaSourceType. Example: id 42 at current 5 with count 3 stores "5,3" under "42", which
     * getEventValue returns as 3 while current is still 5.
     */
    fun recordEventCount(gzDramaPlayEvent: DramaItem?, count: Int) {
        val mmkv = MmkvProvider.getInstance().getMMKV(eventCountStore)
        if (mmkv != null && gzDramaPlayEvent != null) {

            val drama = gzDramaPlayEvent.gzDrama
            drama?.let { dramaItem ->
                mmkv.encode(
                    dramaItem.id.toString(), StringBuilder().append(dramaItem.current).append(",")
                        .append(count).toString()
                )
            }
        }
    }

    fun getVersion(): String? {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName)
        return mmkv?.decodeString(versionKey, null)
    }

    /**
     * Returns 0 both when nothing is stored and when the store is unavailable.
     */
    fun getLaunchCount(): Int {
        val mmkv = MmkvProvider.getInstance().getMMKV(userStoreName)
        return mmkv?.decodeInt(launchCountKey, 0) ?: 0
    }

    fun setSessionKey(key: String) {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName) ?: return
        mmkv.encode(eventNameKey, key)
    }

    fun getDeviceId(): String? {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName)
        return mmkv?.decodeString(lastIdKey, null)
    }

    fun getDeviceKey(): String? {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName)
        return mmkv?.decodeString(deviceKey, null)
    }

    /**
     * Returns dailyCount from the userInfoKey record as stored, without checking lastTime. A count
     * saved on an earlier day is returned until incrementUserCount rolls it back to 1.
     */
    fun getDailyCount(): Int {
        val userInfo = loadUserInfo()
        return userInfo?.dailyCount ?: 0
    }

    fun getSession(): String? {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName)
        return mmkv?.decodeString(eventNameKey, null)
    }

    /**
     * Uses the same date formatting as isToday, so the two match only on the same calendar day.
     */
    fun recordDate() {
        val mmkv = MmkvProvider.getInstance().getMMKV(userStoreName)
        mmkv?.encode(
            lastDateKey,
            DateUtils3.formatWithStyle(Date(System.currentTimeMillis()), DateStyle.YYYY_MM_DD)
        )
    }

    /**
     * Puts the launch counter back to 0, so the next incrementLaunchCount stores 1.
     */
    fun resetLaunchCount() {
        MmkvProvider.getInstance().getMMKV(userStoreName).encode(launchCountKey, 0)
    }

    /**
     * Returns the timestamp recordEventTime saved for this drama's current episode, or 0. Source
     * type 1 selects gzDrama.id and current, and type 3 selects gzZpDrama.dramaId and
     * currentEpisode, the same choice recordEventTime makes.
     */
    fun getEventTime(gzDramaPlayEvent: DramaItem?): Long {
        val mmkv = MmkvProvider.getInstance().getMMKV(eventStoreName)
        var key = ""
        var num = ""

        if (mmkv != null && gzDramaPlayEvent != null) {
            when (gzDramaPlayEvent.dramaSourceType) {
                1 -> {
                    val drama = gzDramaPlayEvent.gzDrama
                    if (drama != null) {
                        key = drama.id.toString()
                        num = drama.current.toString()
                    }
                }

                3 -> {
                    val drama = gzDramaPlayEvent.gzZpDrama
                    if (drama != null) {
                        key = drama.dramaId
                        num = drama.currentEpisode.toString()
                    }

                }

                else -> {

                }
            }

            // 0 is the result for a missing value, a different episode or an unparsable time.
            var time: Long = 0
            val s = mmkv.decodeString(key, "")
            // stored as "<episode>,<time>"
            if (!TextUtils.isEmpty(s) && s != null) {
                var ary = s.split(",", ignoreCase = true)
                // Example: stored "7,123456" with num "7" gives 123456. Once the episode becomes 8
                // the mismatch leaves 0, so a time only applies to the episode it was recorded
                // for.
                if (ary[0] == num.toString()) {
                    // A value with no comma makes ary[1] throw, and this catch turns that into 0
                    // as well.
                    try {
                        time = ary[1].toLong()
                    } catch (e: Exception) {

                    }
                }
            }
            return time
        }
        return 0

    }

    /**
     * Reads, updates and saves the dailyStatsKey record. Example: lastTime yesterday, dailyCount
     * 4, totalCount 10 gives dailyCount 1 and totalCount 11, with lastTime set to now.
     */
    fun incrementDailyStats() {
        val userInfo = loadDailyStats() ?: DailyStats()
        // 更新今日计数
        val todayCount = userInfo.dailyCount
        val totalCount = userInfo.totalCount
        // DateUtils.isToday checks lastTime against the device's current local day, so the daily
        // count rolls over at local midnight.
        if (DateUtils.isToday(userInfo.lastTime)) {
            userInfo.dailyCount = todayCount + 1
        } else {
            userInfo.dailyCount = 1
        }
        // The total grows on every call, whatever the day.
        userInfo.totalCount = totalCount + 1
        userInfo.lastTime = System.currentTimeMillis()
        saveDailyStats(userInfo)
    }

    fun setDeviceKey(key: String) {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName) ?: return
        mmkv.encode(deviceKey, key)
    }

    fun setToken(token: String) {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName)
        mmkv?.encode(tokenKey, token)
    }

    fun getCachedName(): String? {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName)
        return mmkv?.decodeString(cachedNameKey, null)
    }

    fun setDayCache(day: String) {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName) ?: return
        mmkv.encode(dayKey, day)
    }

    /**
     * Read then write; when the store is null both steps are skipped and nothing changes.
     */
    fun incrementLaunchCount() {
        val mmkv = MmkvProvider.getInstance().getMMKV(userStoreName)
        val current = mmkv?.decodeInt(launchCountKey, 0) ?: 0
        mmkv?.encode(launchCountKey, current + 1)
    }

    fun getDayCacheValue(): String? {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName)
        return mmkv?.decodeString(dayKey, null)
    }

    fun getSessionPath(): String? {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName)
        return mmkv?.decodeString(sessionKey, null)
    }

    fun getSessionKeyValue(): String? {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName)
        return mmkv?.decodeString(signKey, null)
    }

    fun getTokenValue(): String? {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName)
        return mmkv?.decodeString(tokenKey, null)
    }

    /**
     * Falls back to the current time, not 0, when nothing is stored or the store is missing. A
     * caller measuring elapsed time from this value therefore sees about zero.
     */
    fun getLastShowTime(): Long {
        val mmkv = MmkvProvider.getInstance().getMMKV(userStoreName)
        return mmkv?.decodeLong(lastShowTimeKey, System.currentTimeMillis())
            ?: System.currentTimeMillis()
    }

    /**
     * Counters are namespaced by prefixing counterKeyPrefix to the caller's key; incrementCounter
     * builds the key the same way.
     */
    fun getCounter(key: String): Long {
        val mmkv = MmkvProvider.getInstance().getMMKV(userStoreName)
        return mmkv?.decodeLong(counterKeyPrefix + key, 0L) ?: 0L
    }

    /**
     * Returns the count recordEventCount saved for gzDrama's current episode, or -1. This keeps
     * "nothing recorded for this episode" apart from a stored count of 0.
     */
    fun getEventValue(gzDramaPlayEvent: DramaItem?): Int {
        val mmkv = MmkvProvider.getInstance().getMMKV(eventCountStore)
        if (mmkv != null && gzDramaPlayEvent != null) {

            val drama = gzDramaPlayEvent.gzDrama
            if (drama != null) {
                val s = mmkv.decodeString(drama.id.toString(), "")
                // A missing store, a missing gzDrama or an empty value all lead to -1.
                if (TextUtils.isEmpty(s) || s == null) {
                    return -1
                } else {
                    // stored as "<episode>,<count>"
                    var ary = s.split(",", ignoreCase = true)
                    // When the episode differs from the stored one, or the count fails to parse,
                    // control falls through to the final -1.
                    if (ary[0] == drama.current.toString()) {
                        try {
                            return ary[1].toInt()
                        } catch (e: Exception) {

                        }
                    }
                }

            }


        }
        return -1;
    }

    /**
     * Applies the same day-rollover rule as incrementDailyStats, but to the userInfoKey record
     * that getDailyCount reads.
     */
    fun incrementUserCount() {
        val userInfo = loadUserInfo() ?: DailyStats()
        // 更新今日计数
        val todayCount = userInfo.dailyCount
        val totalCount = userInfo.totalCount
        if (DateUtils.isToday(userInfo.lastTime)) {
            userInfo.dailyCount = todayCount + 1
        } else {
            userInfo.dailyCount = 1
        }
        userInfo.totalCount = totalCount + 1
        userInfo.lastTime = System.currentTimeMillis()
        saveUserInfo(userInfo)
    }

    /**
     * Returns true when the device id from DeviceInfoHelper differs from the one saveDeviceHash
     * stored. This includes the case where nothing was saved yet, which reads as an empty string,
     * and the case where the settings store is missing.
     */
    fun isDateChanged(): Boolean {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName) ?: return true
        val currentDeviceId = DeviceInfoHelper.getDeviceId(ApplicationHolder2.getApplication())
        val storedValue = mmkv.decodeString(deviceHashKey, "")
        return storedValue != currentDeviceId
    }

    fun setSignKey(signKey: String) {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName) ?: return
        mmkv.encode(channelKey, signKey)
    }

    fun setEventName(eventName: String) {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName)
        mmkv?.encode(eventValueKey, eventName)
    }

    /**
     * Example: getCounter("x") returns 2, so 3 is stored under counterKeyPrefix + "x". getCounter
     * fetches the store again on its own.
     */
    fun incrementCounter(key: String) {
        val mmkv = MmkvProvider.getInstance().getMMKV(userStoreName) ?: return
        val currentCount = getCounter(key)
        mmkv.encode(counterKeyPrefix + key, currentCount + 1)
    }

    fun setSession(session: String) {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName) ?: return
        mmkv.encode(sessionKey, session)
    }

    /**
     * Writes "num,currentTimeMillis" under the drama id picked by source type. getEventTime later
     * splits this on the comma and compares the episode part.
     */
    fun recordEventTime(gzDramaPlayEvent: DramaItem?, currentTimeMillis: Long) {
        var key = ""
        var num = 0
        val mmkv = MmkvProvider.getInstance().getMMKV(eventStoreName)
        if (mmkv != null && gzDramaPlayEvent != null) {
            when (gzDramaPlayEvent.dramaSourceType) {
                1 -> {
                    val drama = gzDramaPlayEvent.gzDrama
                    if (drama != null) {
                        key = drama.id.toString()
                        num = drama.current
                    }
                }

                3 -> {
                    val drama = gzDramaPlayEvent.gzZpDrama
                    if (drama != null) {
                        key = drama.dramaId
                        num = drama.currentEpisode
                    }

                }

                else -> {

                }
            }
            mmkv.encode(key, StringBuilder().append(num).append(",").append(currentTimeMillis).toString())
        }

    }

    /**
     * Treats 0 (never set, or store missing) as unset. It persists now + 1 h through
     * extendExpireTime and returns its own now + 1 h, which can be a few milliseconds off the
     * stored value because the clock is read twice.
     */
    fun getExpireTime(): Long {
        var time = 0L
        val mmkv = MmkvProvider.getInstance().getMMKV(userStoreName)
        if (mmkv != null) {
            time = mmkv.decodeLong(expireTimeKey, 0L)
        }
        if (time == 0L) {
            extendExpireTime();
            time = System.currentTimeMillis() + 1000 * 60 * 60;
        }

        return time

    }

    /**
     * Stores the current device id, so isDateChanged returns false until DeviceInfoHelper reports
     * a different id.
     */
    fun saveDeviceHash() {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName) ?: return
        val currentDeviceId = DeviceInfoHelper.getDeviceId(ApplicationHolder2.getApplication())
        mmkv.encode(deviceHashKey, currentDeviceId)
    }

    /**
     * Stored under cachedNameKey, which getCachedName reads back.
     */
    fun setCachedName(name: String) {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName)
        mmkv?.encode(cachedNameKey, name)
    }

    /**
     * Reads tagKey, which setTag writes; returns null when it is absent or the store is
     * unavailable.
     */
    fun getTag(): String? {
        val mmkv = MmkvProvider.getInstance().getMMKV(settingsStoreName)
        return mmkv?.decodeString(tagKey, null)
    }
}
