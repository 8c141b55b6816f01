/*
 * Measures the time between successive calls of log, keeping the time of the last call and a
 * running count in shared state.
 */
package unnamed

/**
 * 时间日志记录器
 */
object TimingLogger {
    /**
     * Zero means log has not been called yet.
     */
    private var lastLogTime: Long = 0

    @JvmField
    val logPrefix: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Starts at 1 and is incremented before use, so the second call reads 2.
     */
    private var callCount = 1

    fun log(message: String) {
        val currentTime = System.currentTimeMillis()
        if (lastLogTime == 0L) {
            lastLogTime = currentTime
            val log = message + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        } else {
            // The elapsed time is the current time minus the previous call's time; for example,
            // calls at 1000 and 1250 ms give 250.
            callCount++
            val startTime = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + callCount + "," + message
            val log = startTime + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + (currentTime - lastLogTime)
        }
        // Updated on every call, so each gap is measured from the previous call, not from the
        // first one.
        lastLogTime = currentTime
    }
}
