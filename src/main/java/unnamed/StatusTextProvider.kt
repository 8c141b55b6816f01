/*
 * Chooses display strings for a title, subtitle, hint and footer from checks taken in a fixed
 * order: whether the cached drama index carries user member info, whether UserGroupTestManager
 * reports a bucket channel, and, for the title only, whether DataCenter's user group is 7. Every
 * label is decoded once when the object is initialized and held in a val. The title also reads an
 * AppStatsStore counter keyed by the guest label.
 */
package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

/**
 * Picks display texts from the cached VIP state, the user's test group
 * and the user group reported by [DataCenter].
 */
object StatusTextProvider {

    @JvmField
    val PREF_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val PREF_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // --- Labels & Hints ---

    @JvmField
    val LABEL_STATE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val LABEL_DEFAULT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val LABEL_GUEST: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val LABEL_MEMBER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val LABEL_TRIAL: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val LABEL_LOGGED_OUT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val LABEL_TEST_GROUP: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val LABEL_EXPIRED: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val LABEL_VIP: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val LABEL_VIP_ACTIVE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val LABEL_VIP_TEST: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val HINT_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // --- Options ---

    private val DEFAULT_OPTIONS: ArrayList<String> = arrayListOf(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    /**
     * Returns the same list instance on every call, holding the three decoded options.
     */
    fun getOptions(): ArrayList<String> = DEFAULT_OPTIONS

    // --- Texts chosen by VIP state and test group ---

    fun getTitleText(): String {
        val index = DataCenter.getInstance().getCachedDramaIndex()
        return when {
            // Member info wins over every other check, so a member in the test group still gets
            // LABEL_LOGGED_OUT.
            index?.memberInfo?.userMemberInfo != null -> LABEL_LOGGED_OUT
            UserGroupTestManager.getInstance().isBucketChannel() -> LABEL_TEST_GROUP
            // In group 7, a counter of 3 (any value of 1 or more) gives LABEL_TRIAL and 0 gives
            // LABEL_GUEST; any other group falls through to LABEL_TRIAL.
            DataCenter.getInstance().getUserGroup() == 7 -> if (AppStatsStore.getCounter(LABEL_GUEST) >= 1L) {
                LABEL_TRIAL
            } else {
                LABEL_GUEST
            }
            else -> LABEL_TRIAL
        }
    }

    fun getSubtitleText(): String {
        val index = DataCenter.getInstance().getCachedDramaIndex()
        // The title's precedence applies here: member info first, then the bucket channel,
        // otherwise the plain VIP label.
        return when {
            index?.memberInfo?.userMemberInfo != null -> LABEL_VIP_ACTIVE
            UserGroupTestManager.getInstance().isBucketChannel() -> LABEL_VIP_TEST
            else -> LABEL_VIP
        }
    }

    /**
     * Unlike the other texts, the hint ignores member info and depends only on the bucket channel.
     */
    fun getHintText(): String = when {
        UserGroupTestManager.getInstance().isBucketChannel() -> LABEL_MEMBER
        else -> LABEL_GUEST
    }

    // --- Footer labels ---

    private val FOOTER_DEFAULT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val FOOTER_VIP: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val FOOTER_TEST_GROUP: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun getFooterText(): String {
        val index = DataCenter.getInstance().getCachedDramaIndex()
        // The footer uses the same precedence as the subtitle.
        return when {
            index?.memberInfo?.userMemberInfo != null -> FOOTER_VIP
            UserGroupTestManager.getInstance().isBucketChannel() -> FOOTER_TEST_GROUP
            else -> FOOTER_DEFAULT
        }
    }

}
