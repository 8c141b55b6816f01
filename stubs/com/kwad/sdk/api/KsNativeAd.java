// Stand-in for the Kuaishou ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAd extends KsBaseAd {

    public interface AdInteractionListener {
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    /** Interaction types: open a page, download an app. */
    public static final int INTERACTION_TYPE_H5 = 1;
    public static final int INTERACTION_TYPE_DOWNLOAD = 2;

    KsNativeAd(KsScene scene) {
        super(scene);
    }

    /**
     * Every text getter of this stub returns an empty string and getImageList an empty list,
     * unlike the real SDK, which returns the loaded ad's creative.
     */
    public String getAdDescription() {
        return "";
    }

    public String getActionDescription() {
        return "";
    }

    public String getAdSource() {
        return "";
    }

    public String getAppName() {
        return "";
    }

    public String getAppIconUrl() {
        return "";
    }

    /**
     * Fixed to H5 in this stub; the real SDK reports the type of the loaded ad.
     */
    public int getInteractionType() {
        return INTERACTION_TYPE_H5;
    }

    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    /**
     * A blank view with no video in this stub, unlike the real SDK's player view.
     */
    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return newAdView(context);
    }

    public void registerViewForInteraction(final ViewGroup container, List<View> clickViews, final AdInteractionListener listener) {
        if (container == null) return;
        if (clickViews != null) {
            for (View v : clickViews) {
                if (v != null) v.setOnClickListener(view -> {
                    if (listener != null) listener.onAdClicked(view, KsNativeAd.this);
                });
            }
        }
        Runnable show = () -> {
            if (shown) return;
            shown = true;
            if (listener != null) listener.onAdShow(KsNativeAd.this);
        };
        if (container.isAttachedToWindow()) {
            KsAdSDK.post(show);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    container.removeOnAttachStateChangeListener(this);
                    show.run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
