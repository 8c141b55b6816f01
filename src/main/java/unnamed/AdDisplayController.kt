package unnamed

import android.app.Activity
import org.json.JSONObject

/**
 * A floating window shown over the app's pages (a reward or web window): where it shows, how it talks to
 * its page and script. Every member does nothing unless the window overrides it.
 */
interface AdDisplayController {

    fun show(activity: Activity) {}

    fun showWithParams(activity: Activity, params: JSONObject?) {}

    fun hide() {}

    fun isShowing(): Boolean = false

    fun isShowingIn(activity: Activity): Boolean = false

    /** A page the window was shown on before shows it again when it comes back. */
    fun isTargetActivity(activity: Activity): Boolean = hasVisited(activity)

    fun hasVisited(activity: Activity): Boolean = false

    fun checkReady(): Boolean = false

    fun attachActivity(activity: Activity) {}

    fun detachActivity(activity: Activity) {}

    fun recordActivityName(activity: Activity) {}

    fun onPageStart(activity: Activity) {}

    fun onPageChange(activity: Activity, currentName: String) {}

    fun refresh() {}

    fun reload() {}

    fun openRouter(router: String) {}

    fun onResponse(response: String) {}

    fun handleResponse(activity: Activity, response: String) {}

    fun onAdEvent(type: Int, reason: Int, slotId: String) {}

    fun sendMessage(browserId: Int, postId: Int, sessionKey: String) {}

    fun postPlayEvent(action: String) {}

    fun evaluateScript(activity: Activity, data: JSONObject?) {}

    fun invokeJs(value: String) {}
}
