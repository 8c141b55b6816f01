// Stand-in for the Baidu ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
// The stand-in serves no creative material: texts, images and video are empty; its action opens a landing page.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XAdNativeResponse implements NativeResponse {

    private final String adPlaceId;
    private AdInteractionListener listener;
    private boolean exposed;
    private String winPrice;
    private String lossReason;

    XAdNativeResponse(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void preloadVideoMaterial() {
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getPublisher() {
        return "";
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public String getAppPermissionLink() {
        return "";
    }

    @Override
    public String getAppPrivacyLink() {
        return "";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getAdActionType() {
        return ACTION_TYPE_LANDING_PAGE;
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public String getECPMLevel() {
        return BDAdConfig.settingPrice(adPlaceId);
    }

    @Override
    public void biddingSuccess(String price) {
        winPrice = price;
    }

    @Override
    public void biddingFail(String reason, HashMap<String, Object> info) {
        lossReason = reason;
    }

    @Override
    public void recordImpression(View view) {
        if (exposed) return;
        exposed = true;
        if (listener != null) listener.onADExposed();
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener l) {
        listener = l;
        List<View> all = new ArrayList<>();
        if (clickViews != null) all.addAll(clickViews);
        if (creativeViews != null) all.addAll(creativeViews);
        for (View v : all) {
            // In this stub a click only reports onAdClick and opens nothing, whereas the Baidu SDK
            // itself opens the landing page or download of the clicked ad.
            if (v != null) v.setOnClickListener(view -> {
                if (listener != null) listener.onAdClick();
            });
        }
        // the exposure is reported once, when the container is on screen; recordImpression after it raises no second one
        if (container == null) return;
        Runnable exposure = () -> recordImpression(container);
        if (container.isAttachedToWindow()) {
            BDAdConfig.post(exposure);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    container.removeOnAttachStateChangeListener(this);
                    exposure.run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
