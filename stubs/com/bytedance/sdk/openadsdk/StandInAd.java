// Stand-in for the CSJ/Pangle ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
// Common state of a loaded stand-in ad: its slot, its material (read from the slot's bid markup when that is JSON) and its extra info.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

class StandInAd {

    final AdSlot slot;
    final String requestId = UUID.randomUUID().toString();
    final JSONObject material;
    final long loadedAt = System.currentTimeMillis();
    TTAppDownloadListener downloadListener;

    StandInAd(AdSlot slot) {
        this.slot = slot;
        JSONObject json = null;
        String adm = slot == null ? null : slot.getBidAdm();
        if (adm != null && adm.trim().startsWith("{")) {
            try {
                json = new JSONObject(adm);
            } catch (Exception ignored) {
                json = null;
            }
        }
        this.material = json == null ? new JSONObject() : json;
    }

    String text(String key) {
        return material.optString(key, "");
    }

    int interactionType() {
        return material.optInt("interaction_type", 3);
    }

    Map<String, Object> extraInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("request_id", requestId);
        if (slot != null) {
            map.put("tag_id", slot.getCodeId());
            if (slot.getMediaExtra() != null) map.put("media_extra", slot.getMediaExtra());
        }
        if (material.has("price")) map.put("price", material.opt("price"));
        return map;
    }

    static View newAdView(Context context) {
        Context ctx = context != null ? context : TTAdSdk.getContext();
        FrameLayout view = new FrameLayout(ctx);
        view.setClickable(true);
        return view;
    }
}
