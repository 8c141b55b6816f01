/*
 * Hosts inserted StringHolder list items, keeping one AdViewController per item in a map so a
 * recycled view reuses the controller for an item it has shown before. showAd finds or creates the
 * controller, hides every other visible child and asks the controller to load again. release frees
 * all controllers and must be the last call, since the map is then null.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdViewController;
import unnamed.ContentListener;
import unnamed.StringHolder;

public final class ContentBaiduInfoItemXmView extends RelativeLayout{
    private DismissListener dismissListener;
    /**
     * Keyed by item, so equal items share one controller.
     */
    private Map<ContentListener, AdViewController> itemViews = new HashMap<>();

    public ContentBaiduInfoItemXmView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showAd(StringHolder itemInfo) {
        if (itemInfo == null) {
            return;
        }

        AdViewController adViewController = itemViews.get(itemInfo);
        if (adViewController == null) {
            adViewController = new AdViewController(this, itemInfo);
            // The listener is copied only when a controller is created; a later setDismissListener
            // does not reach existing controllers.
            adViewController.setListener(dismissListener);
            itemViews.put(itemInfo, adViewController);
        }

        View xmView = adViewController.getAdView();
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            // Children other than the controller's view are made invisible, keeping their layout
            // space.
            if (xmView != childView && childView != null && childView.getVisibility() != View.INVISIBLE) {
                childView.setVisibility(View.INVISIBLE);
            }
        }

        adViewController.retryLoad();
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    public void release() {
        if (itemViews != null) {
            for (ContentListener info : itemViews.keySet()) {
                AdViewController xmViewController = itemViews.get(info);
                if (xmViewController != null) {
                    xmViewController.release();
                }
            }
            itemViews.clear();
            // After this, showAd and release have no map to use.
            itemViews = null;
        }
        dismissListener = null;
    }

    public interface DismissListener {
        void onDismiss(ContentListener itemInfo);
    }
}
