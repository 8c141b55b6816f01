// Stand-in for the CSJ/Pangle ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

public class TTAdManager {

    private final AtomicLong tokenSeq = new AtomicLong();

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** A server-bidding token describing the slot; null while the SDK is not initialized. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        if (!TTAdSdk.isReady() || slot == null) return null;
        TTAdConfig config = TTAdSdk.getConfig();
        String raw = (config.getAppId() == null ? "" : config.getAppId()) + "|" + slot.getCodeId() + "|" + adType + "|"
                + (express ? 1 : 0) + "|" + tokenSeq.incrementAndGet();
        return Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String getSDKVersion() {
        return "standin";
    }
}
