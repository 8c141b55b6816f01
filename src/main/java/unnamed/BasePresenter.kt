package unnamed

/** A screen's presenter: its screen tells it when it pauses, resumes and goes away. */
interface BasePresenter {
    fun pause()

    fun resume()

    fun destroy()
}
