package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The rendered form of a native ad: the views a style lays out and the ad's data bound into them.
 * Implemented by the render styles (AbstractNativeAdRender) and by the wrappers around them (AdViewWrapper).
 */
public interface AdLoadResult {

    Context getContext();

    int getAdType();

    View getAdView();

    <T extends ViewGroup> T getAdContainer();

    ViewGroup getBannerContainer();

    View getClickView();

    TextView getTitleView();

    TextView getDescView();

    TextView getAdTextView();

    ImageView getIconView();

    ImageView getImageView();

    ImageView getVideoView();

    void setCloseVisible(boolean show);

    void setButtonVisible(boolean show);

    void bindClickClose(boolean bindClick);

    void setNativeDate(NativeAdController<?> data);

    /** The outermost container of the style; by default its ad container. */
    default <T extends ViewGroup> T getRootContainer() {
        return getAdContainer();
    }

    /** The big image of the style; by default its image view. */
    default ImageView getAdImage() {
        return getImageView();
    }

    default void setShowCloseButton(boolean showCloseButton) {
    }

    default void setLoopEnabled(boolean loopEnabled) {
    }

    default void setClickEnabled(boolean enabled) {
    }
}
