/*
 * Turns JSON commands into calls on ad controllers kept per ad id, and reports each controller's
 * events back as JSON strings through a callback. For an id, loadAd must run first: it creates or
 * reuses the controller, attaches a listener and starts loading. When the ad is shown, the
 * listener moves the ad's FrameLayout into the shared FeedAdContainerView and reports its size
 * once layout gives it a height. updatePosition, hideAd, showAd and restoreAd then act on that
 * controller. Three maps keyed by ad id are shared between the commands and the listener
 * callbacks, and destroy stops most later work.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdBridge {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The container's offset in the window, taken once in the constructor and never refreshed. It
     * is added to every position in updatePosition, so later moves of the container are not
     * reflected.
     */
    private final int[] location;

    private Activity activity;
    private FeedAdContainerView containerView;

    /**
     * Controllers by ad id. clickedFlags turns true in onAdShown and gates updatePosition.
     * visibleFlags holds the last visibility sent through updatePosition and is read on dismiss
     * and restore.
     */
    private HashMap<String, AdBaseController> adHolders;
    private HashMap<String, Boolean> clickedFlags, visibleFlags;

    /**
     * Set only by destroy and never cleared. Checked by updatePosition, restoreAd, onAdShown and
     * onAdFailed.
     */
    private boolean destroyed;

    public FeedAdBridge(FeedAdContainerView containerView, Activity activity) {
        adHolders = new HashMap<>();
        clickedFlags = new HashMap<>();
        visibleFlags = new HashMap<>();
        this.containerView = containerView;
        this.activity = activity;
        location = new int[]{0, 0};
        containerView.getLocationInWindow(location);
    }

    /**
     * Empties the container view and the controller map but leaves both flag maps in place.
     * Clearing containerView makes the null checks in onAdShown return early.
     */
    public void destroy() {
        destroyed = true;

        if (containerView != null) {
            containerView.removeAllViews();
        }

        containerView = null;

        if (adHolders != null) {
            adHolders.clear();
        }
    }

    // 更新广告位置大小
    public void updatePosition(JSONObject args) {
        // x and y arrive in dp and are turned into pixels before being offset by location.
        if (args == null) return;
        int x = DensityUtils3.dpToPx((float) args.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int y = DensityUtils3.dpToPx((float) args.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String adId = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean visible = args.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean interaction = args.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Recorded even when no controller exists yet or the ad is not shown, so a later dismiss
        // or restore uses the latest value.
        visibleFlags.put(adId, visible);

        AdBaseController adHolder = adHolders.get(adId);
        // The container is only moved once onAdShown has set the flag. loadAd resets it to false,
        // so after a reload positions are ignored until the ad shows again.
        if (adHolder != null && Boolean.TRUE.equals(clickedFlags.get(adId))) {
            if (destroyed) return;
            AdRequest adView = adHolder.getAdRequest();
            if (adView != null) {
                ViewGroup adContainer = adView.getAdContainer();
                if (adContainer != null) {
                    // Example: x converts to 10 px and location[0] is 50, so the container is
                    // placed at 60 px horizontally in window coordinates.
                    containerView.updateAdPosition(adContainer, x + location[0], y + location[1], visible,
                            interaction);
                }
            }
        }

    }

    // 隐藏广告
    public boolean hideAd(JSONObject args) {
        // Returns true only when the id is non-empty and a controller exists for it. showAd below
        // follows the same rule.
        if (args == null) return false;
        String adId = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdBaseController adHolder = adHolders.get(adId);
            if (adHolder != null) {
                adHolder.hide();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    // 显示广告
    public boolean showAd(JSONObject args) {
        if (args == null) return false;
        String adId = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdBaseController adHolder = adHolders.get(adId);
            if (adHolder != null) {
                adHolder.show();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    // 加载广告
    public AdBaseController loadAd(JSONObject args, AdCallback3 callback) throws JSONException {
        // Returns null, and loads nothing, when either args or the activity is missing.
        if (args == null || activity == null) return null;
        final String adId = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int width = DensityUtils3.dpToPx((float) args.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // One result object is shared by every callback of this load. Fields put by earlier events
        // stay in the JSON sent with later ones.
        final JSONObject result = new JSONObject();
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        AdBaseController adHolder = adHolders.get(adId);

        // Reset on every load, whether or not the controller is reused, so positioning waits for
        // the next onAdShown.
        clickedFlags.put(adId, Boolean.FALSE);

        if (adHolder == null) {
            FrameLayout container = new FrameLayout(activity);
            // A positive width is applied to the new container's bounds. Otherwise its width is
            // left alone here and set to MATCH_PARENT when shown.
            if (width > 0) {
                container.setLeft(0);
                container.setRight(width);
            }

            AdRequest adView = new AdRequest();
            adView.setActivity(activity);
            adView.setAdId(adId);
            adView.setAdContainer(container);
            // The controller comes from the ad provider held by the ComponentManager singleton,
            // which is given the request carrying the activity, id and container. It is stored so
            // later commands with the same id reuse it.
            adHolder = ComponentManager.Companion.getInstance().getAdProvider().createAdController(adView);
            adHolders.put(adId, adHolder);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        }

        // Replaces any listener set by an earlier loadAd for this id, so events now go to the
        // latest callback and result.
        adHolder.setAdListener(new AdListener3() {
            @Override
            public void onAdShown() {
                if (destroyed) return;

                // Allows updatePosition to move this ad's container from now on.
                clickedFlags.put(adId, Boolean.TRUE);

                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});

                StringDecoder.decode(new byte[]{}, new byte[]{});

                if (callback != null) {
                    callback.call(result.toString());
                }

                // Looked up again by id, so a controller removed by destroy stops the work here.
                final AdBaseController adHolder = adHolders.get(adId);
                if (adHolder == null) return;
                final AdRequest adView = adHolder.getAdRequest();

                if (containerView == null) {
                    return;
                }
                if (adView != null) {
                    final ViewGroup adContainer = adView.getAdContainer();
                    if (adContainer == null) {
                        return;
                    }
                    // The container is attached to the feed view first, and its old children are
                    // cleared, before show is called. The layout params changed on the next lines
                    // are the ones it has after that attach.
                    containerView.addAdContainer(width, adContainer);
                    adContainer.removeAllViews();
                    ViewGroup.LayoutParams lp = adContainer.getLayoutParams();
                    lp.width = (width <= 0) ? ViewGroup.LayoutParams.MATCH_PARENT : width;

                    adContainer.setLayoutParams(lp);

                    // Shown only after the container is attached and sized, so the ad renders into
                    // its final parent.
                    adHolder.show(activity);

                    // Posted so the height is read after the container has had a chance to be laid
                    // out. The width is converted back to dp for the report.
                    adContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityUtils3.pxToDp(width));
                                int realHeight = adContainer.getHeight();
                                // A height of zero means layout has not yet measured the
                                // container, so the report waits for a global layout pass.
                                if (realHeight <= 0) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    StringDecoder.decode(new byte[]{}, new byte[]{});

                                    // Height not known yet: report it once the container has been laid out
                                    ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            int newHeight = adContainer.getHeight();
                                            try {
                                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                        DensityUtils3.pxToDp(newHeight));

                                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                                String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
                                                info += StringDecoder.decode(new byte[]{}, new byte[]{}) + width;
                                                info += StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight;

                                                if (callback != null) {
                                                    callback.call(result.toString());
                                                }

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                            // The listener removes whichever listener is stored in
                                            // the container's tag and clears the tag, so it
                                            // reports at most once. This relies on the tag holding
                                            // this listener.
                                            Object tagListener = adContainer.getTag();
                                            if (tagListener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(((ViewTreeObserver.OnGlobalLayoutListener) tagListener));
                                                adContainer.setTag(null);
                                            }
                                        }
                                    };

                                    // Any listener still pending from an earlier show is removed
                                    // before this one is stored in the tag, so only one size
                                    // report stays pending per container.
                                    Object tagListener = adContainer.getTag();
                                    if (tagListener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                        adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(((ViewTreeObserver.OnGlobalLayoutListener) tagListener));
                                    }
                                    adContainer.setTag(listener);

                                    adContainer.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                                } else {
                                    // The height is already known, so it is reported at once in
                                    // dp. For example, 300 px at a density of 2 gives 150.
                                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityUtils3.pxToDp(realHeight));
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
                                    info += StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + realHeight;
                                    if (callback != null) {
                                        callback.call(result.toString());
                                    }
                                }
                            } catch (JSONException e) {
                            }


                        }
                    });
                }
            }

            @Override
            public void onAdDismissed() {
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }
                if (callback != null) {
                    callback.call(result.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});

                StringDecoder.decode(new byte[]{}, new byte[]{});

                final AdBaseController adHolder = adHolders.get(adId);
                if (adHolder == null) return;

                final ViewGroup adContainer = adHolder.getAdRequest().getAdContainer();
                Boolean visible = visibleFlags.get(adId);
                containerView.restoreAdContainer(adContainer, visible != null && visible);
            }

            @Override
            public void onAdFailed(String msg) {
                // Reports the failure through the callback. The controller and its container stay
                // in the map.
                if (destroyed) return;
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(result.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;

            }

            @Override
            public void onAdClicked() {
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(result.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdExposed() {
                try {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(result.toString());
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        // The listener is attached before load starts, so events raised during loading reach it.
        adHolder.load();
        return adHolder;
    }

    /**
     * Moves the ad's container back into the feed view with the last recorded visibility, then
     * asks the controller to restore. It does nothing after destroy or when the id has no
     * controller.
     */
    public void restoreAd(JSONObject args) {
        if (destroyed) {
            return;
        }
        if (adHolders == null) return;
        String adId = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final AdBaseController adHolder = adHolders.get(adId);
        if (adHolder == null) return;
        final ViewGroup adContainer = adHolder.getAdRequest().getAdContainer();
        Boolean visible = visibleFlags.get(adId);
        containerView.restoreAdContainer(adContainer, visible != null && visible);
        adHolder.restore();
    }
}
