// Stand-in for the Kuaishou ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd extends KsBaseAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    private AdInteractionListener listener;
    private View drawView;

    KsDrawAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener l) {
        listener = l;
    }

    /**
     * An empty clickable view with no video in this stub; the video start, pause and resume
     * callbacks follow only the view's attach and detach, not a real player.
     */
    public View getDrawView(Context context) {
        if (drawView == null) {
            drawView = newAdView(context);
            drawView.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            drawView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener == null) return;
                    if (!shown) {
                        shown = true;
                        listener.onAdShow();
                        listener.onVideoPlayStart();
                    } else {
                        listener.onVideoPlayResume();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (listener != null) listener.onVideoPlayPause();
                }
            });
        }
        return drawView;
    }
}
