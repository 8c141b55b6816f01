// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): a header shown above the content while pulling and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshHeader {
    @NonNull
    View getView();

    /** The header follows the pull: [percent] of the distance that starts a refresh. */
    void onMoving(float percent);

    void onRefreshStarted();

    void onFinish();
}
