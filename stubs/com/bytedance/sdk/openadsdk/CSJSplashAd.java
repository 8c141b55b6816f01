// Stand-in for the CSJ/Pangle ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public class CSJSplashAd extends StandInAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    /** Close types reported to onSplashAdClose. */
    static final int CLOSE_SKIP = 1;
    static final int CLOSE_COUNT_DOWN_OVER = 2;
    static final int CLOSE_CLICK_JUMP = 3;
    /** How long the splash stays on screen before it counts down and closes. */
    static final long SHOW_MILLIS = 5000L;

    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private View splashView;
    private boolean closed;

    CSJSplashAd(AdSlot slot) {
        super(slot);
    }

    public View getSplashView() {
        if (splashView == null) {
            splashView = newAdView(null);
            splashView.setOnClickListener(v -> {
                if (listener != null) listener.onSplashAdClick(this);
                close(CLOSE_CLICK_JUMP);
            });
        }
        return splashView;
    }

    public int getInteractionType() {
        return interactionType();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return extraInfo();
    }

    public void setSplashAdListener(SplashAdListener l) {
        listener = l;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener l) {
        clickEyeListener = l;
    }

    public void setDownloadListener(TTAppDownloadListener l) {
        downloadListener = l;
        if (l != null) l.onIdle();
    }

    /** The stand-in offers no click-eye (small window) mode. */
    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    /**
     * Empty in this stub, so no small click-eye window ever appears. The click-eye listener is
     * never called.
     */
    public void showSplashClickEyeView(ViewGroup container) {
    }

    /**
     * Unlike the real splash, this shows an empty clickable frame with no skip button. It closes
     * itself with CLOSE_COUNT_DOWN_OVER after a fixed SHOW_MILLIS.
     */
    public void showSplashView(ViewGroup container) {
        if (container == null || closed) return;
        View view = getSplashView();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TTAdSdk.post(() -> {
            if (listener != null && !closed) listener.onSplashAdShow(this);
        });
        TTAdSdk.postDelayed(() -> close(CLOSE_COUNT_DOWN_OVER), SHOW_MILLIS);
    }

    private void close(int type) {
        if (closed) return;
        closed = true;
        if (listener != null) listener.onSplashAdClose(this, type);
    }
}
