/*
 * Resolves two user modes, a display mode and a real mode, from DataCenter requests, caches them
 * and answers mode questions. Each getter returns the cached value if set; otherwise it requests a
 * string, maps it to a MODE_ constant by matching decoded markers, stores it and runs the callback
 * through MainThreadRunner. A first uncached getOperateMode also starts a real-mode fetch without
 * a callback. The callback checks go through the getters, while the synchronous checks only read
 * the cache.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class OperateModeUtil {

    /**
     * Holds the single instance that getInstance returns, created when Holder is first accessed.
     */
    object Holder {
        val instance = OperateModeUtil()
    }

    /**
     * Source-only marker for Int types carrying a MODE_ value; it has no runtime effect.
     */
    @Target(AnnotationTarget.TYPE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class OperateMode

    companion object {
        /**
         * Zero means not yet resolved, so the synchronous checks below return false until a fetch
         * stores a mode.
         */
        private const val MODE_NONE = 0
        const val MODE_1 = 1
        const val MODE_2 = 2
        const val MODE_3 = 3
        const val MODE_4 = 4
        const val MODE_5 = 5
        const val MODE_6 = 6
        const val MODE_7 = 7

        // MODE_NONE until the mode has been fetched
        private var operateMode: Int = MODE_NONE
        /**
         * Uses the same MODE_NONE convention as operateMode; both live in the companion, so every
         * instance shares them.
         */
        private var realOperateMode: Int = MODE_NONE

        fun getInstance(): OperateModeUtil {
            return Holder.instance
        }
    }

    /**
     * The callback always goes through MainThreadRunner, whether the value is cached or freshly
     * fetched. Until a result is cached, each call sends its own request.
     */
    fun getOperateMode(callback: (Int) -> Unit) {
        if (operateMode != MODE_NONE) {
            MainThreadRunner.runOnMainThread({
                callback.invoke(operateMode)
            }, false)
        } else {
            DataCenter.getInstance().requestUserMode { mode ->
                MainThreadRunner.runOnMainThread({
                    when {
                        // A null or empty string falls back to a membership check: members get
                        // MODE_2, others MODE_1.
                        mode.isNullOrEmpty() -> {
                            DataCenter.getInstance()
                                    .checkMemberUser { memberUser ->
                                        if (memberUser) {
                                            operateMode = MODE_2
                                            callback.invoke(MODE_2)
                                        } else {
                                            operateMode = MODE_1
                                            callback.invoke(MODE_1)
                                        }
                                    }

                        }
                        // Branches are tested top to bottom, so a string holding both this marker
                        // and the next resolves to MODE_3.
                        mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                            operateMode = MODE_3
                            callback.invoke(MODE_3)
                        }
                        mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                            operateMode = MODE_4
                            callback.invoke(MODE_4)
                        }
                        mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                            operateMode = MODE_5
                            callback.invoke(MODE_5)
                        }
                        else -> {
                            // Any non-empty string without a known marker is treated as MODE_1.
                            operateMode = MODE_1
                            callback.invoke(MODE_1)
                        }
                    }
                }, false)
            }

            // Fills the real-mode cache as well, without waiting for the request above; it only
            // runs when the display mode was not yet cached.
            getRealOperateMode()
        }
    }

    /**
     * The real-mode lookup starts only after the display mode is known. A null callback still
     * triggers both fetches.
     */
    fun getAllOperateMode(callback: TwoArgCallback<in Int, in Int, Unit>? = null) {
        getOperateMode { mode ->
            getRealOperateMode { realMode ->
                callback?.invoke(mode, realMode)
            }

        }
    }

    /**
     * With a null callback the call only fills the realOperateMode cache.
     */
    fun getRealOperateMode(callback: ((Int) -> Unit)? = null) {
        if (realOperateMode != MODE_NONE) {
            MainThreadRunner.runOnMainThread({
                callback?.invoke(realOperateMode)
            }, false)
        } else {
            DataCenter.getInstance().getRealUserMode { mode ->
                MainThreadRunner.runOnMainThread({
                    when {
                        // Unlike getOperateMode, an empty or null real mode maps to MODE_3.
                        mode.isNullOrEmpty() -> {
                            realOperateMode = MODE_3
                            callback?.invoke(MODE_3)
                        }
                        mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                            realOperateMode = MODE_6
                            callback?.invoke(MODE_6)
                        }
                        mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                            realOperateMode = MODE_7
                            callback?.invoke(MODE_7)
                        }
                        mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                            realOperateMode = MODE_3
                            callback?.invoke(MODE_3)
                        }
                        mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                            realOperateMode = MODE_4
                            callback?.invoke(MODE_4)
                        }
                        mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                            realOperateMode = MODE_5
                            callback?.invoke(MODE_5)
                        }
                        else -> {
                            realOperateMode = MODE_1
                            callback?.invoke(MODE_1)
                        }
                    }
                }, false)
            }
        }
    }

    fun isOperateModeBigCashBack(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            callback(mode == MODE_4)
        }
    }

    fun isOperateModeWeakNetEarn(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            callback(mode == MODE_3)
        }
    }

    /**
     * Ignores the operate mode: it asks DataCenter for the withdraw type and checks for 1, as the
     * variant below checks for 2.
     */
    fun isOperateModeLotteryAndLevelWithdraw1(callback: (Boolean) -> Unit) {
        DataCenter.getInstance().requestWithdrawType { type ->
            callback(type == 1)
        }
    }

    /**
     * realOperateMode is read directly, so while it is still MODE_NONE any MODE_4 user gets true.
     */
    fun isBigCashbackTryOutMode(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            callback(mode == MODE_4 && realOperateMode != MODE_4)
        }
    }

    fun isOperateModeLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            callback(mode == MODE_5)
        }
    }

    fun isOperateModeVIP(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            callback(mode == MODE_2)
        }
    }

    fun isOperateModeLotteryAndLevelWithdraw2(callback: (Boolean) -> Unit) {
        DataCenter.getInstance().requestWithdrawType { type ->
            callback(type == 2)
        }
    }

    /**
     * Reads the cache without fetching, so it returns false before getOperateMode has stored a
     * value.
     */
    fun isOperateMode5(): Boolean {
        return operateMode == MODE_5
    }

    fun isOperateMode4Active(): Boolean {
        return operateMode == MODE_4 && DataCenter.getInstance().isLoginDone
    }

    /**
     * Reads the cache only and returns false until getRealOperateMode has resolved.
     */
    fun isRealOperateMode6(): Boolean {
        return realOperateMode == MODE_6
    }

    fun isRealOperateMode7(): Boolean {
        return realOperateMode == MODE_7
    }

    /**
     * Pure comparisons on a supplied value, for callers that already hold a mode from a callback.
     */
    fun isMode1(mode: Int): Boolean {
        return mode == MODE_1
    }

    fun isMode5(mode: Int): Boolean {
        return mode == MODE_5
    }

    fun isMode4(mode: Int): Boolean {
        return mode == MODE_4
    }

}
