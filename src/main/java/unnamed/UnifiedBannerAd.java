/*
 * Adapts a UnifiedBannerView from the com.qq.e ads library to the BiddingRewardAd flow.
 * onLoadStarted creates the view with a listener and starts loading; that listener forwards
 * clicks, closes and exposures to adListener, applies the eCPM price and extras when an ad
 * arrives, and handles only the first no-ad error. The bannerView field is the shared state:
 * requestAd and startLoading send loss and win notifications through it, showAd puts it into the
 * slot's container, destroy tears it down, and extractBannerJson reads ad JSON out of it by
 * reflection. All of these need onLoadStarted to have created the view first; most of them check
 * for null and skip.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class UnifiedBannerAd extends BiddingRewardAd {
    /**
     * Assigned only in onLoadStarted, and only when an activity is available; it stays null
     * otherwise, and extractBannerJson needs it non-null.
     */
    private UnifiedBannerView bannerView;
    /**
     * Becomes true after the first onNoAD is handled, so later no-ad callbacks only log; nothing
     * in this class sets it back to false.
     */
    private boolean adFailed;

    /**
     * Passes every argument to BiddingRewardAd; the banner view is not created until
     * onLoadStarted.
     */
    public UnifiedBannerAd(Context context, AdLoaderBase loader, PositionConfigBean.PositionConfigItem item, AdListener5 listener, AdSlotState slotState, String placementId) {
        super(context, loader, item, listener, slotState, placementId);
    }

    /**
     * The static helpers from here on each read or write one field of the given instance, or call
     * one of its methods, for the anonymous listener in onLoadStarted; each is wrapped in the same
     * elapsed-time print.
     */
    public static UnifiedBannerView getBannerView(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedBannerView bannerView = unifiedBannerAd.bannerView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerView;
    }

    /**
     * This getter and every other AdListener5 getter below return the same adListener field, so a
     * listener's null check and its call always refer to one object.
     */
    public static AdListener5 getCloseCallback(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = unifiedBannerAd.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Called only from onNoAD, before the error message is stored.
     */
    public static void releaseAfterFailure(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        unifiedBannerAd.release();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getExposureCallback(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = unifiedBannerAd.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the value it stored, so the call can be used as an expression.
     */
    public static boolean setAdFailed(UnifiedBannerAd unifiedBannerAd, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        unifiedBannerAd.adFailed = z;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static AdListener5 getClickListenerRef(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = unifiedBannerAd.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Read by onNoAD to decide whether a failure has already been handled.
     */
    public static boolean isAdFailed(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = unifiedBannerAd.adFailed;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * onNoAD passes the error code and message joined by a decoded separator.
     */
    public static void reportError(UnifiedBannerAd unifiedBannerAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        unifiedBannerAd.setErrorMessage(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getClickListener(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = unifiedBannerAd.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getLoadCallbackRef(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = unifiedBannerAd.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adId, which is also the log tag and the id given to the UnifiedBannerView
     * constructor.
     */
    public static String getPlacementId(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String adId = unifiedBannerAd.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    public static AdListener5 getCloseCallbackRef(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = unifiedBannerAd.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getExposureCallbackRef(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = unifiedBannerAd.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getLoadCallback(UnifiedBannerAd unifiedBannerAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 adListener = unifiedBannerAd.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Propagates anything extractBannerJson throws, for example when no view has been created yet
     * or a field along the reflection path is absent.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = extractBannerJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Sends a loss notification with number as its first argument, the constant 1 as its second
     * and content as its third; it does nothing when no view exists yet.
     */
    @Override
    public void requestAd(String content, int number) {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null) {
            // Logs the source name, adId, content and number before the notification is sent.
            LogUtil.dChunked(adId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderBase().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + content
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + number);
            bannerView.sendLossNotification(number, 1, content);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the parent's destroy first, then destroys the view only if one was created.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Copied to a local so the null check and the destroy call use one reference.
        UnifiedBannerView bannerView = this.bannerView;
        if (bannerView != null) {
            bannerView.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a win notification with computedPrice, a value not declared in this class; it does
     * nothing until the view exists.
     */
    @Override
    public void startLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedBannerView bannerView = this.bannerView;
        if (bannerView != null) {
            bannerView.sendWinNotification(computedPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Either builds and loads the banner view or fails the load straight away when getActivity
     * returns null.
     */
    @Override
    public void onLoadStarted() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            // On the no-activity path the slot is released and this decoded message becomes the
            // error, so no view is created and later view calls skip.
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.i(adId, message);
            release();
            setErrorMessage(message);
            // The toast appears only in debug mode; its duration 0 is Toast.LENGTH_SHORT, and it
            // shows the decoded prefix, sourceName and message.
            if (AppBootstrap2.isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + " " + message, 0).show();
            }
        } else {
            // Callbacks arrive from the library after loadAD; each reaches this instance's fields
            // through the static helpers above.
            UnifiedBannerADListener bannerListener = new UnifiedBannerADListener() {
                @Override
                public void onADClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The check and the call go through two getters that read the same adListener,
                    // so the click is dropped when no listener was supplied.
                    if (getClickListenerRef(UnifiedBannerAd.this) != null) {
                        getClickListener(UnifiedBannerAd.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716177178586L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADClosed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The close is forwarded only when adListener is non-null.
                    if (getCloseCallbackRef(UnifiedBannerAd.this) != null) {
                        getCloseCallback(UnifiedBannerAd.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716177178586L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposure() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The exposure is forwarded only when adListener is non-null.
                    if (getExposureCallbackRef(UnifiedBannerAd.this) != null) {
                        getExposureCallback(UnifiedBannerAd.this).onAdExposure();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716177178586L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Leaving the application is not forwarded to adListener; only the elapsed-time
                // print runs.
                @Override
                public void onADLeftApplication() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716177178586L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Sets the price and extras before the load is reported, so they are in place by
                // the time notifyLoadSuccess runs.
                @Override
                public void onADReceive() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // getBannerView returns the same view each time; its eCPM and eCPM level go to
                    // applyPrice together.
                    applyPrice(getBannerView(UnifiedBannerAd.this).getECPM(), getBannerView(UnifiedBannerAd.this).getECPMLevel());
                    handleExtras(getBannerView(UnifiedBannerAd.this).getExtraInfo());
                    // notifyLoadSuccess runs only when adListener is non-null; price and extras
                    // are applied either way.
                    if (getLoadCallbackRef(UnifiedBannerAd.this) != null) {
                        notifyLoadSuccess();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716177178586L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Every no-ad callback is logged with its error code, including repeats after
                    // the first.
                    LogUtil.i(getPlacementId(UnifiedBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                    // Only the first failure reports, releases and records; for example, a second
                    // onNoAD after one with code 5004 only adds another log line, and the stored
                    // message stays the first one, code 5004 joined to its message.
                    if (!isAdFailed(UnifiedBannerAd.this)) {
                        // reportUrl gets an empty string, 0 and 3, before the release.
                        UnifiedBannerAd.this.reportUrl("", 0, 3);
                        releaseAfterFailure(UnifiedBannerAd.this);
                        reportError(UnifiedBannerAd.this, adError.getErrorCode()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adError.getErrorMsg());
                        // Set last, after the release and the error message, so only a completed
                        // failure path marks the ad as failed.
                        setAdFailed(UnifiedBannerAd.this, true);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716177178586L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            Activity activity = getActivity();
            // TextUtils.isEmpty is true for both null and an empty requestId; in that case the
            // three-argument constructor is used.
            if (TextUtils.isEmpty(requestId)) {
                bannerView = new UnifiedBannerView(activity, adId, bannerListener);
            } else {
                // With a requestId, the five-argument constructor passes null fourth and the
                // requestId last.
                bannerView = new UnifiedBannerView(activity, adId, bannerListener, null, requestId);
            }
            // Called before loadAD so the refresh value is in place when loading starts.
            bannerView.setRefresh(0);
            // The result comes back later through bannerListener, in onADReceive or onNoAD.
            bannerView.loadAD();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, whether or not a view was created or loaded; showAd checks for null on
     * its own.
     */
    @Override
    public boolean isReadyToShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The view is added only when it, the slot state and the container all exist and the view
        // has no parent yet, so a second call does not add it again; the activity argument is not
        // read.
        if (!(bannerView == null || adSlotState == null || adSlotState.getContainer() == null || bannerView.getParent() != null)) {
            adSlotState.getContainer().addView(bannerView);
            // Passes destroy to ViewRemoveHelper.addRemoveListener together with the container and
            // the view.
            ViewRemoveHelper.addRemoveListener(adSlotState.getContainer(), bannerView, this::destroy);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal object graph by reflection to reach the ad's JSON data.
    public JSONObject extractBannerJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The first getClass call below throws NullPointerException when onLoadStarted has not
        // created a view.
        UnifiedBannerView bannerView = this.bannerView;
        // Each step passes the object, the class to look in and a decoded field name; the class is
        // either the runtime class or one or two superclasses above it, as each level needs.
        Object level1 = ReflectUtil.getFieldValue(bannerView, bannerView.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Looks in the class two levels above level1's runtime class.
        Object level2 = ReflectUtil.getFieldValue(level1, level1.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level3 = ReflectUtil.getFieldValue(level2, level2.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level4 = ReflectUtil.getFieldValue(level3, level3.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Looks one superclass above level4's runtime class.
        Object level5 = ReflectUtil.getFieldValue(level4, level4.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level6 = ReflectUtil.getFieldValue(level5, level5.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level7 = ReflectUtil.getFieldValue(level6, level6.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object level8 = ReflectUtil.getFieldValue(level7, level7.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Levels eight and nine both look one superclass up.
        Object level9 = ReflectUtil.getFieldValue(level8, level8.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null field passes the JSONObject cast and is returned as null; a value of another type
        // throws ClassCastException.
        JSONObject object = (JSONObject) ReflectUtil.getFieldValue(level9, level9.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178586L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
}
