/*
 * Every callback is an empty method, so a subclass overrides only the events it needs, and any
 * event it leaves alone is dropped silently. Several names cover close moments, such as onAdShow,
 * onAdShowed and onShow, or onAdClose, onAdClosing, onAdClosed and onClose. None of them forwards
 * to another, so a subclass has to override each name its caller actually invokes. ecpm and arpu
 * changes arrive as strings for the subclass to parse.
 */
package unnamed;

/**
 * 广告/SDK 事件回调的适配类：使用方继承并覆写关心的回调，其余回调为空实现。
 */
public class AdListener {

    public AdListener() {
    }

    /** SDK 初始化结果 */
    public void onInitResult(boolean success, String userId) {
    }

    public void onAdLoaded() {
    }

    public void onAdFailed(AdErrorInfo errorInfo) {
    }

    public void onAdError(String message) {
    }

    public void onAdStart() {
    }

    public void onAdShow() {
    }

    public void onAdShowed() {
    }

    public void onShow() {
    }

    public void onAdClicked() {
    }

    public void onAdClose() {
    }

    public void onAdClosing() {
    }

    public void onAdClosed() {
    }

    public void onClose() {
    }

    public void onAdComplete() {
    }

    public void onCompletion() {
    }

    public void onVideoComplete() {
    }

    public void onVideoFinish() {
    }

    public void onSkippedVideo() {
    }

    public void onReward() {
    }

    public void onResult(String result) {
    }

    public void onSuccess(String result) {
    }

    public void onEcpmChanged(String ecpm) {
    }

    public void onArpuChanged(String arpu) {
    }
}
