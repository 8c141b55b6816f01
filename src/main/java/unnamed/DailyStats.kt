package unnamed

/**
 * Counters AppStatsStore keeps per day: today's count, the running total and the time of the last count;
 * stored as JSON (fastjson bean, hence the no-argument constructor and mutable properties).
 */
class DailyStats {
    var dailyCount: Int = 0
    var totalCount: Int = 0
    var lastTime: Long = 0L
}
