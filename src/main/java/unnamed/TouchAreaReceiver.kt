/*
 * Keeps the touch areas a page last sent, with null stored as an empty list, and passes them to
 * onTouchAreasChanged; both hooks here do nothing, so subclasses supply the behaviour.
 */
package unnamed

import com.syvetor.drama.web.DisableTouchAreaBean

/**
 * 全屏网页层的宿主：页面告诉它哪些区域可以点击、返回键是否交给页面。
 */
open class TouchAreaReceiver : JsInjectContainer() {
    private var touchAreas: List<DisableTouchAreaBean> = emptyList()

    fun setTouchAreas(areas: List<DisableTouchAreaBean>?) {
        touchAreas = areas ?: emptyList()
        onTouchAreasChanged(touchAreas)
    }

    open fun onTouchAreasChanged(areas: List<DisableTouchAreaBean>) {
    }

    open fun enableOnBackPressed(linkUrl: Boolean) {
    }
}
