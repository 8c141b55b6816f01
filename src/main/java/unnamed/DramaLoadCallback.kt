/*
 * Binds a notification view to its result callback, so a drama list received later is passed
 * together with that callback to onDramaListResult.
 */
package unnamed

import com.syvetor.drama.notification.DramaNotificationRemoteViews

/** 通知栏取剧列表的回调：把列表交回通知视图。 */
class DramaLoadCallback(
    private val remoteViews: DramaNotificationRemoteViews,
    private val callback: ResultCallback<Boolean>
) : (List<DramaItem>) -> Unit {
    override fun invoke(dramaList: List<DramaItem>) {
        remoteViews.onDramaListResult(callback, dramaList)
    }
}
