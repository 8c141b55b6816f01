// Stand-in for the Baidu ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;

public class SplashAd {

    /** How long the splash shows before it dismisses itself. */
    static final long SHOW_MILLIS = 5000L;

    private final Context context;
    private final String adPlaceId;
    private final RequestParameters parameters;
    private final SplashInteractionListener listener;
    private String appSid;
    private boolean loaded;
    private boolean dismissed;
    private View view;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.parameters = parameters;
        this.listener = listener;
    }

    public void setAppSid(String sid) {
        appSid = sid;
    }

    public void load() {
        BDAdConfig.post(() -> {
            if (listener == null) return;
            String why = BDAdConfig.refusal(adPlaceId);
            if (why != null) {
                listener.onAdFailed(why);
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public String getECPMLevel() {
        return BDAdConfig.settingPrice(adPlaceId);
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }

    /** Shows the splash over the activity's content, for SHOW_MILLIS or until it is tapped. */
    public void show(Activity activity) {
        if (!loaded || dismissed || activity == null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        // This stub's splash is a blank full-screen layout with no creative in it, whereas the
        // Baidu SDK displays the ad it has served.
        view = new FrameLayout(activity);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick();
            dismiss();
        });
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BDAdConfig.post(() -> {
            if (listener != null && !dismissed) listener.onAdPresent();
        });
        BDAdConfig.postDelayed(this::dismiss, SHOW_MILLIS);
    }

    private void dismiss() {
        if (dismissed) return;
        dismissed = true;
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        if (listener != null) listener.onAdDismissed();
    }

    public void destroy() {
        dismissed = true;
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }
}
