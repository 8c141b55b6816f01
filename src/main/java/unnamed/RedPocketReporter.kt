/*
 * Reports a user's level to a statistics service only when it rises above the last level reported,
 * keeping that level in MMKV with an in-memory cache in front of it. reportLevel compares against
 * loadLevel and uploads through StatisticNetModel. Only the success callback persists the new
 * level through saveLevel. Failed or throwing uploads leave the stored level unchanged, so a later
 * call with the same level tries again.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object RedPocketReporter {
    @JvmField
    val LOG_PREFIX = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val LEVEL_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    const val LEVEL_UNSET = -1

    /**
     * Level values are negative, and reportLevel sends only values above the stored one: a stored
     * -2 blocks a later -3 or -4 but lets -1 through.
     */
    const val LEVEL_LOW = -2
    const val LEVEL_MID = -3
    const val LEVEL_HIGH = -4

    // -5 means the level has not been read from MMKV yet
    private var cachedLevel = -5

    private fun onReportSuccess(level: Int, obj: JSONObject) {
        val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + level
        saveLevel(level)
    }

    private fun saveLevel(level: Int) {
        cachedLevel = level
        MMKV.defaultMMKV()?.putInt(LEVEL_KEY, level)
        val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + level
    }

    private fun loadLevel() : Int {
        // A missing MMKV instance or key gives -5 again, so the read is retried on the next call
        // instead of being cached.
        if (cachedLevel == -5) {
            cachedLevel = MMKV.defaultMMKV()?.getInt(LEVEL_KEY, -5) ?: -5
        }
        return cachedLevel
    }

    private fun onReportError(level: Int, error: VolleyError) {
        val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + level
    }

    fun reportLevel(level: Int) {
        val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + level +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadLevel()
        // Only levels above the one already reported are sent
        if (level <= loadLevel()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        try {
            StatisticNetModel.Companion
                .getInstance()
                .uploadLevel(level,
                    { obj -> onReportSuccess(level, obj) },
                    { error -> onReportError(level, error) })
        } catch (e: Exception) {
            e.stackTrace
            val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e
        }
    }
}
