/*
 * A function object bound to one notification management instance; each call passes the source
 * type to its onNotifyResult.
 */
package unnamed

import com.syvetor.drama.notification.DramaNotificationManagement

/** 当前剧变了：通知还在时刷新它。 */
class DramaDataListener(private val management: DramaNotificationManagement) : (Int) -> Unit {
    override fun invoke(sourceType: Int) {
        management.onNotifyResult(sourceType)
    }
}
