/*
 * A plain FrameLayout built only from an Activity, adding no behaviour of its own.
 */
package com.talratra.guang.adcore.ad.loader.manager;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * 代理根布局：页面原有的内容移到它下面，广告视图可以盖在页面之上
 */
public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Activity activity) {
        super(activity);
    }
}
