/*
 * Adapts the SDK's draw-page callbacks to a PageListener, forwarding each event under its
 * PageListener name, with continue becoming onVideoResume. Page changes also update the holder's
 * page index. A null listener makes events drop silently, but the holder is used without a check
 * and must not be null.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPDrawListener;

import java.util.Map;

/**
 * draw 页事件转给 {@link PageListener}，并记下当前页
 */
public class DrawListener extends IDPDrawListener {
    private final PageListener listener;
    private final DrawAdLoader.DrawAdHolder holder;

    public DrawListener(PageListener listener, DrawAdLoader.DrawAdHolder holder) {
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public void onDPPageChange(int position, Map<String, Object> map) {
        // The index is stored before the listener runs, so the holder already has the new page
        // when onPageChange is called.
        holder.setPageIndex(position);
        if (listener != null) {
            listener.onPageChange(position, map);
        }
    }

    @Override
    public void onDPVideoPlay(Map<String, Object> map) {
        if (listener != null) {
            listener.onVideoPlay(map);
        }
    }

    @Override
    public void onDPVideoPause(Map<String, Object> map) {
        if (listener != null) {
            listener.onVideoPause(map);
        }
    }

    @Override
    public void onDPVideoContinue(Map<String, Object> map) {
        if (listener != null) {
            listener.onVideoResume(map);
        }
    }

    @Override
    public void onDPClose() {
        if (listener != null) {
            listener.onClose();
        }
    }
}
