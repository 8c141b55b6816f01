/*
 * Function object that passes a source type to the notification manager's sound result handler.
 */
package unnamed

import com.syvetor.drama.notification.DramaNotificationManagement

/** 需要提醒继续观看：以声音方式发出通知。 */
class ListDataListener(private val management: DramaNotificationManagement) : (Int) -> Unit {
    override fun invoke(sourceType: Int) {
        management.onSoundResult(sourceType)
    }
}
