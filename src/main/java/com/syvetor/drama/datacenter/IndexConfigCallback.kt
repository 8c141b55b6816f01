/*
 * Handles the index config response by reporting a valid cache at once, starting a single data
 * load, or deferring the caller while another load runs. center.requesting is the flag that lets
 * at most one loadData start here, and callers waiting on it are kept in center.listeners, which
 * IndexConfigSuccessHandler invokes and clears when the load completes.
 */
package com.syvetor.drama.datacenter

import unnamed.ConfigCallback
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.UserInfo4

internal class IndexConfigCallback(
    private val cacheTime: Long,
    private val center: DataCenter,
    private val callback: Function1<Boolean, Unit>
) : ConfigCallback {

    /**
     * Errors leave the callback uncalled and the requesting flag unchanged.
     */
    @Override
    override fun onError(message: String?) {
    }

    private fun notifyCacheValid(_callback: Function1<Boolean, Unit>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        _callback.invoke(true)
    }

    private fun notifyReady(_callback: Function1<Boolean, Unit>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        _callback.invoke(true)
    }

    // while a request is running, wait for its result; otherwise answer at once
    private fun enqueueCallback(center: DataCenter, _callback: Function1<Boolean, Unit>) {
        // Runs later on the main thread, so the flag and cache are read again; if the flag is
        // still set or the cache check fails, the callback waits in listeners for
        // IndexConfigSuccessHandler, otherwise it gets true right away.
        if (center.requesting.get() || !DataCenter.isCacheValid(center, Long.MAX_VALUE)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            center.listeners.add(_callback)
        } else {
            MainThreadRunner.post({
                notifyReady(_callback)
            })
        }
    }

    @Override
    override fun onSuccess(userInfo4: UserInfo4?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val _log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cacheTime

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // A cache still valid for cacheTime answers true without loading anything.
        if (DataCenter.isCacheValid(center, cacheTime)) {
            MainThreadRunner.post { notifyCacheValid(callback) }
        } else {
            // Only the caller that flips the flag from false to true starts a load; the callback
            // is registered before loadData so the success handler finds it.
            if (center.requesting.compareAndSet(false, true)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                center.listeners.add(callback)
                DataCenter.loadData(
                    center,
                    true,
                    IndexConfigSuccessHandler(
                        center
                    )
                )
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // Another caller holds the flag, so this callback is queued through
                // enqueueCallback instead of starting a second load.
                MainThreadRunner.schedule({ enqueueCallback(center, callback) }, true)
            }
        }
    }
}
