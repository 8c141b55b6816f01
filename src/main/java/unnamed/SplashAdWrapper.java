/*
 * Wraps one splash ad from the SplashAD SDK so the shared bidding base class can load it, price
 * it, report the auction result and show it. The ad is created and fetched in onLoadStarted, then
 * shown later in the slot's container through showAd. SDK callbacks come back on an anonymous
 * listener, which feeds the base class's price, success and error hooks and forwards present,
 * click, tick and close events to the single shared adListener. The loaded and finished flags are
 * kept across these callbacks, and the many static accessors at the end are how the listener reads
 * and writes the wrapper's state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdWrapper extends BiddingRewardAd {

    /** Whether a splash request is out. */
    public boolean requesting;

    /**
     * Set true in onADLoaded before success is reported; onNoAD reads it to choose between raising
     * an error to the listener and quietly moving on to the next source.
     */
    private boolean loaded;
    /**
     * Guards the tick callback so the listener's onAdTick fires at most once for this wrapper.
     */
    private boolean finished;
    /**
     * Null until onLoadStarted runs; each call to onLoadStarted replaces it with a fresh SDK
     * instance, so the win, loss and show calls act on the latest one.
     */
    private SplashAD splashAd;

    public SplashAdWrapper(
            Context context,
            AdLoaderBase adLoader,
            PositionConfigBean.PositionConfigItem data,
            AdListener5 listener,
            AdSlotState slotState,
            String tag
    ) {
        // All state except the three flags and the SDK object lives in the base class and is set
        // up here.
        super(context, adLoader, data, listener, slotState, tag);
    }

    // Follows a chain of internal SDK fields by reflection down to the ad's JSON data
    public JSONObject readAdInfoJson() throws Throwable {
        // The first hop reads a field declared two levels up from the SDK object's class; the
        // later hops read fields declared on each value's own class, and the last reads from its
        // superclass. If any hop yields null, the next getClass call throws, and that Throwable
        // reaches the caller.
        long startTime = System.currentTimeMillis();
        Object obj = ReflectUtil.getFieldValue(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        obj = ReflectUtil.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        obj = ReflectUtil.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        obj = ReflectUtil.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        obj = ReflectUtil.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = (JSONObject) ReflectUtil.getFieldValue(obj, obj.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return json;
    }

    /**
     * Hands the base class the ad data found by readAdInfoJson, so any failure in that reflection
     * chain propagates from here too.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject json = readAdInfoJson();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return json;
    }

    /**
     * Reports a lost auction to the SDK with the given price and id and a reason code of 1. It
     * does nothing if called before onLoadStarted has created the SDK object. The message is
     * chunked into the debug log first.
     */
    @Override
    public void requestAd(String aliId, int aliPrice) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderBase().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + aliId + StringDecoder.decode(new byte[]{}, new byte[]{}) + aliPrice);
            splashAd.sendLossNotification(aliPrice, 1, aliId);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports a won auction to the SDK, using the price the base class holds in computedPrice. As
     * with the loss report, it does nothing before the SDK object exists.
     */
    @Override
    public void startLoading() {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            splashAd.sendWinNotification(computedPrice);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the callback listener, creates the SDK object with it and starts a fetch-only load.
     * Nothing is shown here; display waits until showAd supplies a container.
     */
    @Override
    public void onLoadStarted() {
        long startTime = System.currentTimeMillis();
        SplashADListener mixSplashAdLis = new SplashADListener() {
            @Override
            public void onADLoaded(long l) {
                long startTime = System.currentTimeMillis();
                // The SDK's eCPM value and level are passed together to the base class, which sets
                // the bid price before anyone is told that the load succeeded.
                applyPrice(getSplashAd(SplashAdWrapper.this).getECPM(), getSplashAd(SplashAdWrapper.this).getECPMLevel());
                // This flag must be set before the success notice, so that a later onNoAD is
                // treated as an error on an ad that had loaded.
                setLoaded(SplashAdWrapper.this, true);
                handleExtras(getSplashAd(SplashAdWrapper.this).getExtraInfo());
                // Success is only reported when a listener is attached; without one, the ad stays
                // loaded but nobody is told.
                if (getLoadListener(SplashAdWrapper.this) != null) {
                    notifyLoadSuccess();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // Falls back to code 500 and an empty message when the SDK passes a null error, so
                // the log and error text are still well formed.
                int code = 500;
                String msg = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }
                LogUtil.e(getNoAdTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Clears the public requesting flag on every no-ad result, whichever branch
                // follows.
                setRequesting(SplashAdWrapper.this, false);

                // If the ad had already loaded, the failure goes to the listener and is stored as
                // the error text. If not, the base class reports the failure, stores the text and
                // moves on through loadNext.
                if (isLoaded(SplashAdWrapper.this)) {
                    notifyError(code, msg);
                    failWithError((SplashAdWrapper.this), code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                } else {
                    // These arguments go to the base class's report method unchanged; the empty
                    // string and zeros are passed as they are.
                    reportUrl("", 0, 3);
                    reportErrorMessage(SplashAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    finishAfterNoAd(SplashAdWrapper.this);
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADPresent() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getPresentTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The present, click and close events are each forwarded only when adListener is
                // non-null; the null check and the forward read the same field through two
                // different accessors.
                if (getPresentListener(SplashAdWrapper.this) != null) {
                    getPresentTarget(SplashAdWrapper.this).onAdPresent();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getClickTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(SplashAdWrapper.this) != null) {
                    getClickTarget(SplashAdWrapper.this).onAdClicked();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADTick(long l) {
                long startTime = System.currentTimeMillis();
                // Fires once when the remaining time first reaches 900 or less. For example, ticks
                // of 3000, 1900, 850 and 120 fire only at 850, because finished then blocks the
                // 120 tick. No event is sent if no listener is attached.
                if (l <= 900 && getTickListener(SplashAdWrapper.this) != null && !isFinished(SplashAdWrapper.this)) {
                    LogUtil.i(getTickTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                    getTickTarget(SplashAdWrapper.this).onAdTick();
                    // Marking the wrapper finished straight after forwarding is what makes the
                    // tick one-shot.
                    setFinished(SplashAdWrapper.this, true);
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                // Exposure is only logged; no listener method is called for it.
                LogUtil.i(getExposureTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADDismissed() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getDismissTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getDismissListener(SplashAdWrapper.this) != null) {
                    getCloseTarget(SplashAdWrapper.this).onAdClosed();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        // TextUtils.isEmpty treats both null and an empty string as absent, and in that case the
        // constructor without requestId is used. Both constructors take the same fixed 5000 as
        // their fourth argument.
        if (TextUtils.isEmpty(requestId)) {
            splashAd = new SplashAD(context, getAdId(), mixSplashAdLis, 5000);
        } else {
            splashAd = new SplashAD(context, getAdId(), mixSplashAdLis, 5000, requestId);
        }
        // Loads the ad without showing it; showSplashAd later calls showAd on this same object
        // with the slot's container.
        splashAd.fetchAdOnly();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean shouldPreload() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        showSplashAd(activity);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void showSplashAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The checks run in order, so a null slot state or container short-circuits before the
        // container is read again. The ad is shown only when the Activity exists and is not
        // finishing, and the container is attached to a window.
        final boolean ready = adSlotState != null
                && adSlotState.getContainer() != null
                && activity != null
                && !activity.isFinishing()
                && adSlotState.getContainer().isAttachedToWindow();
        LogUtil.i(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ready);
        if (ready) {
            // Shows the ad in the slot's container; this depends on onLoadStarted having created
            // splashAd first.
            splashAd.showAd(adSlotState.getContainer());
        } else {
            LogUtil.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When not ready, the listener gets error code -500 and the base class stores an error
            // message. The SDK object is left untouched.
            notifyError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessors like this one let the anonymous listener read the wrapper's state through
     * SplashAdWrapper.this. Every listener getter below returns the same adListener field, and
     * every tag getter returns the same logTag.
     */
    public static SplashAD getSplashAd(SplashAdWrapper obj) {
        long startTime = System.currentTimeMillis();
        SplashAD ret = obj.splashAd;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Used for the present event; returns the same adListener as the null check in onADPresent.
     */
    public static AdListener5 getPresentTarget(SplashAdWrapper obj) {
        long startTime = System.currentTimeMillis();
        AdListener5 ret = obj.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Returns the value it stored, so a caller can use the assignment as an expression.
     */
    public static boolean setFinished(SplashAdWrapper obj, boolean x1) {
        long startTime = System.currentTimeMillis();
        obj.finished = x1;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return x1;
    }

    /**
     * Only onNoAD calls this among the shown methods, and always with false.
     */
    public static boolean setRequesting(SplashAdWrapper obj, boolean x1) {
        long startTime = System.currentTimeMillis();
        obj.requesting = x1;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return x1;
    }

    public static String getExposureTag(SplashAdWrapper obj) {
        long startTime = System.currentTimeMillis();
        String ret = obj.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Used as the error log tag in onNoAD.
     */
    public static String getNoAdTag(SplashAdWrapper obj) {
        long startTime = System.currentTimeMillis();
        String ret = obj.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Stores the combined code and message as the error text, on the path where the ad had already
     * loaded.
     */
    public static void failWithError(SplashAdWrapper obj, String x1) {
        long startTime = System.currentTimeMillis();
        obj.setErrorMessage(x1);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getPresentTag(SplashAdWrapper obj) {
        long startTime = System.currentTimeMillis();
        String ret = obj.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Used as the null check before the close event is forwarded in onADDismissed.
     */
    public static AdListener5 getDismissListener(SplashAdWrapper obj) {
        long startTime = System.currentTimeMillis();
        AdListener5 ret = obj.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Chooses the onNoAD branch: true raises an error to the listener, false moves on to the next
     * source.
     */
    public static boolean isLoaded(SplashAdWrapper obj) {
        long startTime = System.currentTimeMillis();
        boolean ret = obj.loaded;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static String getClickTag(SplashAdWrapper obj) {
        long startTime = System.currentTimeMillis();
        String ret = obj.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static String getTickTag(SplashAdWrapper obj) {
        long startTime = System.currentTimeMillis();
        String ret = obj.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static AdListener5 getClickTarget(SplashAdWrapper obj) {
        long startTime = System.currentTimeMillis();
        AdListener5 ret = obj.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Checked before notifyLoadSuccess, so a missing listener skips the success notice.
     */
    public static AdListener5 getLoadListener(SplashAdWrapper obj) {
        long startTime = System.currentTimeMillis();
        AdListener5 ret = obj.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static AdListener5 getClickListener(SplashAdWrapper obj) {
        long startTime = System.currentTimeMillis();
        AdListener5 ret = obj.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Returns adListener like the other listener getters; no shown code calls this one.
     */
    public static AdListener5 getLoadTarget(SplashAdWrapper obj) {
        long startTime = System.currentTimeMillis();
        AdListener5 ret = obj.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Read in onADTick so the tick is forwarded only once.
     */
    public static boolean isFinished(SplashAdWrapper obj) {
        long startTime = System.currentTimeMillis();
        boolean ret = obj.finished;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static AdListener5 getPresentListener(SplashAdWrapper obj) {
        long startTime = System.currentTimeMillis();
        AdListener5 ret = obj.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static AdListener5 getCloseTarget(SplashAdWrapper obj) {
        long startTime = System.currentTimeMillis();
        AdListener5 ret = obj.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Set to true only in onADLoaded, and nothing shown sets it back to false.
     */
    public static boolean setLoaded(SplashAdWrapper obj, boolean x1) {
        long startTime = System.currentTimeMillis();
        obj.loaded = x1;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return x1;
    }

    /**
     * Stores the error text on the not-yet-loaded branch of onNoAD, just before loadNext.
     */
    public static void reportErrorMessage(SplashAdWrapper obj, String x1) {
        long startTime = System.currentTimeMillis();
        obj.setErrorMessage(x1);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Checked before the one-shot tick is forwarded.
     */
    public static AdListener5 getTickListener(SplashAdWrapper obj) {
        long startTime = System.currentTimeMillis();
        AdListener5 ret = obj.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Moves the base class on to its next source after a no-ad result on an ad that never loaded.
     */
    public static void finishAfterNoAd(SplashAdWrapper obj) {
        long startTime = System.currentTimeMillis();
        obj.loadNext();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Target of the one-shot tick forward; it is the same adListener that getTickListener checks.
     */
    public static AdListener5 getTickTarget(SplashAdWrapper obj) {
        long startTime = System.currentTimeMillis();
        AdListener5 ret = obj.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Log tag for the dismiss event, which is logged before the close is forwarded.
     */
    public static String getDismissTag(SplashAdWrapper obj) {
        long startTime = System.currentTimeMillis();
        String ret = obj.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716177178593L) System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

}
