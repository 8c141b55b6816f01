package unnamed

import android.view.View
import android.view.ViewGroup

/** Takes a (web) view out of the page it stands on, so it can be shown on another. */
object WebViewRemover {
    @JvmStatic
    fun remove(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
