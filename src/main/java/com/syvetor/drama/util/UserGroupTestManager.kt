/*
 * Keeps one process-wide set of group lists that are read lazily from AppStatsStore, and tests
 * whether the current check digit from SignCodeUtils belongs to them. Each getter loads its field
 * from the store only while the field is null, and each setter replaces the field and forwards any
 * non-null value to the store. parseGroupMatch scans the primary list once, caches the result and
 * may record a threshold. containsUserId backs every is*Channel check, and isInAnyChannel combines
 * four of those checks.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.AppStatsStore
import unnamed.SignCodeUtils
import unnamed.StringDecoder

/**
 * The constructor is private, so all callers share the one instance returned by getInstance and
 * see the same cached fields.
 */
class UserGroupTestManager private constructor() {

    //用户id获取分组数据
    private var primaryChannel:String? = null
    private var secondaryChannel:String? = null
    private var tertiaryChannel:String? = null
    private var canaryChannel:String? = null
    private var bucketChannel:String? = null

    /**
     * This field and every later list field hold membership lists that containsUserId tests
     * through the matching is*Channel method.
     */
    private var internalChannel:String? = null
    private var releaseChannel:String? = null

    private var sandboxChannel:String? = null
    private var debugChannel:String? = null
    private var grayChannel:String? = null
    private var stagingChannel:String? = null
    private var partnerChannel:String? = null
    private var regionChannel:String? = null


    /**
     * The flag starts as true and changes only through setEnabled.
     */
    private var enabled = true
    /**
     * Null means parseGroupMatch has not run yet. Once it is set to true or false, nothing here
     * resets it, so later changes to primaryChannel do not alter the cached answer.
     */
    private var cachedMatch:Boolean? = null

    /**
     * This stays null until parseGroupMatch records a value from a matching entry.
     */
    private var threshold:Int? = null


    /**
     * Every getter below follows this pattern. It reads from AppStatsStore on the first call, or
     * again only if the store returned null, and it returns the cached field after that.
     */
    fun getPrimaryChannel(): String? {
        if (primaryChannel == null) {
            primaryChannel = AppStatsStore.getSession()
        }
        return primaryChannel
    }
    fun getSecondaryChannel(): String? {
        if (secondaryChannel == null) {
            secondaryChannel = AppStatsStore.getChannel()
        }
        return secondaryChannel
    }
    fun getTertiaryChannel(): String? {
        if (tertiaryChannel == null) {
            tertiaryChannel = AppStatsStore.getVersion()
        }
        return tertiaryChannel
    }

    fun getRegionChannel():String? {
        if (regionChannel == null) {
            regionChannel = AppStatsStore.getDeviceId()
        }
        return regionChannel
    }

    fun getCanaryChannel(): String? {
        if (canaryChannel == null) {
            canaryChannel = AppStatsStore.getCachedToken()
        }
        return canaryChannel
    }
    fun getBucketChannel(): String? {
        if (bucketChannel == null) {
            bucketChannel = AppStatsStore.getTag()
        }
        return bucketChannel
    }


    fun getInternalChannel(): String? {
        if (internalChannel == null) {
            internalChannel = AppStatsStore.getStoredPath()
        }
        return internalChannel
    }

    fun getReleaseChannel(): String? {
        if (releaseChannel == null) {
            releaseChannel = AppStatsStore.getSessionPath()
        }
        return releaseChannel
    }
    fun getSandboxChannel(): String? {
        if (sandboxChannel == null) {
            sandboxChannel = AppStatsStore.getSessionKeyValue()
        }
        return sandboxChannel
    }
    fun getDebugChannel(): String? {
        if (debugChannel == null) {
            debugChannel = AppStatsStore.getPathValue()
        }
        return debugChannel
    }
    fun getGrayChannel(): String? {
        if (grayChannel == null) {
            grayChannel = AppStatsStore.getDayCacheValue()
        }
        return grayChannel
    }

    fun getStagingChannel(): String? {
        if (stagingChannel == null) {
            stagingChannel = AppStatsStore.getDeviceKey()
        }
        return stagingChannel
    }
    fun getPartnerChannel(): String? {
        if (partnerChannel == null) {
            partnerChannel = AppStatsStore.getCachedName()
        }
        return partnerChannel
    }

    /**
     * Every setter below follows this pattern. Passing null clears only the in-memory field, so
     * the next getter call reloads the value from AppStatsStore. A non-null value is also handed
     * to AppStatsStore.
     */
    fun setPrimaryChannel(value: String?) {
       this.primaryChannel = value
        if (value != null) {
            AppStatsStore.setSessionKey(value)
        }
    }

    fun setSecondaryChannel(value: String?) {
        this.secondaryChannel = value
        if (value != null) {
            AppStatsStore.setSignKey(value)
        }
    }

    fun setTertiaryChannel(value: String?) {
        this.tertiaryChannel = value
        if (value != null) {
            AppStatsStore.setStoredPath(value)
        }
    }

    fun setRegionChannel(value: String?) {
        this.regionChannel = value
        if (value != null) {
            AppStatsStore.setVersion(value)
        }
    }

    fun setCanaryChannel(value: String?) {
        this.canaryChannel = value
        if (value != null) {
            AppStatsStore.setTokenValue(value)
        }
    }

    fun setBucketChannel(value: String?) {
        this.bucketChannel = value
        if (value != null) {
            AppStatsStore.setTag(value)
        }
    }

    fun setInternalChannel(value: String?) {
        this.internalChannel = value
        if (value != null) {
            AppStatsStore.setEventName(value)
        }
    }

    fun setReleaseChannel(value: String?) {
        this.releaseChannel = value
        if (value != null) {
            AppStatsStore.setSession(value)
        }
    }

    fun setSandboxChannel(value: String?) {
        this.sandboxChannel = value
        if (value != null) {
            AppStatsStore.setChannel(value)
        }
    }

    fun setDebugChannel(value: String?) {
        this.debugChannel = value
        if (value != null) {
            AppStatsStore.setPathValue(value)
        }
    }

    fun setGrayChannel(value: String?) {
        this.grayChannel = value
        if (value != null) {
            AppStatsStore.setDayCache(value)
        }
    }

    fun setStagingChannel(value: String?) {
        this.stagingChannel = value
        if (value != null) {
            AppStatsStore.setDeviceKey(value)
        }
    }

    fun setPartnerChannel(value: String?) {
        this.partnerChannel = value
        if (value != null) {
            AppStatsStore.setCachedName(value)
        }
    }

    /**
     * With no recorded threshold this returns 30. If parseGroupMatch stored 45, it returns 45.
     */
    fun getThreshold(): Int {

        return threshold?:30
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * This returns the same flag as isEnabled.
     */
    fun getEnabled(): Boolean {
        return enabled
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still build exactly
         * one instance.
         */
        private val userGroupTestManager: UserGroupTestManager by lazy { UserGroupTestManager() }

        fun getInstance(): UserGroupTestManager = userGroupTestManager
    }


    // 在主配置中查找当前校验位对应的分组，命中时记录阈值，结果缓存
    fun parseGroupMatch():Boolean {

        // A cached result skips the store read and the scan, so the scan runs at most once with a
        // definite outcome.
        if (cachedMatch != null) {
            return cachedMatch!!
        }
        // A missing primary list counts as no match, and that answer is cached too.
        if (getPrimaryChannel() == null) {
            cachedMatch = false
            return false
        }
        // This second call returns the field that was just loaded and does not read the store
        // again.
        val data = getPrimaryChannel()
        if(data.isNullOrEmpty()) {
            cachedMatch = false
            return false
        }
        // Entries are compared with the check digit as a string, not with a stored user
        // identifier.
        val userId = SignCodeUtils.currentCheckDigit().toString()
        val groupArray = data.split(*arrayOf<String>()).toTypedArray()
       groupArray.forEach { item ->
            val array = item.split(*arrayOf<String>()).toTypedArray()
            if (array.size > 1 && userId == array[0]){
                try {
                    cachedMatch = true
                    threshold = array[1].toInt()
                    return true
                } catch (e:Exception) {

                }
            }
        }
        // When no entry matches, false is cached, and threshold keeps its previous value or the
        // default of 30.
        cachedMatch = false

        return false

    }
    // 判断当前校验位是否在配置列表中
    fun containsUserId(value: String?):Boolean {

        // A null or empty list is treated as "not contained" before any parsing happens.
        if (value == null || TextUtils.isEmpty(value)) {
            return false
        }
        val userId = SignCodeUtils.currentCheckDigit().toString()
        try {
            // Any exception thrown while building the regex or splitting the value is caught, and
            // the method returns false.
            val regex = Regex(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            // dropLastWhile removes trailing empty pieces, so a trailing separator does not add an
            // empty entry.
            val groupArray = value.split(regex).dropLastWhile { it.isEmpty() }
            groupArray.forEach { item ->
                if (userId.equals(item)) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
        }
        return false

    }
    /**
     * Each is*Channel method loads its own list lazily through the getter and delegates to
     * containsUserId. An empty or missing list gives false.
     */
    fun isInternalChannel(): Boolean {

        return containsUserId(getInternalChannel())
    }
    fun isReleaseChannel(): Boolean {

        return containsUserId(getReleaseChannel())
    }
    fun isSandboxChannel(): Boolean {

        return containsUserId(getSandboxChannel())
    }
    fun isDebugChannel(): Boolean {

        return containsUserId(getDebugChannel())
    }
    fun isGrayChannel(): Boolean {

        return containsUserId(getGrayChannel())
    }
    fun isStagingChannel(): Boolean {

        return containsUserId(getStagingChannel())
    }
    fun isPartnerChannel(): Boolean {

        return containsUserId(getPartnerChannel())
    }
    fun isSecondaryChannel(): Boolean {

        return containsUserId(getSecondaryChannel())
    }
    fun isTertiaryChannel(): Boolean {

        return containsUserId(getTertiaryChannel())
    }
    fun isCanaryChannel(): Boolean {

        return containsUserId(getCanaryChannel())
    }
    fun isBucketChannel(): Boolean {

        return containsUserId(getBucketChannel())
    }

    /**
     * The || chain short-circuits in this order: secondary, tertiary, gray, release. The first
     * true stops evaluation, so later lists are not loaded from the store on that call.
     */
    fun isInAnyChannel() = isSecondaryChannel()
            || isTertiaryChannel() || isGrayChannel() || isReleaseChannel()

    /**
     * The result does not depend on any field or stored value.
     */
    fun isAvailable(): Boolean {
        return true
    }
}
