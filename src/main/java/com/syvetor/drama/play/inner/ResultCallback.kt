package com.syvetor.drama.play.inner

/** The own player's answer from the drama data: [onSuccess] gets the result. */
interface ResultCallback<T> {
    fun onSuccess(result: T)
}
