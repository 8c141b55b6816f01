/*
 * Wraps one ad object obtained from the component manager's ad service and routes its callbacks
 * through an inner proxy that forwards each one to the caller's listener. loadAdWithTimeout
 * prepares the ad and posts a timeout on the shared handler. When the timeout fires, it reports a
 * failure and sets timedOut, so the provider's next close or failure is swallowed once. The show
 * methods store a tip text or dialog config that the proxy displays on the top activity at the
 * next onAdLoaded and then clears. In debug mode, a matching stored preference or the drama debug
 * switch replaces real loading and showing with posted simulated callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.drama.debug.DramaDebug;
import com.syvetor.web.view.webdialog.Dialog2;

public class AdController2 {
    /**
     * Created once in the constructor; the start, pause, resume, close, readiness and info calls
     * all delegate to it.
     */
    private final AdBaseController adProvider;

    /**
     * The no-argument Handler binds to the constructing thread's looper. It carries only the load
     * timeout, which the load, show, close and failure paths clear with
     * removeCallbacksAndMessages(null).
     */
    private Handler handler = new Handler();
    /**
     * Stays null when the controller is built from the request-only constructor; the simulated
     * callbacks and onTimeout then notify no one.
     */
    private AdListenerProxy adListener;
    /**
     * Set after a timeout has already reported failure; the next proxied onAdClosed or onAdFailed
     * consumes and resets it.
     */
    private boolean timedOut = false;

    /**
     * One-shot tip and dialog for the next onAdLoaded; the proxy clears each whether or not it
     * could be shown.
     */
    private String tipText;
    private Dialog2.Config dialogConfig = null;

    /**
     * Each callback runs the superclass handler first and then the wrapped delegate; only close
     * and failure also cancel the timeout and can be suppressed.
     */
    public class AdListenerProxy extends AdListener3 {
        private final AdBaseController ad;
        private final AdListener3 delegate;

        public AdListenerProxy(AdBaseController ad, AdListener3 delegate) {
            this.ad = ad;
            this.delegate = delegate;
        }

        @Override
        public void onAdExposed() {
            super.onAdExposed();
            delegate.onAdExposed();
        }

        @Override
        public void onAdClick() {
            super.onAdClick();
            delegate.onAdClick();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // Cancels the pending timeout so that an ad that closes normally is not also reported
            // as failed later.
            handler.removeCallbacksAndMessages(null);
            // A timeout already gave the delegate its failure, so this late close is dropped and
            // the flag is reset, letting the next load report normally.
            if (timedOut) {
                timedOut = false;
                return;
            }
            delegate.onAdClosed();
        }

        @Override
        public void onAdStart() {
            super.onAdStart();
            delegate.onAdStart();
        }

        @Override
        public void onAdComplete() {
            super.onAdComplete();
            delegate.onAdComplete();
        }

        @Override
        public void onStimulateSuccess() {
            super.onStimulateSuccess();
            delegate.onStimulateSuccess();
        }

        @Override
        public void onAdFailed(String msg) {
            super.onAdFailed(msg);
            handler.removeCallbacksAndMessages(null);
            // Same suppression as onAdClosed. onTimeout calls this while timedOut is still false,
            // so that call is delegated; only the provider's later failure reaches this branch.
            if (timedOut) {
                timedOut = false;
                return;
            }
            delegate.onAdFailed(msg);
        }

        @Override
        public void onAdPaused() {
            super.onAdPaused();
            delegate.onAdPaused();
        }

        @Override
        public void onAdResumed() {
            super.onAdResumed();
            delegate.onAdResumed();
        }

        @Override
        public void onAdLeftApp() {
            super.onAdLeftApp();
            delegate.onAdLeftApp();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // The stats counter is keyed by position id and is skipped when the request or its id
            // is null.
            if (ad.getRequest() != null && ad.getRequest().getPositionId() != null) {
                AppStatsStore.INSTANCE.incrementCounter(ad.getRequest().getPositionId());
            }
            // tipText is cleared even when no top activity exists, so a stale tip never appears on
            // a later load.
            if (!TextUtils.isEmpty(tipText)) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    AdTipView adTipView = new AdTipView(topActivity);
                    adTipView.bindTip(getAdRequest().getPositionId(), tipText, null);
                    adTipView.show(getAdRequest().getPositionId());
                }
                tipText = null;
            }

            if (dialogConfig != null) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    Dialog2 dialog=new Dialog2(topActivity);
                    dialog.show(dialogConfig);
                }
                dialogConfig = null;
            }

            delegate.onAdLoaded();
        }

        @Override
        public void onAdDismissed() {
            super.onAdDismissed();
            delegate.onAdDismissed();
        }

        @Override
        public void onAdError(ApiResult errorInfo) {
            super.onAdError(errorInfo);
            delegate.onAdError(errorInfo);
        }
    }

    public AdController2(AdRequest request) {
        adProvider = ComponentManager.Companion.getInstance().getAdService().createAd(request);
    }

    /**
     * Creates a separate ad object, not held by any controller, and loads it through
     * MainThreadRunner after delayedPreloadTime milliseconds, or at once when the delay is zero or
     * negative.
     */
    public static void preloadAd(AdRequest adConfig, final int delayedPreloadTime) {
        if (delayedPreloadTime > 0) {
            MainThreadRunner.postDelayed(() -> {
                AdBaseController adProvider11 =
                        ComponentManager.Companion.getInstance().getAdService().createAd(adConfig);
                adProvider11.load();
            }, delayedPreloadTime);
        } else {
            AdBaseController adProvider11 =
                    ComponentManager.Companion.getInstance().getAdService().createAd(adConfig);
            adProvider11.load();
        }
    }


    /**
     * @param context            上下文
     * @param positionId         广告位id
     * @param bannerContainer    banner广告布局
     * @param adListenerCallback 广告回调
     */
    public AdController2(Context context, String positionId, ViewGroup bannerContainer,
                         AdListener3 adListenerCallback) {
        AdRequest adConfig = new AdRequest();
        adConfig.setContext(context);
        adConfig.setPositionId(positionId);
        adConfig.setBannerContainer(bannerContainer);
        adProvider = ComponentManager.Companion.getInstance().getAdService().createAd(adConfig);
        adListener = new AdListenerProxy(adProvider, adListenerCallback);
        adProvider.setListener(adListener);
    }

    public AdController2(AdRequest adConfig, AdListener3 adListener) {
        adProvider = ComponentManager.Companion.getInstance().getAdService().createAd(adConfig);
        this.adListener = new AdListenerProxy(adProvider, adListener);
        adProvider.setListener(this.adListener);
    }

    public AdController2(Context context, String positionId, AdListener3 adListener) {
        AdRequest adConfig = new AdRequest();
        adConfig.setContext(context);
        adConfig.setPositionId(positionId);
        adProvider = (ComponentManager.Companion.getInstance().getAdService().createAd(adConfig));
        this.adListener = new AdListenerProxy(adProvider, adListener);
        adProvider.setListener(this.adListener);
    }

    /**
     * 预加载广告
     */
    public void prepare() {
        // Loads only when AdSettings reports ads enabled. Unlike loadAdWithTimeout, it calls load
        // rather than prepare and posts no timeout.
        if (new AdSettings().isEnabled()) {
            adProvider.load();
        }
    }

    /**
     * 加载广告，默认超时5秒
     */
    public void loadAd() {
        loadAdWithTimeout(5000);
    }

    /**
     * 加载广告，并且设置超时回调
     *
     * @param timeoutInMillis 超时时间
     */
    public void loadAdWithTimeout(long timeoutInMillis) {
        // Drops any earlier timeout so that at most one is pending per controller.
        handler.removeCallbacksAndMessages(null);
        // 调试模式下命中配置时，跳过广告并直接回调onAdClosed
        if (DebugConfig.isEnabled()) {
            // Compares a stored preference with a decoded value. On a match, it returns before
            // timedOut is reset or a timeout is posted, and the simulated close follows 2000 ms
            // later.
            if (SharedUtil.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                MainThreadRunner.postDelayed(this::notifyNoFill, 2000);
                return;
            }

            //互动剧调试开关打开时，拦截所有广告，并走onAdFailed回调，保证广告超时时间不会生效
            if (DramaDebug.isDebugSwitchOn()) {
                MainThreadRunner.postDelayed(this::notifyAdFailed, 2000);
                return;
            }
        }

        adProvider.prepare();
        // Reset before the timeout is posted, so a flag left by an earlier timeout cannot swallow
        // this load's first close or failure.
        timedOut = false;
        handler.postDelayed(this::onTimeout, timeoutInMillis);
    }

    /**
     * 检查广告是否准备好
     *
     * @return true 广告准备好，false 广告未准备好
     */
    public boolean isAdReady() {
        return adProvider.isReady();
    }

    public AdRequest getAdRequest(){
        return adProvider.getRequest();
    }

    /**
     * Replaces adListener, which the simulated callbacks and onTimeout use, and installs the new
     * proxy on the provider's request rather than through adProvider.setListener.
     */
    public void setAdListener(AdListener3 delegate) {
        adListener = new AdListenerProxy(adProvider, delegate);
        adProvider.getRequest().setListener(adListener);
    }

    public void showWithDialog(Activity activity, String msg, final Dialog2.Config msgInfo) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isEnabled()) {
            // On the debug preference match, the show is skipped and restartAd simulates loaded
            // then started after 1 ms, leaving tipText and dialogConfig untouched.
            if (SharedUtil.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                MainThreadRunner.postDelayed(this::restartAd, 1);
                return;
            }
        }
        // Stored before showIn so the proxy finds them when onAdLoaded arrives.
        tipText = msg;
        dialogConfig = msgInfo;
        adProvider.showIn(activity);
    }

    public void showTip(Activity activity, String msg) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isEnabled()) {
            if (SharedUtil.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                MainThreadRunner.postDelayed(this::refreshAd, 1);
                return;
            }
        }
        tipText = msg;
        adProvider.showIn(activity);
    }

    public void showTipDialog(Activity activity, String msg) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isEnabled()) {
            if (SharedUtil.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                MainThreadRunner.postDelayed(this::resetAd, 1);
                return;
            }
        }

        // Builds a fresh dialog config carrying msg; tipText is not set here, so only the dialog
        // appears at load.
        Dialog2.Config info = new Dialog2.Config();
        dialogConfig = info;
        info.duration = -1L;
        info.message = msg;
        adProvider.showIn(activity);
    }

    public void showAd(Activity activity) {
        showTip(activity, null);
    }

    public void startAd() {
        adProvider.start();
    }

    public void pauseAd() {
        adProvider.pause();
    }

    public void resumeAd() {
        adProvider.resume();
    }

    public void closeAd() {
        adProvider.close();
    }

    /**
     * refreshAd, resetAd and restartAd each simulate a load and then a start through the proxy, so
     * the stats counter and any pending tip or dialog still run.
     */
    private void refreshAd() {
        if (adListener != null) {
            adListener.onAdLoaded();
            adListener.onAdStart();
        }
    }

    private void resetAd() {
        if (adListener != null) {
            adListener.onAdLoaded();
            adListener.onAdStart();
        }
    }

    private void restartAd() {
        if (adListener != null) {
            adListener.onAdLoaded();
            adListener.onAdStart();
        }
    }

    /**
     * Reports a failure through the proxy, which clears the handler and, while timedOut is false,
     * passes it to the delegate.
     */
    private void notifyAdFailed() {
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyNoFill() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    /**
     * The failure is reported first, while timedOut is still false, so the proxy delegates it. The
     * flag is then set to drop the provider's own later close or failure, and it is set even when
     * no listener exists.
     */
    private void onTimeout() {
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        timedOut = true;
    }

    public AdInfo2 getAdInfo() {
        return adProvider.getInfo();
    }
}
