// Stand-in for the Kuaishou ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
// Common state of a loaded stand-in ad; it serves no creative material (texts and images are empty).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

abstract class KsBaseAd {

    final KsScene scene;
    final String requestId = UUID.randomUUID().toString();
    final AdTemplate adTemplate = new AdTemplate();
    boolean shown;

    KsBaseAd(KsScene scene) {
        this.scene = scene;
        adTemplate.adInfoList.add(new AdInfo());
    }

    public int getECPM() {
        return KsAdSDK.settingPrice(scene.getPosId());
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("request_id", requestId);
        map.put("pos_id", scene.getPosId());
        if (scene.getBidResponse() != null) map.put("bid_response", scene.getBidResponse());
        map.putAll(scene.getRewardCallbackExtraData());
        return map;
    }

    static View newAdView(Context context) {
        FrameLayout view = new FrameLayout(context != null ? context : KsAdSDK.getContext());
        view.setClickable(true);
        return view;
    }
}
