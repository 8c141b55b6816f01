// Stand-in for the Pangle drama content SDK (com.bytedance.sdk.djx, not served): a page the SDK builds.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    void refresh();

    void backRefresh();

    void seekTo(long millis);

    boolean canBackPress();

    void scrollToTop();

    void destroy();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);
}
