// Stand-in for the app's extended DKPlayer video view (xyz.doikki.videoplayer.player.MyVideoView, not in the
// served dkplayer-java): DKPlayer's BaseVideoView plus the original (un-cached) url of what plays, and
// listeners for state changes and for the first rendered frame.
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {

    /** Play state and player (window) state changes. */
    public interface OnStateChangeListener extends BaseVideoView.OnStateChangeListener {
    }

    /** The first video frame was rendered. */
    public interface OnInfoListener {
        void onInfoRenderingStart();
    }

    /** MEDIA_INFO_VIDEO_RENDERING_START */
    private static final int INFO_RENDERING_START = 3;

    private String originUrl;
    private OnInfoListener onInfoListener;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The url the video came from (setUrl may get a cached copy). */
    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (what == INFO_RENDERING_START && onInfoListener != null) {
            onInfoListener.onInfoRenderingStart();
        }
    }
}
