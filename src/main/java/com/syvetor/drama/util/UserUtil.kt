/*
 * Sorts integer codes from DataCenter and OperateModeUtil into user groups and decides whether to
 * show the new-user red pocket and the new-user guide, and with which guide type. Results come
 * back through callbacks. needShowNewUserRedPocket and needShowNewUserGuide ask DataCenter and
 * store the answers in userType, redPocketShown and guideType, which later calls read.
 * isWithdrawGuideTestGroup reuses userType only after another call has stored it, and
 * needShowNewUserRedPocket reuses its cache only when redPocketShown is set and userType is
 * positive. The setters and getters expose the same stored state to other code.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder

object UserUtil {

    /**
     * Returns the object itself, so Java callers can use UserUtil.getInstance() as with a
     * singleton class.
     */
    @JvmStatic
    val instance: UserUtil
        get() = this

    // The operate modes of OperateModeUtil, by what each page does with them
    fun isPlaceHolderMode(mode: Int): Boolean = mode == OperateModeUtil.MODE_1

    fun isPhaseTestMode(mode: Int): Boolean = mode == OperateModeUtil.MODE_2

    fun isAuditMode(mode: Int): Boolean = mode == OperateModeUtil.MODE_3

    fun isModuleOffMode(mode: Int): Boolean = mode == OperateModeUtil.MODE_6

    fun isNetworkErrorMode(mode: Int): Boolean = mode == OperateModeUtil.MODE_7

    fun isNewUserMode(mode: Int): Boolean = mode == OperateModeUtil.MODE_4

    // Withdraw guide groups (DataCenter.getWithdrawGuideTest) by what the new-user flow does with them
    fun isRedPocketCode(code: Int): Boolean = isCode1002(code) || isCode1107(code)

    fun isRedPocketExtraCode(code: Int): Boolean = isCode1108(code)

    fun isPreloadPageCode(code: Int): Boolean = isCode1105(code)

    /** The groups that get a new-user award. */
    fun needReceiveAward(code: Int): Boolean =
        isCode1001(code) || isCode1002(code) || isCode1003(code) || isCode1005(code) ||
            isCode1105(code) || isCode1107(code) || isCode5(code) || isCode6(code) || isCode8(code) ||
            isCode1101(code) || isCode1102(code) || isCode1103(code) || isCode1104(code)

    /** The user's withdraw guide group. */
    fun requestUserInfo(callback: (Int) -> Unit) {
        // Passes the callback straight to DataCenter and stores nothing, unlike the red pocket
        // methods below.
        DataCenter.getInstance().getWithdrawGuideTest(callback)
    }

    /** Whether the lottery and level withdraw activity is on, and the user's level. */
    fun checkUserInfo(callback: (Boolean, Int) -> Unit) {
        // Passes the callback straight through; the result is not stored.
        DataCenter.getInstance().checkLotteryAndLevelWithdraw(callback)
    }

    private val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // true 展示过新用户导航
    private var guideShown = false
    /**
     * Stays 0 until set. needShowNewUserRedPocket sets it to 2, 3 or 4, needShowNewUserGuide sets
     * it to 2 or 3, and setGuideType can set any value.
     */
    private var guideType = 0

    // -1 表示尚未获取
    private var userType: Int = -1

    // 本地缓存
    private var newUser: Boolean? = null

    /**
     * Stays null until the first DataCenter answer. The fetch paths write it only while it is
     * null, so the first answer is kept until setRedPocketShown replaces it.
     */
    private var redPocketShown: Boolean? = null

    /**
     * 用户是否在新用户弹窗提现引导测试组
     */
    fun isWithdrawGuideTestGroup(function: (Boolean) -> Unit) {
        // Uses the stored group when an earlier fetch has set it. Only codes 1 to 4 count as the
        // test group, so userType 3 gives true and 5 gives false.
        if (userType != -1) {
            function.invoke(isCode1(userType) || isCode2(userType) ||
                    isCode3(userType) || isCode4(userType))
        } else {
            // This path does not store the fetched code in userType, so every call fetches again
            // until another method stores it.
            DataCenter.getInstance().needShowNewUserRedPocket { _, codeCallback ->
                function.invoke(isCode1(codeCallback) || isCode2(codeCallback) ||
                        isCode3(codeCallback) || isCode4(codeCallback))
            }
        }
    }

    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        // Needs both values stored. A userType of 0 or less, including the initial -1, always
        // forces a fetch.
        if (redPocketShown != null && userType > 0) {
            // A stored "not shown" always reports type 3, whatever guideType holds.
            callback.invoke(redPocketShown!!, if (redPocketShown!!) guideType else 3)
        } else {
            DataCenter.getInstance().needShowNewUserRedPocket { showRedPocket, type ->
                if (redPocketShown == null) {
                    redPocketShown = showRedPocket
                }
                // Unlike redPocketShown, userType is overwritten with every answer.
                userType = type

                // Works as a branch on showRedPocket alone.
                when (true) {

                    showRedPocket -> {
                        // The checks run in order and the first match wins. 1005 gives 4, the
                        // 1001–1108 group and codes 1 and 2 give 3, and code 9 gives 2.
                        if (isCode1005(type)) {
                            guideType = 4
                        } else if (isCode1(type) || isCode2(type) || isCode1001(type)
                            || isCode1002(type) || isCode1003(type) || isCode1004(type)
                            || isCode1108(type) || isCode1107(type)
                            || isCode1105(type) || isCode1106(type) || isCode1101(type)
                            || isCode1103(type) || isCode1102(type)
                            || isCode1104(type)
                        ) {
                            guideType = 3
                        } else if (isCode3(type) || isCode4(type) || isCode9(type) ||
                            isCode13(type) || isCode11(type) || isCode12(type) ||
                            isCode10(type) || isCode14(type)) {
                            guideType = 2
                        } else if (isCode5(type) || isCode6(type) || isCode7(type)) {
                            guideType = 3
                        } else if (isCode8(type)) {
                            guideType = 2
                        } else if (isCode15(type)) {
                            guideType = 3
                        } else {
                            // Any unlisted code, such as 0 or 2001, gets 2.
                            guideType = 2
                        }

                        val finalShowTag = showRedPocket
                        // Only this branch updates guideType before reporting it.
                        callback.invoke(finalShowTag, guideType)
                    }
                    else -> {
                        // guideType is left unchanged; the caller still gets type 3.
                        callback.invoke(false, 3)
                    }
                }
            }
        }
    }

    /**
     * Reports (false, 3) once the guide has been shown and (false, 0) for operate modes other than
     * 4 and 5. Otherwise it always fetches from DataCenter and does not read the red pocket cache.
     */
    fun needShowNewUserGuide(callback: (Boolean, Int) -> Unit) {

        // Stores redPocketShown and userType as needShowNewUserRedPocket does, but maps codes
        // differently. Codes 1, 5, 6, 7 and 15 hide the guide with type 3, and every other code
        // shows it with type 2. For example, code 3 or 1005 gives (true, 2).
        fun needShowNewUserGuideCallback(showRedPocket: Boolean, type: Int) {
            if (getRedPocketShown() == null) {
                setRedPocketShown(showRedPocket)
            }
            userType = type
            // Starts as true, and only the branches that choose type 3 clear it.
            var finalShowTag = true
            if (showRedPocket) {
                if (isCode1(type)) {
                    setGuideType(3)
                    finalShowTag = false
                } else if (isCode4(type) || isCode9(type) || isCode13(type) ||
                    isCode11(type) || isCode12(type) || isCode10(type) || isCode14(type)) {
                    setGuideType(2)
                } else if (isCode5(type) || isCode6(type) || isCode7(type)) {
                    setGuideType(3)
                    finalShowTag = false
                } else if (isCode8(type)) {
                    setGuideType(2)
                } else if (isCode15(type)) {
                    setGuideType(3)
                    finalShowTag = false
                } else {
                    setGuideType(2)
                }
            } else {
                // When the red pocket is not to be shown, the guide is hidden as well.
                setGuideType(3)
                finalShowTag = false
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + finalShowTag +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getGuideType()
            // Reads guideType back from the field, so it reports the value set just above.
            callback.invoke(finalShowTag, getGuideType())
        }

        // guideShown changes only through setGuideShown; once it is true, no fetch is made.
        if (guideShown) {
            callback.invoke(false, 3)
        } else {
            // Compares against the literal values 4 and 5, not against the OperateModeUtil
            // constants. Both values take the same path.
            OperateModeUtil.getInstance().getOperateMode { operateMode ->
                when (operateMode) {
                    4 -> {
                        getLogTag()
                        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getRedPocketShown() +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getGuideType()
                        DataCenter.getInstance().needShowNewUserRedPocket(::needShowNewUserGuideCallback)
                    }

                    5 -> {
                        getLogTag()
                        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getRedPocketShown() +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getGuideType()
                        DataCenter.getInstance().needShowNewUserRedPocket(::needShowNewUserGuideCallback)
                    }

                    else -> {
                        // Type 0 here tells this "mode off" case apart from the type 3 that the
                        // other "don't show" paths report; guideType is left unchanged.
                        callback.invoke(false, 0)
                    }
                }
            }
        }
    }

    /**
     * Passing null clears the cache, so the next needShowNewUserRedPocket fetches and stores the
     * next answer.
     */
    fun setRedPocketShown(shown: Boolean?) {
        redPocketShown = shown
    }

    fun setGuideType(type: Int) {
        guideType = type
    }

    /**
     * Passing null makes the next isNewUser call fetch again.
     */
    fun setNewUser(isNewUser: Boolean?) {
        newUser = isNewUser
    }

    fun setGuideShown(shown: Boolean) {
        guideShown = shown
    }

    fun getRedPocketShown(): Boolean? {
        return redPocketShown
    }

    fun getGuideType(): Int {
        return guideType
    }

    fun getNewUser(): Boolean? {
        return newUser
    }

    /** Whether the user (of withdraw guide group [userType]) is a new user, as cached. */
    fun getNewUser(userType: Int): Boolean = getNewUser() == true

    fun isGuideShown(): Boolean {
        return guideShown
    }

    fun getLogTag(): String {
        return logTag
    }

    /**
     * The first answer is stored, and later calls return it without a fetch.
     */
    fun isNewUser(function: (Boolean) -> Unit) {
        if (newUser != null) {
            function.invoke(newUser!!)
        } else {
            DataCenter.getInstance().isNewUser { isNewUser ->
                newUser = isNewUser
                function.invoke(isNewUser)
            }
        }
    }

    /**
     * Each isCode helper is true only for its exact value.
     */
    fun isCode1005(code: Int): Boolean {
        return code == 1005
    }

    fun isCode2(code: Int): Boolean {
        return code == 2
    }

    fun isCode1001(code: Int): Boolean {
        return code == 1001
    }

    fun isCode15(code: Int): Boolean {
        return code == 15
    }

    fun isCode7(code: Int): Boolean {
        return code == 7
    }

    fun isCode1106(code: Int): Boolean {
        return code == 1106
    }

    fun isCode2001(code: Int): Boolean {
        return code == 2001
    }

    fun isCode13(code: Int): Boolean {
        return code == 13
    }

    fun isCode1102(code: Int): Boolean {
        return code == 1102
    }

    fun isCode1002(code: Int): Boolean {
        return code == 1002
    }

    fun isCode9(code: Int): Boolean {
        return code == 9
    }

    fun isCode3(code: Int): Boolean {
        return code == 3
    }

    fun isCode14(code: Int): Boolean {
        return code == 14
    }

    fun isCode12(code: Int): Boolean {
        return code == 12
    }

    fun isCode1108(code: Int): Boolean {
        return code == 1108
    }

    fun isCode6(code: Int): Boolean {
        return code == 6
    }

    fun isCode11(code: Int): Boolean {
        return code == 11
    }

    fun isCode1004(code: Int): Boolean {
        return code == 1004
    }

    fun isCode4(code: Int): Boolean {
        return code == 4
    }

    fun isCode5(code: Int): Boolean {
        return code == 5
    }

    fun isCode1107(code: Int): Boolean {
        return code == 1107
    }

    fun isCode1003(code: Int): Boolean {
        return code == 1003
    }

    fun isCode1105(code: Int): Boolean {
        return code == 1105
    }

    fun isCode10(code: Int): Boolean {
        return code == 10
    }

    fun isCode1101(code: Int): Boolean {
        return code == 1101
    }

    fun isCode1(code: Int): Boolean {
        return code == 1
    }

    fun isCode1103(code: Int): Boolean {
        return code == 1103
    }

    fun isCode8(code: Int): Boolean {
        return code == 8
    }

    fun isCode1104(code: Int): Boolean {
        return code == 1104
    }
}
