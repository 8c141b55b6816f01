// Stand-in for the GDT (Tencent) ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
// The stand-in serves no creative material: texts and images are empty, it is not an app ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.StandInAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedADData extends StandInAD {

    private NativeADEventListener eventListener;
    private boolean exposed;
    private boolean destroyed;

    NativeUnifiedADData(String posId, String token) {
        super(posId, token);
    }

    AdError check() {
        AdError error = refusal();
        if (error == null) loaded = true;
        return error;
    }

    public String getTitle() {
        return "";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    public String getCTAText() {
        return "";
    }

    public String getButtonText() {
        return "";
    }

    public boolean isAppAd() {
        return false;
    }

    /**
     * A fixed value for every ad, where the real SDK reports the pattern type of the loaded
     * creative.
     */
    public int getAdPatternType() {
        return 1;
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    public void setNativeAdEventListener(NativeADEventListener l) {
        eventListener = l;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        bindAdToView(context, container, logoParams, clickViews, null);
    }

    /**
     * The logo layout params are ignored, so no ad logo is added as the real SDK does. Exposure
     * fires as soon as the container is attached to a window, with no check that it is visible.
     */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews,
                             List<View> creativeViews) {
        if (destroyed || container == null) return;
        List<View> all = new ArrayList<>();
        if (clickViews != null) all.addAll(clickViews);
        if (creativeViews != null) all.addAll(creativeViews);
        for (View v : all) {
            if (v != null) v.setOnClickListener(view -> {
                if (eventListener != null) eventListener.onADClicked();
            });
        }
        container.onAttached(() -> {
            if (exposed || destroyed) return;
            exposed = true;
            if (eventListener != null) eventListener.onADExposed();
        });
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        eventListener = null;
    }
}
