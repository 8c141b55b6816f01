package unnamed

/** Work the main business service keeps back until the host runs it. */
fun interface PendingCallback {
    fun run()
}
