/*
 * Mutable result holder for balance, ticket and experience changes. Its fields are @JvmField so
 * Java code reads and writes them directly. It has no logic: callers fill it in and read it back.
 * The nested BalanceInfo keeps one amount behind a getter and a setter.
 */
package unnamed

/**
 * 观影券 / 余额变化结果：解锁、领奖、看广告得券后的数值，以及播放页弹窗据此决定的展示方式。
 */
class MovieTicketBalanceBean {
    /** 结果类型（服务端下发）。 */
    @JvmField var type: String? = null
    @JvmField var tag: String? = null
    @JvmField var ticketKey: String? = null
    @JvmField var ticketType: String? = null

    /** 当前余额与本次增加的余额（金额串）。 */
    @JvmField var balance: String = ""
    /**
     * The amount strings default to empty, not null, so callers can use them without null checks.
     */
    @JvmField var balanceAdd: String = ""
    @JvmField var balanceAmount: String? = null
    @JvmField var balanceUnit: String? = null
    @JvmField var cashAmount: Double = 0.0
    @JvmField var remainAmount: Double = 0.0

    /** 观影券：本次增加、总数，及埋点用的数量/额度/时长（-1 表示没有）。 */
    @JvmField var ticketAdd: Int = 0
    @JvmField var ticketTotal: Int = 0
    /**
     * These three start at -1 rather than 0, so an unset value stays distinct from a real zero.
     */
    @JvmField var ticketCount: Int = -1
    @JvmField var ticketAmount: Int = -1
    @JvmField var ticketTime: Int = -1
    /** 本次使用的观影券编号（服务端下发，可能为空）。 */
    @JvmField var ticketNumbers: List<Int>? = null

    /** 经验：本次增加与总数。 */
    @JvmField var expAdd: Int = 0
    @JvmField var expTotal: Int = 0
    @JvmField var expValue: Int = 0
    @JvmField var expValue2: Int = 0
    @JvmField var expText: String? = null
    @JvmField var balanceText: String? = null

    @JvmField var episodeNo: Int = 0
    @JvmField var bonusType: Int = 0
    @JvmField var dramaSourceType: Int = 0
    @JvmField var rewardDesc: String? = null
    @JvmField var threshold: Int = 0
    @JvmField var showType: String? = null
    /**
     * Starts as a fresh BalanceInfo with amount 0.0, so reading it needs no null check.
     */
    @JvmField var balanceInfo: BalanceInfo = BalanceInfo()

    /** 对应的剧与集。 */
    @JvmField var drama: DramaItem? = null
    @JvmField var episode: DramaItem.Episode? = null

    /** 展示控制。 */
    @JvmField var locked: Boolean = false
    /**
     * Each of these flags starts false until a caller sets it.
     */
    @JvmField var showGuide: Boolean = false
    @JvmField var needGuide: Boolean = false
    @JvmField var needWithdrawGuide: Boolean = false
    @JvmField var guideTypeTwo: Boolean = false
    @JvmField var needPostEvent: Boolean = false
    @JvmField var redPocketFromCenter: Boolean = false
    @JvmField var isOverSuccess: Boolean = false
    @JvmField var isReceiveAward: Boolean = false
    @JvmField var countDownEnabled: Boolean = false
    @JvmField var successTitle: Boolean = false
    @JvmField var overTitle: Boolean = false
    @JvmField var hasBalance: Boolean = false
    @JvmField var isOver: Boolean = false
    @JvmField var isOverTicket: Boolean = false
    @JvmField var isSuccess: Boolean = false
    @JvmField var showBalanceView: Boolean = false
    @JvmField var showTimer: Boolean = false

    /** 余额信息。 */
    class BalanceInfo {
        /**
         * Holds 0.0 until setAmount is called.
         */
        private var amountValue: Double = 0.0

        fun getAmount(): Double = amountValue

        fun setAmount(amount: Double) {
            amountValue = amount
        }
    }
}
