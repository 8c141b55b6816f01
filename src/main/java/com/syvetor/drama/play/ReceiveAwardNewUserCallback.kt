package com.syvetor.drama.play

internal object ReceiveAwardNewUserCallback : (String) -> Unit {
    override fun invoke(error: String) {
        // The error is ignored
    }
}
