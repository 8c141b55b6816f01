package com.syvetor.drama.play

import kotlin.Unit

object AddMovieTicketByOverCallback : (String) -> Unit {
    override fun invoke(p1: String) {
        // The message is ignored.
    }
}
