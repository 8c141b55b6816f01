// Stand-in for the GDT (Tencent) ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.StandInAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashAD extends StandInAD {

    /** How long the splash shows and how often it ticks. */
    static final long SHOW_MILLIS = 5000L;
    static final long TICK_MILLIS = 1000L;
    /** How long a fetched splash stays valid. */
    static final long VALID_MILLIS = 30L * 60L * 1000L;

    private final Context context;
    private final SplashADListener listener;
    private final int fetchDelay;
    private boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    /**
     * fetchDelay, the fetch timeout in the real SDK, is stored but never used here.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        super(posId, token);
        this.context = context;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        GDTAdSdk.post(() -> {
            if (listener == null) return;
            AdError error = refusal();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + VALID_MILLIS);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null || dismissed) return;
        // An empty view stands in for the creative, and a tap on it counts as a click and
        // dismisses at once.
        View view = new FrameLayout(container.getContext());
        view.setOnClickListener(v -> {
            if (listener != null) listener.onADClicked();
            dismiss();
        });
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GDTAdSdk.post(() -> {
            if (listener == null || dismissed) return;
            listener.onADPresent();
            listener.onADExposure();
        });
        for (long left = SHOW_MILLIS; left > 0; left -= TICK_MILLIS) {
            final long remaining = left;
            GDTAdSdk.postDelayed(() -> {
                if (listener != null && !dismissed) listener.onADTick(remaining);
            }, SHOW_MILLIS - left);
        }
        GDTAdSdk.postDelayed(this::dismiss, SHOW_MILLIS);
    }

    private void dismiss() {
        if (dismissed) return;
        dismissed = true;
        if (listener != null) listener.onADDismissed();
    }
}
