// Stand-in for the GDT (Tencent) ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.StandInAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Loading on the main looper reports receive, render success and video cached together. Showing
 * plays nothing: the first show posts open, exposure, the media callbacks from init to complete
 * with duration 0, and close. Later shows, shows before a load and shows with a null activity do
 * nothing.
 */
public class UnifiedInterstitialAD extends StandInAD {

    private final Activity activity;
    private UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private boolean shown;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> params, String token) {
        super(posId, token);
        this.activity = activity;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener l) {
        mediaListener = l;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void loadAD() {
        load();
    }

    public void loadFullScreenAD() {
        load();
    }

    private void load() {
        GDTAdSdk.post(() -> {
            if (listener == null) return;
            AdError error = refusal();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            shown = false;
            listener.onADReceive();
            listener.onRenderSuccess();
            listener.onVideoCached();
        });
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public void show() {
        show(activity);
    }

    public void show(Activity a) {
        present(a);
    }

    public void showFullScreenAD(Activity a) {
        present(a);
    }

    private void present(Activity a) {
        if (!loaded || shown || a == null) return;
        shown = true;
        GDTAdSdk.post(() -> {
            if (listener != null) {
                listener.onADOpened();
                listener.onADExposure();
            }
            if (mediaListener != null) {
                mediaListener.onVideoInit();
                mediaListener.onVideoReady(0L);
                mediaListener.onVideoStart();
                mediaListener.onVideoComplete();
            }
            if (listener != null) listener.onADClosed();
        });
    }

    public void destroy() {
        listener = null;
        mediaListener = null;
        loaded = false;
    }
}
