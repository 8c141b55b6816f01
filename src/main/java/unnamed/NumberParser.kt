/*
 * Reads one separator-split segment of a string as a Double, falling back to 1.0 for null, empty
 * or negative-index input and for any parse failure.
 */
package unnamed

/**
 * 利用分隔符提取数字
 */
object NumberParser {
    fun parseSegment(str: String?, segmentSplitter: Int): Double {
        if (str == null) return 1.0
        if (str.isEmpty()) return 1.0
        if (segmentSplitter < 0) return 1.0
        try {
            val split = str.split(*arrayOf<String>())
            // 只有一段时直接解析整个字符串
            return if (split.size == 1 && segmentSplitter == 0) str.toDouble()
            else split[segmentSplitter].toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 解析失败默认返回1
        return 1.0
    }
}
