/*
 * Receives the playback events of a video content page, from ready through close.
 */
package unnamed;

/**
 * 视频内容页的播放回调
 */
public interface CachePolicy {
    void onReady();

    void onCompletion();

    void onError(int code, String msg);

    void onPause();

    void onPlay();

    void onPageClose();
}
