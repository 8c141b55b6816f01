/*
 * Loads one full-screen video ad through the KsAdSDK load manager once the SDK is ready, and keeps
 * the first ad returned. Later it shows that ad in an Activity in portrait and forwards playback
 * events to the adListener inherited from BaseAdLoader2. A failed or empty load calls loadNext and
 * records an error message. A successful load stores the ad, applies its media extra info and
 * calls notifyLoadSuccess when a listener is set. Most methods time their own body with
 * System.currentTimeMillis and print the elapsed milliseconds only when they exceed one of three
 * limits. The static helpers take the loader as an argument so the anonymous SDK listeners can
 * read or write its logTag, adListener and fullScreenVideoAd fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class FullScreenVideoAdLoader extends BaseAdLoader2 {


    /**
     * Limit for the bodies of the load callbacks (onError, onFullScreenVideoAdLoad,
     * onFullScreenVideoResult); elapsed milliseconds must be strictly greater than the returned
     * value before anything is printed.
     */
    private static long listenerCostLimit() {
        return 1716177178080L;
    }
    /**
     * Limit shared by the overridden methods, the show-time interaction callbacks and the log-tag
     * and listener accessors those callbacks use.
     */
    private static long costLimit() {
        return 1716177178081L;
    }
    /**
     * Limit for the load-path helpers such as onRequestFailed, setFullScreenVideoAd,
     * getLoadedCheckListener and the skip-listener accessors.
     */
    private static long accessorCostLimit() {
        return 1716177178082L;
    }

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Holds the ad from the latest successful load; stays null until onFullScreenVideoAdLoad gets
     * a non-null first element, and a later successful load replaces it.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;

    /**
     * Passes every argument to BaseAdLoader2; the two fields start out null, so showAd does
     * nothing until a load has succeeded.
     */
    public FullScreenVideoAdLoader(Context context, AdLoaderBase adContext, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState adSlotState, String tag) {
        super(context, adContext, positionConfigItem, adListener, adSlotState, tag);
    }

    @Override
    public void onLoadStarted() {
        long curut = System.currentTimeMillis();
        // The request is handed to runWhenSdkReady, so the timing below covers that call and
        // covers the request only if the lambda runs at once.
        runWhenSdkReady(() -> requestFullScreenAd());
        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }

    }

    private void requestFullScreenAd() {
        long curut = System.currentTimeMillis();
        // The request uses the scene built by createSceneBuilder; results come back through this
        // anonymous listener, and the timing after it measures only the call itself.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String s) {
                long curut = System.currentTimeMillis();
                // Logs the SDK error code and message under the loader's logTag before the failure
                // is handled.
                LogUtil.e(getErrorLogTag(FullScreenVideoAdLoader.this), StringDecoder.decode( new byte[]{}, new byte[]{}) + code + StringDecoder.decode( new byte[]{}, new byte[]{}) + s);
                // The failure moves on with loadNext first; the error text is stored afterwards as
                // the code and message joined by a separator.
                onRequestFailed(FullScreenVideoAdLoader.this);
                notifyErrorMessage(FullScreenVideoAdLoader.this, code + StringDecoder.decode( new byte[]{}, new byte[]{}) + s);
                long cost = System.currentTimeMillis() - curut;
                if (cost > listenerCostLimit()) {
                    System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long curut = System.currentTimeMillis();
                LogUtil.e(getLoadLogTag(FullScreenVideoAdLoader.this), StringDecoder.decode( new byte[]{}, new byte[]{}));
                // Null, empty and null-first-element lists all count as no fill; only index 0 is
                // checked, so a list of [null, ad] is still treated as no ad.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    onNoAdFound(FullScreenVideoAdLoader.this);
                    notifyNoAdMessage(FullScreenVideoAdLoader.this, StringDecoder.decode( new byte[]{}, new byte[]{}));
                } else {
                    // Only the first ad is kept; any further ads in the list are ignored.
                    setFullScreenVideoAd(FullScreenVideoAdLoader.this, list.get(0));
                    // The stored ad is read back through the accessor so the extra info comes from
                    // the same object that showAd will use.
                    applyExtraInfo(getFullScreenVideoAd(FullScreenVideoAdLoader.this).getMediaExtraInfo());
                    // notifyLoadSuccess runs only when adListener is non-null; with a null
                    // listener the ad is still stored but no success is reported.
                    if (getLoadedCheckListener(FullScreenVideoAdLoader.this) != null) {
                        notifyLoadSuccess();
                    }
                }
                long cost = System.currentTimeMillis() - curut;
                if (cost > listenerCostLimit()) {
                    System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                // This callback only times itself; the ad is taken from onFullScreenVideoAdLoad
                // alone.
                long curut = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - curut;
                if (cost > listenerCostLimit()) {
                    System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
            }
        });

        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports bidding support unconditionally; the body only times itself before returning true.
     */
    @Override
    public boolean isSupportBidding() {

        long curut = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return true;
    }


    @Override
    public void showAd(Activity activity) {
        long curut = System.currentTimeMillis();
        // All three conditions must hold; with no ad, a disabled ad or a null activity nothing is
        // shown, no listener is set and the caller gets no callback.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // The play config asks for portrait by setting showLandscape to false.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // The listener is set before showFullScreenVideoAd so callbacks raised while the ad is
            // shown reach it.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long curut = System.currentTimeMillis();
                    LogUtil.i(getClickLogTag(FullScreenVideoAdLoader.this), StringDecoder.decode( new byte[]{}, new byte[]{}));
                    // The null check and the call both read the same adListener field, so the call
                    // happens only when a listener exists.
                    if (getClickCheckListener(FullScreenVideoAdLoader.this) != null) {
                        getClickListener(FullScreenVideoAdLoader.this).onAdClicked();
                    }
                    long cost = System.currentTimeMillis() - curut;
                    if (cost > costLimit()) {
                        System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long curut = System.currentTimeMillis();
                    LogUtil.i(getDismissLogTag(FullScreenVideoAdLoader.this), StringDecoder.decode( new byte[]{}, new byte[]{}));
                    // A dismiss fires two events on the same listener, onAdDismissed and then
                    // onAdClosed, and only when adListener is non-null.
                    if (getPageDismissCheckListener(FullScreenVideoAdLoader.this) != null) {
                        getPageDismissListener(FullScreenVideoAdLoader.this).onAdDismissed();
                        getClosedListener(FullScreenVideoAdLoader.this).onAdClosed();
                    }
                    long cost = System.currentTimeMillis() - curut;
                    if (cost > costLimit()) {
                        System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long curut = System.currentTimeMillis();
                    LogUtil.i(getSkipLogTag(FullScreenVideoAdLoader.this), StringDecoder.decode( new byte[]{}, new byte[]{}));
                    // Skipping is forwarded as onSkippedVideo; these two accessors use the
                    // accessor limit rather than the general one.
                    if (getSkipListener(FullScreenVideoAdLoader.this) != null) {
                        getSkipAdListener(FullScreenVideoAdLoader.this).onSkippedVideo();
                    }
                    long cost = System.currentTimeMillis() - curut;
                    if (cost > costLimit()) {
                        System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long curut = System.currentTimeMillis();
                    LogUtil.i(getPlayEndLogTag(FullScreenVideoAdLoader.this), StringDecoder.decode( new byte[]{}, new byte[]{}));
                    // The end of playback is forwarded as onVideoFinished when a listener is set.
                    if (getPlayEndCheckListener(FullScreenVideoAdLoader.this) != null) {
                        getPlayEndListener(FullScreenVideoAdLoader.this).onVideoFinished();
                    }
                    long cost = System.currentTimeMillis() - curut;
                    if (cost > costLimit()) {
                        System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    long curut = System.currentTimeMillis();
                    // Playback errors are only logged, with both integer codes appended; nothing
                    // is forwarded to adListener.
                    LogUtil.i(getPlayErrorLogTag(FullScreenVideoAdLoader.this), StringDecoder.decode( new byte[]{}, new byte[]{}) + i + StringDecoder.decode( new byte[]{}, new byte[]{}) + i1);
                    long cost = System.currentTimeMillis() - curut;
                    if (cost > costLimit()) {
                        System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long curut = System.currentTimeMillis();
                    LogUtil.i(getPlayStartLogTag(FullScreenVideoAdLoader.this), StringDecoder.decode( new byte[]{}, new byte[]{}));
                    // The start of playback is forwarded as onVideoStarted when a listener is set.
                    if (getPlayStartCheckListener(FullScreenVideoAdLoader.this) != null) {
                        getPlayStartListener(FullScreenVideoAdLoader.this).onVideoStarted();
                    }
                    long cost = System.currentTimeMillis() - curut;
                    if (cost > costLimit()) {
                        System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Shows the ad with the portrait config, using the listener registered just above.
            fullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);
        }

        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true whether or not fullScreenVideoAd has been loaded; showAd does its own null and
     * isAdEnable checks.
     */
    @Override
    public boolean isReady() {

        long curut = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads a private field from the loaded ad by reflection and returns it as AdInfo.
     */
    @Override
    public Object fetchAdObject() throws Throwable {

        long curut = System.currentTimeMillis();
        // getDeclaredField searches only the ad's runtime class, not its superclasses, and throws
        // NoSuchFieldException if the name is absent; with no ad loaded, the getClass call throws
        // NullPointerException.
        final Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode( new byte[]{}, new byte[]{}));
        // setAccessible is needed because the field is read from outside its declaring class; a
        // field of another type would make the AdInfo cast below throw ClassCastException.
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(fullScreenVideoAd);
        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    // static

    public static String getLoadLogTag(FullScreenVideoAdLoader loader) {
        // The log-tag accessors all return the same logTag field; they differ only in name and in
        // which cost limit they use.
        long curut = System.currentTimeMillis();
        String s = loader.logTag;
        long cost = System.currentTimeMillis() - curut;
        if (cost > accessorCostLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Both the error path and the no-fill path end in loadNext, so either outcome hands control
     * back to the base class to try the next source.
     */
    public static void onRequestFailed(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        loader.loadNext();
        long cost = System.currentTimeMillis() - curut;
        if (cost > accessorCostLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the no-fill text through setErrorMessage, the same setter notifyErrorMessage uses.
     */
    public static void notifyNoAdMessage(FullScreenVideoAdLoader loader, String s) {
        long curut = System.currentTimeMillis();
        loader.setErrorMessage(s);
        long cost = System.currentTimeMillis() - curut;
        if (cost > accessorCostLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
    }

    public static void onNoAdFound(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        loader.loadNext();
        long cost = System.currentTimeMillis() - curut;
        if (cost > accessorCostLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument, so a caller can assign and use the ad in one expression.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdLoader loader, KsFullScreenVideoAd ksFullScreenVideoAd) {
        long curut = System.currentTimeMillis();
        loader.fullScreenVideoAd = ksFullScreenVideoAd;
        long cost = System.currentTimeMillis() - curut;
        if (cost > accessorCostLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return ksFullScreenVideoAd;
    }

    public static String getErrorLogTag(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        String s = loader.logTag;
        long cost = System.currentTimeMillis() - curut;
        if (cost > accessorCostLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns null before the first successful load.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        KsFullScreenVideoAd ksFullScreenVideoAd = loader.fullScreenVideoAd;
        long cost = System.currentTimeMillis() - curut;
        if (cost > accessorCostLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return ksFullScreenVideoAd;
    }

    /**
     * Used in onFullScreenVideoAdLoad as the guard for notifyLoadSuccess; it returns the same
     * adListener as getLoadedListener.
     */
    public static AdListener5 getLoadedCheckListener(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        AdListener5 adListener = loader.adListener;
        long cost = System.currentTimeMillis() - curut;
        if (cost > accessorCostLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getLoadedListener(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        AdListener5 adListener = loader.adListener;
        long cost = System.currentTimeMillis() - curut;
        if (cost > accessorCostLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Reads logTag like the load-path tags but is timed against costLimit instead of
     * accessorCostLimit.
     */
    public static String getDismissLogTag(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        String s = loader.logTag;
        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * The check and listener accessor pairs return the same adListener field, so the guard in each
     * callback matches the object it then calls.
     */
    public static AdListener5 getPageDismissCheckListener(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        AdListener5 adListener = loader.adListener;
        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getPageDismissListener(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        AdListener5 adListener = loader.adListener;
        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the same adListener as getPageDismissListener, so onAdDismissed and onAdClosed reach
     * one object.
     */
    public static AdListener5 getClosedListener(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        AdListener5 adListener = loader.adListener;
        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getSkipLogTag(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        String s = loader.logTag;
        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Guard for the skip callback; like getSkipAdListener it uses accessorCostLimit, unlike the
     * other show-time accessors.
     */
    public static AdListener5 getSkipListener(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        AdListener5 adListener = loader.adListener;
        long cost = System.currentTimeMillis() - curut;
        if (cost > accessorCostLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getSkipAdListener(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        AdListener5 adListener = loader.adListener;
        long cost = System.currentTimeMillis() - curut;
        if (cost > accessorCostLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Guard for onVideoPlayEnd; a null result means onVideoFinished is not called.
     */
    public static AdListener5 getPlayEndCheckListener(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        AdListener5 adListener = loader.adListener;
        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getPlayEndLogTag(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        String s = loader.logTag;
        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static AdListener5 getPlayEndListener(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        AdListener5 adListener = loader.adListener;
        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Tag for playback-error logging, the only show-time event that is logged without reaching
     * adListener.
     */
    public static String getPlayErrorLogTag(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        String s = loader.logTag;
        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Guard for onVideoPlayStart; a null result means onVideoStarted is not called.
     */
    public static AdListener5 getPlayStartCheckListener(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        AdListener5 adListener = loader.adListener;
        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getPlayStartLogTag(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        String s = loader.logTag;
        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static AdListener5 getPlayStartListener(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        AdListener5 adListener = loader.adListener;
        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Receives the code and message already joined by onError, for example code 40003 with message
     * text gives "40003" plus the separator and the text.
     */
    public static void notifyErrorMessage(FullScreenVideoAdLoader loader, String s) {
        long curut = System.currentTimeMillis();
        loader.setErrorMessage(s);
        long cost = System.currentTimeMillis() - curut;
        if (cost > accessorCostLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Guard for onAdClicked in showAd; reads adListener at click time, so a listener set after
     * showAd is still seen.
     */
    public static AdListener5 getClickCheckListener(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        AdListener5 adListener = loader.adListener;
        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getClickLogTag(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        String s = loader.logTag;
        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns the listener whose onAdClicked is called once the matching check accessor has
     * returned non-null.
     */
    public static AdListener5 getClickListener(FullScreenVideoAdLoader loader) {
        long curut = System.currentTimeMillis();
        AdListener5 adListener = loader.adListener;
        long cost = System.currentTimeMillis() - curut;
        if (cost > costLimit()) {
            System.out.println(cost + StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
