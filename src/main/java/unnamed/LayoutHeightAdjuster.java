/*
 * Keeps the activity's content view sized to the part of the window left visible, shrinking it
 * when something covers much of the screen. The constructor takes the first child of the
 * activity's content frame and registers a global layout listener on it. Each layout pass runs
 * adjustContentHeight, which compares the visible display height with the last value seen and sets
 * the view's height to match. removeListener detaches the listener when it is no longer needed.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class LayoutHeightAdjuster {
    private final FrameLayout contentFrame;
    private View contentView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private FrameLayout.LayoutParams contentParams;
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always applies a height.
     */
    private int lastVisibleHeight;

    public LayoutHeightAdjuster(Activity activity) {
        // Must run after the content view is set: getChildAt(0) returning null would fail at the
        // listener registration. The child's params must be FrameLayout.LayoutParams for the cast
        // to succeed.
        this.contentFrame = (FrameLayout) activity.findViewById(android.R.id.content);
        this.contentView = this.contentFrame.getChildAt(0);
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final long _t = System.currentTimeMillis();
                LayoutHeightAdjuster.onLayoutChanged(LayoutHeightAdjuster.this);
                long _t_e = System.currentTimeMillis() - _t;
                if (_t_e > 1716177178419L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        this.contentParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
    }

    private void adjustContentHeight() {
        final long _t = System.currentTimeMillis();
        int visibleHeight = getVisibleHeight();
        // The guard also stops a loop. requestLayout causes another global layout, but the visible
        // height is unchanged by then, so nothing is reapplied.
        if (visibleHeight != this.lastVisibleHeight) {
            int totalHeight = this.contentFrame.getMeasuredHeight();
            int heightDiff = totalHeight - visibleHeight;
            // More than a quarter of the frame hidden: treat it as covered by the soft keyboard
            if (heightDiff > totalHeight / 4) {
                if (Build.VERSION.SDK_INT >= 19) {
                    this.contentParams.height = totalHeight - heightDiff + StatusBarUtils.getStatusBarHeight(this.contentFrame.getResources());
                } else {
                    this.contentParams.height = totalHeight - heightDiff;
                }
            } else {
                this.contentParams.height = totalHeight;
            }
            this.contentView.requestLayout();
            this.lastVisibleHeight = visibleHeight;
        }
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178420L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private int getVisibleHeight() {
        final long _t = System.currentTimeMillis();
        Rect visibleFrame = new Rect();
        // The window's visible display frame excludes areas covered by system windows such as the
        // soft keyboard, so its height shrinks when the keyboard opens.
        this.contentView.getWindowVisibleDisplayFrame(visibleFrame);
        int height = visibleFrame.bottom - visibleFrame.top;
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178420L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return height;
    }

    public static void onLayoutChanged(LayoutHeightAdjuster adjuster) {
        final long _t = System.currentTimeMillis();
        adjuster.adjustContentHeight();
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178420L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sets the listener to null, so a second call does nothing.
     */
    public void removeListener() {
        final long _t = System.currentTimeMillis();
        if (this.layoutListener != null && this.contentView != null) {
            this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            this.layoutListener = null;
        }
        long _t_e = System.currentTimeMillis() - _t;
        if (_t_e > 1716177178420L) System.out.println(_t_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
