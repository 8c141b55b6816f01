// Stand-in for the CSJ/Pangle ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public class TTRewardVideoAd extends StandInAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    /** How long a loaded reward ad stays valid. */
    private static final long VALID_MILLIS = 30L * 60L * 1000L;

    private RewardAdInteractionListener listener;
    private boolean shown;

    TTRewardVideoAd(AdSlot slot) {
        super(slot);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        listener = l;
    }

    public void setDownloadListener(TTAppDownloadListener l) {
        downloadListener = l;
        if (l != null) l.onIdle();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return extraInfo();
    }

    public int getInteractionType() {
        return interactionType();
    }

    public long getExpirationTimestamp() {
        return loadedAt + VALID_MILLIS;
    }

    public void showRewardVideoAd(Activity activity) {
        if (activity == null || shown) return;
        shown = true;
        // No video plays here: show, completion, a fixed reward of 1 and close all fire at once in
        // one post, where the real SDK plays the video and reports these as it goes.
        TTAdSdk.post(() -> {
            if (listener == null) return;
            listener.onAdShow();
            listener.onVideoComplete();
            Bundle extra = new Bundle();
            if (slot != null && slot.getMediaExtra() != null) extra.putString("media_extra", slot.getMediaExtra());
            listener.onRewardVerify(true, 1, "", 0, "");
            listener.onRewardArrived(true, 0, extra);
            listener.onAdClose();
        });
    }
}
