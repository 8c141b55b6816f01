// Stand-in for the Pangle drama content SDK (com.bytedance.sdk.djx, not served): the unlock flow of a locked
// episode. The page calls unlockFlowStart; the app confirms with a DJXDramaUnlockInfo; in MODE_SPECIFIC the page
// then calls showCustomAd and the app reports its ad through CustomAdCallback; the page calls unlockFlowEnd
// (errCode null when the episodes were unlocked).
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {
    enum UnlockErrorStatus {
        CANCELED,
        REWARD_NOT_VERIFIED
    }

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    interface CustomAdCallback {
        void onShow(String adId);

        void onRewardVerify(DJXRewardAdResult result);
    }

    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, Object> extra);

    void showCustomAd(DJXDrama drama, CustomAdCallback adCallback);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errCode, Map<String, Object> extra);
}
