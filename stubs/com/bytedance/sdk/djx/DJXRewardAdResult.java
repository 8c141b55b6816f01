// Stand-in for the Pangle drama content SDK (com.bytedance.sdk.djx, not served): the result of the app's unlock ad;
// verified means the reward was earned and the episodes are to be unlocked.
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {
    public final boolean verified;

    public DJXRewardAdResult(boolean verified) {
        this.verified = verified;
    }
}
