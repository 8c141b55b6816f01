/*
 * Most aliases funnel into a few base methods. Show aliases end in onAdExposed, video start
 * aliases in onAdStarted, completion aliases in onAdCompleted, and PlatformTag errors in
 * onAdError(PlatformTag). The plain reward path is onRewardVerify(), then onReward(), then
 * onAdEvent(new AdRewardInfo()), then onRewardVerify(AdRewardInfo). An implementation that
 * overrides only the last of these still receives a default reward info. An implementation that
 * overrides one step in the middle stops that path at that step.
 */
package unnamed;

/**
 * 广告回调（加载、展示、点击、关闭、视频播放、奖励）。
 * 广告源和加载器只回调其中的一部分，其余为空实现；同一事件的别名回落到同一个回调。
 * 加载器的展示回调（onAdShow/onAdShowed/onShow）即曝光；关闭前的回调（onAdClose、onAdClosing、onAdDismissed 等）之后总跟着 onAdClosed，故自身不再回落。
 * 加载器的奖励（onReward/onRewardVerify）经监听链传递的 onAdEvent(AdRewardInfo) 到达 onRewardVerify(AdRewardInfo)；额外奖励 onReward(AdRewardInfo) 不回落，一次播放只发一次奖励。
 */
public interface AdListener5 {

    default void onAdLoaded() {
    }

    default void onAdFailed(String error) {
    }

    default void onAdFailed() {
        // Forwards to the String overload, so an implementation only needs to override
        // onAdFailed(String).
        onAdFailed("");
    }

    default void onAdError(PlatformTag platformTag) {
    }

    default void onError(PlatformTag platformTag) {
        // The four PlatformTag error aliases below all end in onAdError, so one override catches
        // each of them.
        onAdError(platformTag);
    }

    default void onRewardError(PlatformTag platformTag) {
        onAdError(platformTag);
    }

    default void onAdFailed(PlatformTag platformTag) {
        onAdError(platformTag);
    }

    default void onShowError(PlatformTag platformTag) {
        onAdError(platformTag);
    }

    default void onAdShowFailed() {
    }

    default void onAdReady() {
    }

    default void onAdPrepared() {
    }

    default void onAdPreloaded() {
    }

    default void onAdRequest(PlatformTag platformTag) {
    }

    default void onAdRequested(AdRewardInfo adRewardInfo) {
    }

    /**
     * onAdShown has no default forwarding, so unlike the other show names it never reaches
     * onAdExposed.
     */
    default void onAdShown() {
    }

    default void onAdShow() {
        onAdExposed();
    }

    default void onAdShowed() {
        onAdExposed();
    }

    default void onAdExposed() {
    }

    default void onAdExposure() {
        onAdExposed();
    }

    default void onAdPresent() {
        onAdExposed();
    }

    default void onAdClicked() {
    }

    default void onAdInvoked(PlatformTag platformTag) {
    }

    default void onDefaultEvent() {
    }

    default void onAdClosed() {
    }

    default void onAdClose() {
    }

    default void onAdClosing() {
    }

    default void onCloseEvent() {
    }

    default void onPageDismissed() {
    }

    default void onAdDismissed() {
    }

    default void onAdDismissed(PlatformTag platformTag) {
    }

    default void onAdStarted() {
    }

    default void onVideoStart() {
        onAdStarted();
    }

    default void onVideoStarted() {
        onAdStarted();
    }

    default void onAdTick() {
    }

    default void onAdPaused() {
    }

    default void onAdResumed() {
    }

    default void onAdProgress(PlatformTag platformTag) {
    }

    default void onAdCompleted() {
    }

    default void onVideoComplete() {
        onAdCompleted();
    }

    default void onVideoFinish() {
        onAdCompleted();
    }

    default void onVideoFinished() {
        onAdCompleted();
    }

    default void onSkippedVideo() {
    }

    default void onReward(AdRewardInfo rewardInfo) {
    }

    default void onReward() {
        // Creates a fresh AdRewardInfo on each call and goes through onAdEvent, so overriding
        // onAdEvent(AdRewardInfo) here cuts off onRewardVerify(AdRewardInfo).
        onAdEvent(new AdRewardInfo());
    }

    default void onAdEvent(AdRewardInfo adRewardInfo) {
        // The link that turns a reward event into a verified reward. Both onReward() and
        // onRewardVerify() arrive here.
        onRewardVerify(adRewardInfo);
    }

    default void reset() {
    }

    default void onShow() {
        onAdExposed();
    }

    default void onClose() {
    }

    default void onPageClosed() {
    }

    default void onCompletion() {
        onAdCompleted();
    }

    default void onPlayStart() {
        onAdStarted();
    }

    default void onPlayEnd() {
        onAdCompleted();
    }

    default void onRewardVerify() {
        // Without overrides this runs onReward(), then onAdEvent, then
        // onRewardVerify(AdRewardInfo) with an empty info.
        onReward();
    }

    default void onRewardFinish() {
    }

    default void onAdReward(Object reward) {
        // Any argument that is not an AdRewardInfo, null included, becomes a new AdRewardInfo. The
        // result goes to onReward(AdRewardInfo), which does nothing by default and does not reach
        // onRewardVerify.
        onReward(reward instanceof AdRewardInfo ? (AdRewardInfo) reward : new AdRewardInfo());
    }

    /** 广告事件（加载链上报的一般事件） */
    default void onAdEvent(PlatformTag platformTag) {
    }

    /** 竞价结果 */
    default void onBidResult(PlatformTag platformTag) {
    }

    /** 开始展示 */
    default void onAdShowStarted() {
        // Reaches onAdShown only. It does not reach onAdExposed.
        onAdShown();
    }

    /** 奖励校验（带奖励信息） */
    default void onRewardVerify(AdRewardInfo rewardInfo) {
    }
}
