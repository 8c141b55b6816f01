/*
 * Returns [x, y, width, height] for a view within its window, or null when either dimension is
 * zero.
 */
package unnamed

import android.view.View

object ViewLocator {

    fun getWindowRect(view: View): IntArray? {
        val loc = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(loc)
            return intArrayOf(loc[0], loc[1], view.width, view.height)
        }
        return null
    }
}
