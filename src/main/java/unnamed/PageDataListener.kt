/*
 * Invoked with a source type, it forwards the value unchanged to the notification manager's
 * onVibrateResult.
 */
package unnamed

import com.syvetor.drama.notification.DramaNotificationManagement

/** 换集播放：以振动方式刷新通知。 */
class PageDataListener(private val management: DramaNotificationManagement) : (Int) -> Unit {
    override fun invoke(sourceType: Int) {
        management.onVibrateResult(sourceType)
    }
}
