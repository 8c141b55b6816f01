/*
 * For an Activity, returns the application's request manager, so requests follow the app lifecycle
 * instead of that Activity's; any other context is used directly.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Glide 请求辅助类
 */
object GlideHelper {
    fun getRequestManager(context: Context): RequestManager {
        return run {
            (context as? Activity)
                ?.let { Glide.with(it.application) }
                ?: Glide.with(context)
        }
    }
}
