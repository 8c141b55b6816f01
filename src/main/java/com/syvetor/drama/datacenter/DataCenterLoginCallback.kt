package com.syvetor.drama.datacenter

/** The first fetch of the index data when the center is created; nobody waits for its answer. */
internal object DataCenterLoginCallback : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
    }
}
