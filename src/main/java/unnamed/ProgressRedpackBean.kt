/*
 * Plain mutable holder; @JvmField lets Java read the fields directly without getters. info stays
 * null until it is set.
 */
package unnamed

/** 播放进度红包：看满若干集后可领取，status 为 0 表示进行中。 */
class ProgressRedpackBean {
    @JvmField var id: Int = 0
    @JvmField var redpackId: Int = 0
    @JvmField var status: Int = 0
    @JvmField var amount: Double = 0.0
    @JvmField var info: RedpackInfo? = null

    /** 进度：总次数、已完成次数、每次的金额。 */
    class RedpackInfo {
        @JvmField var index: Int = 0
        @JvmField var totalCount: Int = 0
        @JvmField var currentCount: Int = 0
        /**
         * Starts as an empty list, so a new object never holds null here.
         */
        @JvmField var amounts: List<Double> = emptyList()
    }
}
