/*
 * The host supplies and binds item views for the draw video page and is told when the page closes.
 * It also hears of page changes and of play, pause and resume. Every event except onClose carries
 * a map of extra data.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * 沉浸式视频流（draw）页的回调
 */
public interface PageListener {
    View createView(ViewGroup group);

    /**
     * Called for the item at position, with the page's list, an item type and a callback for this
     * item.
     */
    void bindItemView(View view, List<String> list, int position, int type, ItemCallback callback, Map<String, Object> map);

    void onClose();

    void onPageChange(int position, Map<String, Object> map);

    void onVideoPlay(Map<String, Object> map);

    void onVideoPause(Map<String, Object> map);

    void onVideoResume(Map<String, Object> map);

    /** 页面翻页与暂停/继续的控制 */
    interface PageCallback {
        void nextPage();

        void previousPage();

        void pause();

        void resume();
    }

    /** 自定义条目视图的回调 */
    interface ItemCallback {
    }
}
