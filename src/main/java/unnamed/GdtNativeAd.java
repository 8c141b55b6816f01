/*
 * Adapts a loaded NativeUnifiedADData to NativeAdController. Text and image getters read from the
 * host object, while the ad label and ad id come from values the loader passed in. Binding happens
 * in onRegisterViews(): it finds or creates the NativeAdContainer, installs a listener that turns
 * exposure, click and error events into the controller's post calls, and then binds the host to
 * that container along with the clickable views.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * A loaded GDT native (self-rendered) ad as the render styles see it: its texts and images, and the binding of the
 * style's views to the ad (GDT wants them inside a {@link NativeAdContainer}, which {@link AdViewWrapper} supplies).
 */
public class GdtNativeAd extends NativeAdController<NativeUnifiedADData> {

    /** GDT's ad pattern type of a video ad. */
    private static final int PATTERN_VIDEO = 2;

    /**
     * Playback options from the longer constructor; the shorter constructor leaves this null.
     */
    private final VideoOption videoOption;
    private final String requestId;
    private final String sourceName;
    /**
     * Also used as the log tag when binding finds no container.
     */
    private final String positionId;

    public GdtNativeAd(NativeUnifiedADData host, String requestId, String sourceName, String positionId, AdListener5 listener) {
        this(host, null, requestId, sourceName, positionId, listener);
    }

    public GdtNativeAd(NativeUnifiedADData host, VideoOption videoOption, String requestId, String sourceName, String positionId,
                       AdListener5 listener) {
        super(host, listener);
        this.videoOption = videoOption;
        this.requestId = requestId;
        this.sourceName = sourceName;
        this.positionId = positionId;
    }

    @Override
    public String getTitle() {
        return host.getTitle();
    }

    @Override
    public String getDescription() {
        return host.getDesc();
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    @Override
    public String getIconUrl() {
        return host.getIconUrl();
    }

    /**
     * Built once and kept in keywords. It holds the host's image list when that list has entries,
     * otherwise its single image url when that is non-empty, otherwise nothing. Example: a list of
     * three urls gives those three; no list plus one url gives a one-item list. Later calls return
     * the same list without reading the host again.
     */
    @Override
    public List<String> getImageUrls() {
        if (keywords == null) {
            keywords = new ArrayList<>();
            List<String> images = host.getImgList();
            if (images != null && !images.isEmpty()) {
                keywords.addAll(images);
            } else if (host.getImgUrl() != null && !host.getImgUrl().isEmpty()) {
                keywords.add(host.getImgUrl());
            }
        }
        return keywords;
    }

    @Override
    public String getCallToAction() {
        return host.getCTAText();
    }

    @Override
    public String getAdLabel() {
        return sourceName;
    }

    @Override
    public String getAdId() {
        return requestId;
    }

    /**
     * Null, because this ad has no ready-made view; the style's own views are bound instead.
     */
    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public String getBrandName() {
        return host.getTitle();
    }

    @Override
    public boolean isVideoAd() {
        // True only when GDT reports pattern type 2.
        return host.getAdPatternType() == PATTERN_VIDEO;
    }

    @Override
    public void render() {
        host.destroy();
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        // The container is resolved in up to three steps: from an AdViewWrapper renderer, then
        // from an ancestor of container (starting with container itself), then by wrapping the
        // renderer now.
        NativeAdContainer adContainer = null;
        if (renderer instanceof AdViewWrapper) {
            adContainer = ((AdViewWrapper) renderer).adContainer;
        } else {
            // the style's container sits inside the NativeAdContainer that AdViewWrapper put around the style
            for (android.view.ViewParent v = container; adContainer == null && v != null; v = v.getParent()) {
                adContainer = v instanceof NativeAdContainer ? (NativeAdContainer) v : null;
            }
        }
        if (adContainer == null && renderer != null) { // a style no AdViewWrapper wraps (SplashAdLoader's): wrapped in place the same way
            adContainer = new AdViewWrapper(renderer).adContainer;
        }
        // With no renderer and no NativeAdContainer above the view, this logs and returns without
        // binding, so no exposure, click or error events are reported for this ad.
        if (adContainer == null) {
            LogUtil.w(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The listener is set before bindAdToView, so it is already in place when binding starts;
        // status changes are ignored.
        host.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                postAdExposed();
            }

            @Override
            public void onADClicked() {
                postAdClick();
            }

            @Override
            public void onADError(AdError error) {
                // An ad error is reported as a load result that carries GDT's code and message.
                postLoadResult(new PlatformTag(error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onADStatusChanged() {
            }
        });
        // Binds using the container's own context and a fresh copy of the clickable views; no
        // layout params are passed.
        host.bindAdToView(adContainer.getContext(), adContainer, null, new ArrayList<>(clickableViews));
    }
}
