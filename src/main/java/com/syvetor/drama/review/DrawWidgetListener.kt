/*
 * Implements PageListener. The only behaviour it supplies is a plain FrameLayout built from the
 * parent's context in createView, and that layout is not added to the group. Every other callback
 * has an empty body, so play, pause, page, bind and close events are ignored.
 */
package com.syvetor.drama.review

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.PageListener

class DrawWidgetListener : PageListener {
    override fun createView(group: ViewGroup): View {
        return FrameLayout(group.context)
    }

    override fun onVideoPlay(map: Map<String, Any>?) {

    }

    override fun onClose() {

    }

    override fun bindItemView(
        view: View,
        list: List<String>,
        position: Int,
        type: Int,
        callback: PageListener.ItemCallback,
        map: Map<String, Any>
    ) {

    }

    override fun onVideoPause(map: Map<String, Any>) {

    }

    override fun onPageChange(position: Int, map: Map<String, Any>?) {

    }

    override fun onVideoResume(map: Map<String, Any>) {

    }


}
