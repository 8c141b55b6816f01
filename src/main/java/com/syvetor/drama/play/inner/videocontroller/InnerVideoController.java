/*
 * A DKPlayer controller with no layout of its own. Its only component is a VodControlView, added
 * when init is called.
 */
package com.syvetor.drama.play.inner.videocontroller;

import android.content.Context;

import com.syvetor.drama.play.inner.videocontroller.component.VodControlView;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * 短剧内播放器的控制器：只挂一个进度条控件（VodControlView）。
 */
public class InnerVideoController extends BaseVideoController {

    public InnerVideoController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        // Returning 0 means no layout is inflated, so the added component supplies the visuals.
        return 0;
    }

    /** 装上控制组件。 */
    public void init() {
        // Each call adds another VodControlView built on the controller's context.
        addControlComponent(new VodControlView(getContext()));
    }
}
