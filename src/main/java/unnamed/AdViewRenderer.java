package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A native ad shown in the view its page builds ({@link ViewFactory}): the page lays the ad out itself, so the
 * view is the ad, its click view and its container; the style parts (title, icon, image ...) are the page's.
 */
public class AdViewRenderer implements AdLoadResult {

    private final Context context;
    private final ViewGroup parent;
    private final ViewFactory factory;
    private int adType;
    private View adView;

    public AdViewRenderer(Context context, ViewGroup parent, ViewFactory factory) {
        this.context = context;
        this.parent = parent;
        this.factory = factory;
    }

    /** Builds the page's view for the ad type. */
    public AdLoadResult render(int adType) {
        this.adType = adType;
        this.adView = factory.createView(context, parent, adType);
        return this;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public int getAdType() {
        return adType;
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        return (T) (adView instanceof ViewGroup ? adView : parent);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return parent;
    }

    @Override
    public View getClickView() {
        return adView;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getDescView() {
        return null;
    }

    @Override
    public TextView getAdTextView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ImageView getVideoView() {
        return null;
    }

    @Override
    public void setCloseVisible(boolean show) {
    }

    @Override
    public void setButtonVisible(boolean show) {
    }

    @Override
    public void bindClickClose(boolean bindClick) {
    }

    @Override
    public void setNativeDate(NativeAdController<?> data) {
    }
}
