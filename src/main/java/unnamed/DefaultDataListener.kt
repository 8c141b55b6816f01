/*
 * A single shared function object that forwards each source type to the notification management's
 * channel test result handler.
 */
package unnamed

import com.syvetor.drama.notification.DramaNotificationManagement

/** 点了通知之后：按剧源类型决定是否撤掉通知。 */
object DefaultDataListener : (Int) -> Unit {
    override fun invoke(sourceType: Int) {
        DramaNotificationManagement.onChannelTestResult(sourceType)
    }
}
