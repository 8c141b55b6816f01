/*
 * Listens for activity lifecycle events and, on each resume, asks the ad controller to show an ad
 * when the activity qualifies; the other callbacks do nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syvetor.basis.base.activity.BaseTitleBarActivity

class ActivityResumeCallbacks( private val adController: AdDisplayController) : Application.ActivityLifecycleCallbacks {



    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    /**
     * Checks run in order: an activity the controller recognises is shown and the method returns,
     * so it is not shown twice; otherwise only title-bar activities whose class name contains the
     * decoded text, ignoring case, are shown.
     */
    override fun onActivityResumed(activity: Activity) {
        // 处理特殊的 Activity 类型
        if (adController.isTargetActivity(activity)) {
            adController.show(activity)
            return
        }
        // 标题栏类 Activity 按类名匹配（忽略大小写）后展示
        val javaClass = activity.javaClass
        if(activity is BaseTitleBarActivity && javaClass.name.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)){
            adController.show(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
