// Stand-in for the CSJ/Pangle ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class TTNativeAd extends StandInAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    private View adView;
    private boolean destroyed;

    TTNativeAd(AdSlot slot) {
        super(slot);
    }

    public String getTitle() {
        return text("title");
    }

    public String getDescription() {
        return text("description");
    }

    public String getButtonText() {
        return text("button_text");
    }

    public String getSource() {
        return text("source");
    }

    public int getInteractionType() {
        return interactionType();
    }

    public TTImage getIcon() {
        String url = text("icon");
        // The icon size is fixed at 100 by 100 here, where the real SDK reports the image's own
        // size from the ad material.
        return url.isEmpty() ? null : new TTImage(100, 100, url);
    }

    public List<TTImage> getImageList() {
        List<TTImage> list = new ArrayList<>();
        JSONArray images = material.optJSONArray("images");
        if (images != null) {
            for (int i = 0; i < images.length(); i++) {
                String url = images.optString(i, "");
                // Each image takes the slot's accepted size rather than its own, unlike the real
                // SDK.
                if (!url.isEmpty()) list.add(new TTImage(slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight(), url));
            }
        }
        return list;
    }

    public View getAdView() {
        if (adView == null && TTAdSdk.getContext() != null) adView = newAdView(null);
        return adView;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return extraInfo();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
        if (listener != null) listener.onIdle();
    }

    public void registerViewForInteraction(final ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        if (destroyed || container == null) return;
        if (clickViews != null) {
            for (View v : clickViews) {
                if (v != null) v.setOnClickListener(view -> { if (listener != null) listener.onAdClicked(view, TTNativeAd.this); });
            }
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                if (v != null) v.setOnClickListener(view -> { if (listener != null) listener.onAdCreativeClick(view, TTNativeAd.this); });
            }
        }
        Runnable shown = () -> { if (!destroyed && listener != null) listener.onAdShow(TTNativeAd.this); };
        if (container.isAttachedToWindow()) {
            TTAdSdk.post(shown);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    container.removeOnAttachStateChangeListener(this);
                    shown.run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    public void destroy() {
        destroyed = true;
        adView = null;
    }
}
