/*
 * A DKPlayer controller with no layout of its own (getLayoutId returns 0) that suppresses the
 * network warning by returning false from showNetWarning.
 */
package com.syvetor.drama.video;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/** 答题视频的播放控制器：控制组件由条目提供（见 VideoViewHolder.videoControlView）。 */
public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }
}
