// Stand-in for the Baidu ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public class ExpressResponse {

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    private final String adPlaceId;
    private final RequestParameters parameters;
    private final Context context;
    private ExpressInteractionListener listener;
    private View view;
    private boolean exposed;

    ExpressResponse(Context context, String adPlaceId, RequestParameters parameters) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.parameters = parameters;
    }

    public void setInteractionListener(ExpressInteractionListener l) {
        listener = l;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public boolean isAdAvailable() {
        return true;
    }

    public int getStyleType() {
        return 0;
    }

    public String getECPMLevel() {
        return BDAdConfig.settingPrice(adPlaceId);
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }

    /**
     * The view is an empty FrameLayout with no ad content, unlike the real SDK, whose view holds
     * the rendered ad.
     */
    public View getExpressAdView() {
        if (view == null) {
            view = new FrameLayout(context != null ? context : BDAdConfig.getContext());
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClick();
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (exposed) return;
                    exposed = true;
                    if (listener != null) listener.onAdExposed();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    /**
     * Nothing is rendered: success is reported at once with the requested width and height, or 0
     * by 0 when no parameters were set.
     */
    public void render() {
        BDAdConfig.post(() -> {
            if (listener == null) return;
            int w = parameters == null ? 0 : parameters.getWidth();
            int h = parameters == null ? 0 : parameters.getHeight();
            listener.onAdRenderSuccess(getExpressAdView(), w, h);
        });
    }
}
