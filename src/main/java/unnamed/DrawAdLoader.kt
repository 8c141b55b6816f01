/*
 * Builds a DPSdk draw widget with fixed display settings and wraps the widget and its fragment in
 * a DrawAdHolder. The holder is passed into the draw listener, so the PageListener callbacks can
 * reach the widget to move between pages.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

/**
 * Draw 组件加载器
 */
class DrawAdLoader {
    fun loadDrawAd(
        enableRefresh: Boolean = true,
        progressStyle: Int = 2,
        listener: PageListener
    ): DrawAdHolder {
        val holder = DrawAdHolder()
        // Content and channel types are fixed at 1, and the guide, follow button, channel name and
        // close button are all hidden.
        val params = DPWidgetDrawParams.obtain()
            .enableRefresh(enableRefresh)
            .progressBarStyle(progressStyle)
            .drawContentType(1)
            .drawChannelType(1)
            .showGuide(false)
            .hideFollow(true)
            .hideChannelName(true)
            .hideClose(true, null)
            .listener(DrawListener(listener, holder))
            .adListener(DrawAdListener())

        val widget = DPSdk.factory().createDraw(params)
        holder.widget = widget
        // The fragment stays null when createDraw returns no widget.
        holder.fragment = widget?.fragment
        return holder
    }

    class DrawAdHolder : PageListener.PageCallback {
        var fragment: Fragment? = null
        var widget: IDPWidget? = null
        /**
         * Starts at -1, and the holder itself never changes it. nextPage and previousPage step one
         * page from this value.
         */
        var pageIndex = -1

        override fun pause() {}
        override fun resume() {}

        override fun nextPage() {
            // Any exception from setCurrentPage is caught and dropped, so a failed page change
            // leaves the state as it was.
            try {
                widget?.setCurrentPage(pageIndex + 1)
            } catch (_: Exception) {
            }
        }

        override fun previousPage() {
            try {
                widget?.setCurrentPage(pageIndex - 1)
            } catch (_: Exception) {
            }
        }
    }
}
