// Stand-in for the Kuaishou ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd extends KsBaseAd {

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowStart();

        void onAdShowEnd();

        void onAdShowError(int code, String extra);

        void onSkippedAd();
    }

    private View splashView;

    KsSplashScreenAd(KsScene scene) {
        super(scene);
    }

    /** The splash view; it reports its show once attached and its end right after (the stand-in has no countdown). */
    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        if (splashView == null) {
            splashView = newAdView(context);
            splashView.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener == null || shown) return;
                    shown = true;
                    listener.onAdShowStart();
                    KsAdSDK.post(listener::onAdShowEnd);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return splashView;
    }
}
