/*
 * A mutable holder for a rewarded video's reward: its name, its amount, and whether it was
 * verified. All three are set through setters after the no-argument constructor.
 */
package unnamed;

/**
 * 激励视频的奖励信息（奖励名、数量、是否发放）。
 */
public class AdRewardInfo {
    private String rewardName;
    private int rewardAmount;
    /**
     * Defaults to false, so a reward counts as unverified until setRewardVerify(true) is called.
     */
    private boolean rewardVerify;

    public AdRewardInfo() {
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public boolean isRewardVerify() {
        return rewardVerify;
    }

    public void setRewardVerify(boolean rewardVerify) {
        this.rewardVerify = rewardVerify;
    }
}
