package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A layer over a web page that holds the page's feed ads, each placed where the page asks.
 */
public class FeedAdContainerView extends FrameLayout {

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an ad's container to the layer, {@code width} wide (0 or less: the layer's width), hidden until placed. */
    public void addAdContainer(int width, ViewGroup adContainer) {
        ViewParent parent = adContainer.getParent();
        if (parent == this) {
            return;
        }
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adContainer);
        }
        LayoutParams lp = new LayoutParams(width <= 0 ? LayoutParams.MATCH_PARENT : width, LayoutParams.WRAP_CONTENT);
        adContainer.setVisibility(View.INVISIBLE);
        addView(adContainer, lp);
    }

    /** Moves an ad's container to (x, y) in window coordinates, shows or hides it, lets it take touches or not. */
    public void updateAdPosition(ViewGroup adContainer, int x, int y, boolean visible, boolean interaction) {
        if (adContainer.getParent() != this) {
            return;
        }
        int[] own = new int[2];
        getLocationInWindow(own);
        adContainer.setTranslationX(x - own[0]);
        adContainer.setTranslationY(y - own[1]);
        adContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        adContainer.setClickable(interaction);
        adContainer.setEnabled(interaction);
    }

    /** Puts an ad's container back after it was filled again, shown or hidden as the page last asked. */
    public void restoreAdContainer(ViewGroup adContainer, boolean visible) {
        if (adContainer == null) {
            return;
        }
        if (adContainer.getParent() != this) {
            addAdContainer(adContainer.getLayoutParams() == null ? 0 : adContainer.getLayoutParams().width, adContainer);
        }
        adContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
