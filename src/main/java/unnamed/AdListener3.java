package unnamed;

/**
 * The callbacks of one ad a screen loads and shows: each does nothing unless the screen overrides it.
 * The failure callbacks come with a message or with the {@link ApiResult} of the ad request.
 */
public class AdListener3 {

    public AdListener3() {
    }

    /** Whether the ad belongs to the user group the listener waits for. */
    public boolean isTargetGroup() {
        return false;
    }

    public void onAdLoaded() {
    }

    public void onAdLoadSuccess() {
    }

    public void onLoadSuccess() {
    }

    public void onAdSuccess() {
    }

    public void onAdPrepared() {
    }

    public void onAdRendered() {
    }

    public void onAdFailed(String message) {
    }

    public void onAdFailed(ApiResult result) {
    }

    public void onAdLoadFailed(String message) {
    }

    public void onAdLoadFailed(ApiResult result) {
    }

    public void onLoadFailed(String message) {
    }

    public void onAdError(String message) {
    }

    public void onAdError(ApiResult result) {
    }

    public void onAdNextChannel(String reason) {
    }

    public void onAdTimeout() {
    }

    public void onAdShow() {
    }

    public void onAdShowed() {
    }

    public void onAdShown() {
    }

    /** The shown ad's exposure, the one show event the ad facade and {@link AdController2} hand on: it reaches the screen's show callbacks. */
    public void onAdExposed() {
        onAdShowed();
        onAdShow();
    }

    public void onAdImpression() {
    }

    public void onAdStart() {
    }

    public void onAdShowFailed() {
    }

    public void onAdShowFailed(ApiResult result) {
    }

    public void onAdClick() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApp() {
    }

    public void onAdPause() {
    }

    public void onAdPaused() {
    }

    public void onAdResumed() {
    }

    public void onAdSkip() {
    }

    public void onSkippedVideo() {
    }

    public void onVideoFinish() {
    }

    public void onVideoFinished() {
    }

    public void onAdComplete() {
    }

    public void onRewardFinish() {
    }

    public void onStimulateSuccess() {
    }

    public void onAdToast() {
    }

    public void onPositionSwitched(String position) {
    }

    public void onAdClose() {
    }

    public void onAdClosed() {
    }

    public void onAdDismiss() {
    }

    public void onAdDismissed() {
    }

    // The same callbacks under the names the ad facade (AdController) uses: each reaches the screen's callback

    public void onLoaded() {
        onAdLoaded();
        onAdLoadSuccess();
        onLoadSuccess();
    }

    public void onPrepared() {
        onAdPrepared();
    }

    public void onError(String message) {
        onAdFailed(message);
    }

    public void onBidResult(ApiResult result) {
    }

    public void onShowStarted() {
        onAdShow();
    }

    public void onExposed() {
        onAdExposed();
    }

    public void onClicked() {
        onAdClicked();
        onAdClick();
    }

    public void onSkipped() {
        onSkippedVideo();
    }

    public void onRewardVerify() {
        onStimulateSuccess();
    }

    public void onClosed() {
        onAdClosed();
        onAdClose();
    }

    public void onDismissed() {
        onAdDismissed();
        onAdDismiss();
    }
}
