// Stand-in for the CSJ/Pangle ad SDK (not served): a plain ad that loads on the main looper and reports its callbacks; no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public class TTNativeExpressAd extends StandInAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private View expressView;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean canInterruptVideoPlay;
    private boolean destroyed;
    private boolean shown;

    TTNativeExpressAd(AdSlot slot) {
        super(slot);
    }

    public View getExpressAdView() {
        if (expressView == null && !destroyed) {
            expressView = newAdView(null);
            expressView.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(v, getInteractionType());
            });
            expressView.setOnLongClickListener(v -> {
                dislike();
                return true;
            });
            expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    reportShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return expressView;
    }

    public int getInteractionType() {
        return interactionType();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return extraInfo();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) {
        listener = l;
    }

    public void setDownloadListener(TTAppDownloadListener l) {
        downloadListener = l;
        if (l != null) l.onIdle();
    }

    /**
     * The activity is ignored here: a long press on the ad view reports a close choice straight to
     * the callback, where the real SDK uses the activity to show its dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setCanInterruptVideoPlay(boolean can) {
        canInterruptVideoPlay = can;
    }

    public void render() {
        TTAdSdk.post(() -> {
            if (listener == null) return;
            View view = getExpressAdView();
            if (view == null) {
                listener.onRenderFail(null, "ad destroyed", 107);
                return;
            }
            // Success is reported at once with the slot's accepted size and no creative is
            // rendered, while the real SDK reports the size it actually rendered.
            listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        if (activity == null || destroyed) return;
        View view = getExpressAdView();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
        });
        dialog.show();
        reportShow();
    }

    private void reportShow() {
        if (shown || destroyed) return;
        shown = true;
        if (listener != null) listener.onAdShow(expressView, getInteractionType());
    }

    private void dislike() {
        if (dislikeCallback == null) return;
        dislikeCallback.onShow();
        dislikeCallback.onSelected(0, "close", false);
    }

    public void destroy() {
        destroyed = true;
        if (expressView != null && expressView.getParent() instanceof ViewGroup) {
            ((ViewGroup) expressView.getParent()).removeView(expressView);
        }
        expressView = null;
    }
}
