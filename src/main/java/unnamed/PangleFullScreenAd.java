/*
 * Loads and shows a full-screen video ad through the TT ad SDK, as a bidding loader built on
 * BiddingAdLoader. onLoadStarted builds an ad slot with the base class's buildAdSlot and asks a
 * native loader for a full-screen video. On an error it logs, calls the base loadNext and stores
 * an error message. On success it keeps the returned ad, passes its media extras to applyExtras,
 * attaches a download listener and a freshly built interaction listener, then reports load
 * success. showAd later attaches both listeners again and displays the stored ad on the given
 * Activity, while destroy drops it. The static helpers each read or write one field of the loader
 * passed in, and the anonymous SDK callbacks reach the loader's state only through them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Holds one loaded full-screen ad at a time, plus the listener that forwards its show, click,
 * close, complete and skip events to the base class's adListener.
 */
public class PangleFullScreenAd extends BiddingAdLoader {

    /**
     * Null until onFullScreenVideoAdLoad stores the SDK's ad, and null again after destroy. showAd
     * does nothing while it is null, and readMediaExtraInfo needs it set.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Built anew on every successful load. It is attached to the ad right after loading and again
     * in showAd, so both attachments use the same instance.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Only hands every argument to the base class. No SDK request is made until onLoadStarted
     * runs.
     */
    public PangleFullScreenAd(Context context, AdLoaderBase adLoaderBase,
                              PositionConfigBean.PositionConfigItem item,
                              AdListener5 callback,
                              AdSlotState slotState,
                              String adId) {
        super(context, adLoaderBase, item, callback, slotState, adId);
    }

    /**
     * Used by the load callback's onError path. It runs the base loadNext before callNotifyFailed
     * records the error text, so the two steps happen in that order.
     */
    public static void callOnLoadEnd(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        loader.loadNext();
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Each listenerFor… helper returns the loader's current adListener when it is called, not a
     * copy taken when the callback was built. A listener set or cleared after loading is therefore
     * seen by later show, click, close, complete and skip events.
     */
    public static AdListener5 listenerForShowCheck(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 returnVal = loader.adListener;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    /**
     * Returns adId for the show log. The other adIdFor… helpers read the same field.
     */
    public static String adIdForShowLog(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        String returnVal = loader.adId;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    /**
     * Read only after listenerForCloseCheck has found the listener non-null. Both calls read the
     * same field back to back.
     */
    public static AdListener5 listenerForClose(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 returnVal = loader.adListener;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    /**
     * showAd reads the field directly. This accessor serves the anonymous load callback, which
     * attaches the listener it has just stored.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener returnVal = loader.interactionListener;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    /**
     * Gives the show callback the loader's application so that AppSingleton.getInstance can be
     * given it when an impression is tracked.
     */
    public static Application applicationForShow(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        Application returnVal = loader.application;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    /**
     * Same field as applicationForShow. The completion callback uses it to reach the AppSingleton
     * it releases.
     */
    public static Application applicationForComplete(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        Application returnVal = loader.application;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    /**
     * All logTagFor… helpers return the same logTag field. Only the call site that uses each one
     * differs.
     */
    public static String logTagForError(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        String returnVal = loader.logTag;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    public static AdListener5 listenerForLoaded(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 returnVal = loader.adListener;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    public static String adIdForError(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        String returnVal = loader.adId;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    /**
     * String.valueOf turns adType into text for the log line. If adType is a null reference this
     * gives the text null instead of throwing.
     */
    public static String adTypeForShowLog(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        String returnVal = String.valueOf(loader.adType);
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    public static AdListener5 listenerForCloseCheck(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 returnVal = loader.adListener;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    public static String logTagForShow(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        String returnVal = loader.logTag;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    /**
     * Stores the listener and returns the same value, so a caller can use the stored listener in
     * one expression. The load callback calls this before it attaches the listener to the ad.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(PangleFullScreenAd loader, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener value) {
        long startTime = System.currentTimeMillis();
        loader.interactionListener = value;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Passes the combined text to the base setErrorMessage. onError builds that text from the SDK
     * error code, a separator and the SDK message.
     */
    public static void callNotifyFailed(PangleFullScreenAd loader, String value) {
        long startTime = System.currentTimeMillis();
        loader.setErrorMessage(value);
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String logTagForSkip(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        String returnVal = loader.logTag;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    public static String adIdForLoadLog(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        String returnVal = loader.adId;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    public static AdListener5 listenerForClosed(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 returnVal = loader.adListener;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    /**
     * Stores the ad and returns it. The success callback must call this before getFullScreenAd,
     * which reads the field back for the calls that follow.
     */
    public static TTFullScreenVideoAd setFullScreenAd(PangleFullScreenAd loader, TTFullScreenVideoAd value) {
        long startTime = System.currentTimeMillis();
        loader.fullScreenAd = value;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static AdListener5 listenerForShow(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 returnVal = loader.adListener;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    public static String logTagForCached(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        String returnVal = loader.logTag;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    public static String adTypeForLoadLog(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        String returnVal = String.valueOf(loader.adType);
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    public static String logTagForComplete(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        String returnVal = loader.logTag;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    public static AdListener5 listenerForClickCheck(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 returnVal = loader.adListener;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    public static String logTagForLoad(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        String returnVal = loader.logTag;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    public static String logTagForClick(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        String returnVal = loader.logTag;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    public static AdListener5 listenerForSkipCheck(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 returnVal = loader.adListener;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    /**
     * slotStateForShowCheck and slotStateForShow both read adSlotState. onAdShow uses the first to
     * test for null and the second to get the request id.
     */
    public static AdSlotState slotStateForShow(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        AdSlotState returnVal = loader.adSlotState;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    public static String adTypeForError(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        String returnVal = String.valueOf(loader.adType);
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    /**
     * Returns whatever fullScreenAd holds now. That is null before a successful load or after
     * destroy, and the success callback dereferences the result right away.
     */
    public static TTFullScreenVideoAd getFullScreenAd(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd returnVal = loader.fullScreenAd;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    public static AdListener5 listenerForClick(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 returnVal = loader.adListener;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    public static AdListener5 listenerForSkip(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 returnVal = loader.adListener;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    public static AdListener5 listenerForCompleteCheck(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 returnVal = loader.adListener;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    /**
     * Lets onAdShow fall back to an empty request id when the loader has no slot state.
     */
    public static AdSlotState slotStateForShowCheck(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        AdSlotState returnVal = loader.adSlotState;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    public static String logTagForClose(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        String returnVal = loader.logTag;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    public static AdListener5 listenerForLoadedCheck(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 returnVal = loader.adListener;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    public static AdListener5 listenerForComplete(PangleFullScreenAd loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 returnVal = loader.adListener;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    /**
     * Reaches the loaded ad's internals in three steps: it reads a field of fullScreenAd, reads a
     * field of that object, then calls a no-argument method on the result and casts what comes
     * back to JSONObject. It needs fullScreenAd from a successful load. A missing field or method,
     * or a result that is not a JSONObject, ends in a thrown error, which the throws clause passes
     * to the caller.
     */
    public JSONObject readMediaExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject returnVal = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    /**
     * Returns false in every case. It does not look at fullScreenAd, so a loaded ad is reported
     * the same as none.
     */
    public boolean isAdReady() {
        long startTime = System.currentTimeMillis();
        boolean returnVal = false;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    /**
     * Hands back the JSONObject from readMediaExtraInfo as the ad object. Any reflection failure
     * propagates to the caller through throws Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object returnVal = readMediaExtraInfo();
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    /**
     * Runs the base cleanup first, then clears the stored ad. After this, showAd skips showing and
     * readMediaExtraInfo has no ad to read from.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (fullScreenAd != null) {
            fullScreenAd = null;
        }
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Asks the SDK's ad manager for a bidding token for the same kind of slot that onLoadStarted
     * requests. The slot comes from the base class's buildAdSlot each time.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String returnVal = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    /**
     * Starts one asynchronous load. The SDK answers through the anonymous listener with either
     * onError or onFullScreenVideoAdLoad, and the cached callbacks may follow a successful load.
     */
    @Override
    public void onLoadStarted() {
        long startTime = System.currentTimeMillis();
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                LogUtil.e(logTagForError(PangleFullScreenAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adIdForError(PangleFullScreenAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeForError(PangleFullScreenAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                callOnLoadEnd(PangleFullScreenAd.this);
                callNotifyFailed(PangleFullScreenAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long temp = System.currentTimeMillis() - startTime;
                if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                LogUtil.i(logTagForLoad(PangleFullScreenAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adIdForLoadLog(PangleFullScreenAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeForLoadLog(PangleFullScreenAd.this));
                setFullScreenAd(PangleFullScreenAd.this, ttFullScreenVideoAd);
                // Gives the base applyExtras the map the SDK attaches to this ad, before any
                // listener is set or success is reported.
                applyExtras(getFullScreenAd(PangleFullScreenAd.this).getMediaExtraInfo());
                // Routes the ad's download events to an AppDownloadListener bound to this loader.
                // showAd installs a new one before showing.
                getFullScreenAd(PangleFullScreenAd.this).setDownloadListener(new AppDownloadListener(PangleFullScreenAd.this));
                // Builds the interaction listener, stores it in the field, and attaches it at the
                // step after this one. Each event first logs with logTag and then forwards to
                // adListener only when adListener is non-null.
                setInteractionListener(PangleFullScreenAd.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.i(logTagForShow(PangleFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adIdForShowLog(PangleFullScreenAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeForShowLog(PangleFullScreenAd.this));
                        if (listenerForShowCheck(PangleFullScreenAd.this) != null) {
                            listenerForShow(PangleFullScreenAd.this).onAdShow();
                        }
                        AppSingleton.getInstance(applicationForShow(PangleFullScreenAd.this)).track(slotStateForShowCheck(PangleFullScreenAd.this) == null ? "" : slotStateForShow(PangleFullScreenAd.this).getRequestId());
                        long temp = System.currentTimeMillis() - startTime;
                        if (temp > 1716177178685L)
                            System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.i(logTagForClick(PangleFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listenerForClickCheck(PangleFullScreenAd.this) != null) {
                            listenerForClick(PangleFullScreenAd.this).onAdClicked();
                        }
                        long temp = System.currentTimeMillis() - startTime;
                        if (temp > 1716177178685L)
                            System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.i(logTagForClose(PangleFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listenerForCloseCheck(PangleFullScreenAd.this) != null) {
                            listenerForClose(PangleFullScreenAd.this).onAdClose();
                            listenerForClosed(PangleFullScreenAd.this).onAdClosed();
                        }
                        long temp = System.currentTimeMillis() - startTime;
                        if (temp > 1716177178685L)
                            System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.i(logTagForComplete(PangleFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listenerForCompleteCheck(PangleFullScreenAd.this) != null) {
                            listenerForComplete(PangleFullScreenAd.this).onVideoComplete();
                        }
                        AppSingleton.getInstance(applicationForComplete(PangleFullScreenAd.this)).release();
                        long temp = System.currentTimeMillis() - startTime;
                        if (temp > 1716177178685L)
                            System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.i(logTagForSkip(PangleFullScreenAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listenerForSkipCheck(PangleFullScreenAd.this) != null) {
                            listenerForSkip(PangleFullScreenAd.this).onSkippedVideo();
                        }
                        long temp = System.currentTimeMillis() - startTime;
                        if (temp > 1716177178685L)
                            System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // Attaches the listener just stored, so that events fire even if the ad is shown
                // without showAd.
                getFullScreenAd(PangleFullScreenAd.this).setFullScreenVideoAdInteractionListener(getInteractionListener(PangleFullScreenAd.this));
                // Load success is reported only when adListener is non-null. With no listener, the
                // ad stays stored but notifyLoadSuccess is never called.
                if (listenerForLoadedCheck(PangleFullScreenAd.this) != null) {
                    AdListener5 adCallback = listenerForLoaded(PangleFullScreenAd.this);
                    notifyLoadSuccess();
                }
                long temp = System.currentTimeMillis() - startTime;
                if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                long temp = System.currentTimeMillis() - startTime;
                if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(logTagForCached(PangleFullScreenAd.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long temp = System.currentTimeMillis() - startTime;
                if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType returnVal = AdSourceType.INTERACTION;
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return returnVal;
    }

    /**
     * Does nothing unless a loaded ad and an Activity are both present. Otherwise it sets a new
     * download listener and the stored interaction listener again before showing, so the shown ad
     * reports to this loader. It shows with the GAME_GIFT_BONUS scene and a null third argument.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.fullScreenAd != null && activity != null) {
            this.fullScreenAd.setDownloadListener(new AppDownloadListener(this));
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            this.fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long temp = System.currentTimeMillis() - startTime;
        if (temp > 1716177178685L) System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
