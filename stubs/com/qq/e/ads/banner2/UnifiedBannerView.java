// Stand-in for the GDT (Tencent) ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.StandInAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Banner view that loads no creative: loadAD posts to the main looper and reports onNoAD when
 * GDTAdSdk is not initialized or the placement id is empty, otherwise onADReceive, then one
 * exposure once the view is attached to a window. A tap reports a click and leaving the app, and a
 * long press reports a close.
 */
public class UnifiedBannerView extends FrameLayout implements IBidding {

    private final String posId;
    private final String token;
    private final String requestId = UUID.randomUUID().toString();
    private UnifiedBannerADListener listener;
    private boolean loaded;
    private boolean exposed;
    private int refreshSeconds;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        this.token = token;
        setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onADClicked();
                this.listener.onADLeftApplication();
            }
        });
        setOnLongClickListener(v -> {
            if (this.listener != null) this.listener.onADClosed();
            return true;
        });
    }

    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public void loadAD() {
        GDTAdSdk.post(() -> {
            if (listener == null) return;
            AdError error = null;
            if (!GDTAdSdk.isInitialized()) error = new AdError(StandInAD.ERROR_NOT_INIT, "sdk not initialized");
            else if (posId == null || posId.isEmpty()) error = new AdError(StandInAD.ERROR_NO_POS_ID, "placement id is empty");
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            listener.onADReceive();
            if (isAttachedToWindow()) expose();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) expose();
    }

    private void expose() {
        if (exposed || listener == null) return;
        exposed = true;
        listener.onADExposure();
    }

    public int getECPM() {
        return loaded ? StandInAD.settingPrice(posId) : -1;
    }

    public String getECPMLevel() {
        int p = getECPM();
        return p < 0 ? "" : String.valueOf(p);
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("request_id", requestId);
        map.put("pos_id", posId);
        if (token != null) map.put("token", token);
        return map;
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public void destroy() {
        listener = null;
        loaded = false;
        if (getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) getParent()).removeView(this);
    }
}
