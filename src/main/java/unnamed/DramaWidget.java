/*
 * Exposes the player page as a Fragment with controls for refreshing, seeking, back handling,
 * scrolling, destroying and the current index.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 短剧详情（播放）页组件
 */
public interface DramaWidget {
    Fragment getFragment();

    void refresh();

    void backRefresh();

    void seekTo(int index, long milliSecond);

    boolean canBackPress();

    void scrollToTop();

    void destroy();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);
}
