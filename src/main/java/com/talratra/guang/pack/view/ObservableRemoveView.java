/*
 * Reports detachment from the window: an empty view that calls its optional listener each time it
 * is detached, after the base detach work has run.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.view.View;

/**
 * 感应View：不占空间，被从父容器移除（脱离窗口）时回调 {@link OnRemoveListener#onRemove()}
 */
public class ObservableRemoveView extends View {

    private OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(OnRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With no listener set, detaching does nothing extra.
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }

    public interface OnRemoveListener {
        void onRemove();
    }
}
