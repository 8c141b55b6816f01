/*
 * Adds to AdLoadResult an indicator callback plus optional text hooks whose defaults return null
 * or do nothing.
 */
package unnamed;

import android.widget.TextView;

/**
 * 带倒计时指示的横幅/插屏样式
 */
public interface BannerCallback extends AdLoadResult {
    void onIndicatorSelected(int position);

    default TextView getTextView() {
        return null;
    }

    default void setTextLevel(int level) {
    }
}
