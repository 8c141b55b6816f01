/*
 * Ignores the Boolean result and posts center.activeTab and center.getCount() to the callback,
 * both read when the posted block runs on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadRunner
import unnamed.TwoArgCallback

internal class UserMovieTicketHandler(
    private val callback: TwoArgCallback<Int, Int, Unit>,
    private val center: DataCenter) : Function1<Boolean, Unit>
{
    override fun invoke(p1: Boolean)
    {
        MainThreadRunner.post {
            callback.invoke(center.activeTab, center.getCount())
        }
    }
}
