/*
 * Builds a VideoRecyclerView from a default VideoInitBean inside the layout's container and
 * forwards the fragment's resume and pause to it. The list is created only when the container is
 * found. When it is missing, the lifecycle forwarding is skipped.
 */
package com.syvetor.drama.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.video.VideoInitBean
import com.syvetor.drama.video.VideoRecyclerView

@Route(path = "/Drama/MyVideoFragment")
class MyVideoFragment : LayoutBaseFragment() {
    private var mVideoListView: VideoRecyclerView? = null
    private var container: FrameLayout? = null
    override fun layoutResID(): Int = R.layout.gz_my_video_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = view.findViewById(R.id.container)
        if (container != null) {
            val videoInitMap = VideoInitBean()
            mVideoListView = VideoRecyclerView(container!!.context, videoInitMap)
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Index 0 makes the list the first child, so any views already declared in the
            // container draw above it, and it fills the container in both directions.
            container!!.addView(mVideoListView, 0, params)
        }
    }

    /**
     * Called after onViewCreated, so the list exists here whenever the container was found.
     */
    override fun onResume() {
        super.onResume()
        if (mVideoListView != null) {
            mVideoListView!!.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mVideoListView != null) {
            mVideoListView!!.onPause()
        }
    }


}
