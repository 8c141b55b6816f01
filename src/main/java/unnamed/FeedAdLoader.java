/*
 * Loads one feed ad through the TTAdSdk, optionally under a bidding result, and wraps it so the
 * loading framework can show and release it. A load starts in onLoadStarted, which builds the
 * request with buildAdSlot3 and hands an anonymous listener to the ad client; on success the
 * listener stores the first ad, wraps it in a TtNativeAdAdapter as the native controller, applies
 * its media extras and notifies the load listener, while errors and empty results move on with
 * loadNext. getBidToken builds the same kind of request to obtain a bidding token. The static
 * accessors let that anonymous listener read and write the loader's inherited fields. destroy
 * releases the stored ad, after which fetchExtraJson has nothing to read.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class FeedAdLoader extends BiddingAdLoader {
    /**
     * Set only by a successful load callback and cleared by destroy; null before a load and after
     * release.
     */
    private TTFeedAd feedAd;

    public static TTFeedAd getFeedAd(FeedAdLoader loader) {
        long start = System.currentTimeMillis();
        TTFeedAd result = loader.feedAd;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns the value it stored, so the caller can use the assignment as an expression.
     */
    public static TTFeedAd setFeedAd(FeedAdLoader loader, TTFeedAd feedAd) {
        long start = System.currentTimeMillis();
        loader.feedAd = feedAd;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return feedAd;
    }

    @Override
    public String getBidToken() {
        long start = System.currentTimeMillis();
        // Uses a request built by buildAdSlot3, so the code id, user id, media extra and any
        // current ad markup all flow into the bidding token as well.
        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), false, 5);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns logTag, the same field read by getLogTag.
     */
    public static String getTag(FeedAdLoader loader) {
        long start = System.currentTimeMillis();
        String result = loader.logTag;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getLogTag(FeedAdLoader loader) {
        long start = System.currentTimeMillis();
        String result = loader.logTag;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns sourceName; getPlacementId below returns this same field.
     */
    public static String getPlacementName(FeedAdLoader loader) {
        long start = System.currentTimeMillis();
        String result = loader.sourceName;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getPlacementId(FeedAdLoader loader) {
        long start = System.currentTimeMillis();
        String result = loader.sourceName;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns adId, the same field read by getSlotCodeId and placed in the request by
     * buildAdSlot3.
     */
    public static String getCodeId(FeedAdLoader loader) {
        long start = System.currentTimeMillis();
        String result = loader.adId;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getSlotCodeId(FeedAdLoader loader) {
        long start = System.currentTimeMillis();
        String result = loader.adId;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * getListener, getLoadListener and getAdListener all return the same adListener field.
     */
    public static AdListener5 getListener(FeedAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener5 result = loader.adListener;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static AdListener5 getLoadListener(FeedAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener5 result = loader.adListener;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static AdListener5 getAdListener(FeedAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener5 result = loader.adListener;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Replaces the loader's native controller; showAd goes through showNativeAd, so it shows
     * whichever controller was set last.
     */
    public static NativeAdController setAdController(FeedAdLoader loader, NativeAdController adController) {
        long start = System.currentTimeMillis();
        loader.nativeAdController = adController;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adController;
    }

    /**
     * Stores the message through setErrorMessage; the error callback builds it from the numeric
     * code and the text joined by a decoded separator.
     */
    public static void recordError(FeedAdLoader loader, String message) {
        long start = System.currentTimeMillis();
        loader.setErrorMessage(message);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Only calls loadNext; it neither destroys nor clears the stored ad.
     */
    public static void releaseAd(FeedAdLoader loader) {
        long start = System.currentTimeMillis();
        loader.loadNext();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reacts to an empty result in the same way as an error, by calling loadNext, but records no
     * error message.
     */
    public static void handleEmptyResult(FeedAdLoader loader) {
        long start = System.currentTimeMillis();
        loader.loadNext();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public FeedAdLoader(Context context, AdLoaderBase parentAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener, AdSlotState state, String placementName) {
        super(context, parentAdLoader, positionConfigItem, listener, state, placementName);
        // Set after the super constructor returns, so each request built from then on calls
        // supportRenderControl.
        this.renderControl = true;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The parent is torn down first, then the ad itself; clearing the field afterwards makes a
        // second destroy call skip the ad.
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // The activity argument is not passed on; display goes through the native controller that
        // was set when the load succeeded.
        showNativeAd();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onLoadStarted() {
        long start = System.currentTimeMillis();
        // The request is asynchronous: this method returns as soon as it is sent, and the loader's
        // state changes only inside the callbacks below.
        createAdNative2().loadFeedAd(buildAdSlot3(),
                new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        long start = System.currentTimeMillis();
                        LogUtil.i(FeedAdLoader.getLogTag(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdLoader.getPlacementName(FeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdLoader.getCodeId(FeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        // loadNext runs before setErrorMessage, so the new error message is stored
                        // only after loadNext has returned.
                        FeedAdLoader.releaseAd(FeedAdLoader.this);
                        FeedAdLoader.recordError(FeedAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        long end = System.currentTimeMillis();
                        long duration = end - start;
                        if (duration > 1716177178687L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> ads) {
                        long start = System.currentTimeMillis();
                        LogUtil.i(FeedAdLoader.getTag(FeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdLoader.getPlacementId(FeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdLoader.getSlotCodeId(FeedAdLoader.this));
                        // A null list and an empty list are handled alike: no ad is stored and the
                        // loader moves on.
                        if (null == ads || ads.isEmpty()) {
                            FeedAdLoader.handleEmptyResult(FeedAdLoader.this);
                            long end = System.currentTimeMillis();
                            long duration = end - start;
                            if (duration > 1716177178687L) {
                                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return;
                        }

                        // Only the first ad is kept, which matches the request's ad count of 1;
                        // any further ads in the list are ignored.
                        FeedAdLoader.setFeedAd(FeedAdLoader.this, ads.get(0));
                        // The adapter is built after the field is set, so it receives the ad just
                        // stored together with the current listener and this loader.
                        FeedAdLoader.setAdController(FeedAdLoader.this, new TtNativeAdAdapter(FeedAdLoader.getFeedAd(FeedAdLoader.this), FeedAdLoader.getAdListener(FeedAdLoader.this), FeedAdLoader.this));
                        FeedAdLoader.this.applyExtras(ads.get(0).getMediaExtraInfo());
                        // Without a listener the ad stays stored and wrapped, but
                        // notifyLoadSuccess is never called.
                        if (FeedAdLoader.getLoadListener(FeedAdLoader.this) != null) {
                            notifyLoadSuccess();
                        }

                        long end = System.currentTimeMillis();
                        long duration = end - start;
                        if (duration > 1716177178687L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                });
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private AdSlot buildAdSlot3() {
        long start = System.currentTimeMillis();
        // Asks for one ad with deep-link support, a 640 by 320 accepted image size, orientation 1,
        // and the user id and media extra supplied by the parent.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder().setCodeId(adId).setSupportDeepLink(true).setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId()).setMediaExtra(getMediaExtra())
                .setOrientation(1);
        // Gives the parent a chance to adjust the builder before the render-control and bid
        // settings are added.
        configureSlotBuilder(adSlotBuilder);
        if (renderControl) {
            adSlotBuilder.supportRenderControl();
        }

        // TextUtils.isEmpty treats null and "" alike, so withBid is added only when real ad markup
        // is present, which makes the request load the ad that markup describes rather than a
        // fresh one.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            adSlotBuilder.withBid(this.adMarkup);
        }

        AdSlot result = adSlotBuilder.build();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // The object handed back is the reflected JSON from fetchExtraJson, not the ad itself, and
        // any failure there reaches the caller.
        JSONObject result = fetchExtraJson();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    // Walks three nested fields of the loaded ad by reflection and calls a method on the last one
    public JSONObject fetchExtraJson() throws Throwable {
        long start = System.currentTimeMillis();
        // Each step reads a named field of the previous object, and the last step calls a named
        // method and casts its result to JSONObject; a missing member, a null along the chain,
        // including feedAd after destroy, or a result that is not a JSONObject throws to the
        // caller.
        JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(feedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178687L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
