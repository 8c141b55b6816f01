/*
 * Adapts the TTAdSdk full-screen video API to the BiddingAdLoader flow by building an AdSlot,
 * supplying a bidding token, loading the ad and later showing it on an activity. Loading is
 * asynchronous: onLoadStarted sends the request, and the success callback stores the returned ad
 * and an interaction listener in two instance fields that showAd reads afterwards, so showAd has
 * no effect until a load has succeeded. Ad events from the SDK are forwarded to the AdListener5
 * held by the base class, and each forwarding call is guarded by a null check on that listener.
 * The anonymous callbacks reach instance state through static accessors that read or write one
 * field of a given instance. Each method measures its own running time and prints it only past a
 * fixed constant, without changing any returned value.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Keeps the state of one ad placement. The two fields below start as null and are filled only by
 * the load-success callback, so every reader must allow for null before that.
 */
public class FullScreenVideoAdapter2 extends BiddingAdLoader {

    /**
     * Ad object returned by the SDK on a successful load. It is null before that, and showAd,
     * readMediaExtraInfo and the interaction callbacks all read it back from here.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Listener built and attached in the load-success callback. It is kept here so that showAd can
     * attach the same instance again just before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the base constructor. The fields used below, such as
     * adId, adMarkup, adListener, logTag, application and adSlotState, are inherited and set up
     * there.
     */
    public FullScreenVideoAdapter2(Context context, AdLoaderBase bean, PositionConfigBean.PositionConfigItem id, AdListener5 listener, AdSlotState adId, String codeId) {
        super(context, bean, id, listener, adId, codeId);
    }

    /**
     * Builds the slot request shared by loading and bid-token generation, so both describe the
     * same placement with the same size, orientation and bid markup.
     */
    private AdSlot buildAdSlot10() {
        long currentTimeMillis = System.currentTimeMillis();
        // The code id passed to the SDK is the inherited adId field. The slot asks for a 500 by
        // 500 express view, allows deep links and passes orientation value 1.
        AdSlot.Builder acceptedSize = new AdSlot.Builder()
                .setCodeId(adId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // TextUtils.isEmpty is true for both null and "", so only a non-empty adMarkup attaches
        // bid data to the request; otherwise a plain request is built.
        if (!TextUtils.isEmpty(adMarkup)) {
            acceptedSize.withBid(adMarkup);
        }
        // The base class receives the builder before build, so any setting it adds ends up in the
        // returned slot. Moving this call after build would drop those settings.
        configureSlotBuilder(acceptedSize);
        AdSlot build = acceptedSize.build();
        // Elapsed milliseconds spent in this method. The print below runs only when this exceeds
        // the constant, and the built slot is returned in either case.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * Calls loadNext on the given instance. The load-error callback runs this before it records
     * the error text.
     */
    public static void releaseAd(FullScreenVideoAdapter2 holder) {
        long currentTimeMillis = System.currentTimeMillis();
        holder.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited adListener of the given instance. getAdCallback2 through
     * getAdCallback13 read the same field, so a null check through one of them also covers a call
     * made through another.
     */
    public static AdListener5 getAdCallback(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 obj = a.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns the inherited adId. getAdId2, getAdId3 and all three getCodeId accessors return this
     * same field, which is also the code id placed in the AdSlot.
     */
    public static String getAdId(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        String obj = a.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Same field as getAdCallback. The close callback calls onAdClosing through it after checking
     * for null through getAdCallback4.
     */
    public static AdListener5 getAdCallback2(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 obj = a.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns the listener stored by setInteractionListener, or null if no load has succeeded yet.
     * The load-success callback uses it to attach the listener to the ad.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener obj = a.interactionListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns the inherited application, which the show callback passes to
     * AppSingleton.getInstance. getApplication2 reads the same field for the completion callback.
     */
    public static Application getApplication(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        Application obj = a.application;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static Application getApplication2(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        Application obj = a.application;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns the inherited logTag, the tag for every LogUtil call in the load and interaction
     * callbacks. getLogTag2 through getLogTag8 read the same field.
     */
    public static String getLogTag(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        String obj = a.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static AdListener5 getAdCallback3(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 obj = a.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Reads adId. The error log uses it next to getCodeId3, so both printed ids show the same
     * value.
     */
    public static String getAdId2(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        String obj = a.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Despite its name, this reads adId, so every code id written to the logs equals the ad id.
     */
    public static String getCodeId(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        String obj = a.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static AdListener5 getAdCallback4(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 obj = a.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static String getLogTag2(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        String obj = a.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Stores the listener on the instance and returns the same object. The load callback stores it
     * here before attaching it, so showAd can find it later.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdapter2 a,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        a.interactionListener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Records the failure text through the base setErrorMessage. Its only caller builds that text
     * from the SDK error code and message.
     */
    public static void notifyLoadFailed(FullScreenVideoAdapter2 a, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        a.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTag8(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        String obj = a.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static String getAdId3(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        String obj = a.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static AdListener5 getAdCallback5(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 obj = a.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Stores the ad on the instance and returns the argument. The load callback calls this before
     * any step that reads the ad back.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdapter2 a, TTFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        a.fullScreenVideoAd = ad;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static AdListener5 getAdCallback6(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 obj = a.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static String getLogTag3(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        String obj = a.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static String getCodeId2(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        String obj = a.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static String getLogTag4(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        String obj = a.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static AdListener5 getAdCallback7(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 obj = a.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static String getLogTag5(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        String obj = a.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static String getLogTag6(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        String obj = a.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static AdListener5 getAdCallback8(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 obj = a.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns the inherited adSlotState, which may be null. The show callback checks it for null
     * through getAdResponse2 before reading the request id through this accessor.
     */
    public static AdSlotState getAdResponse(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState obj = a.adSlotState;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static String getCodeId3(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        String obj = a.adId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Returns the stored ad, which is null until the load-success callback has run.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd obj = a.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static AdListener5 getAdCallback9(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 obj = a.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static AdListener5 getAdCallback10(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 obj = a.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static AdListener5 getAdCallback11(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 obj = a.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Same field as getAdResponse. In the show callback it serves as the null check that decides
     * whether a request id or an empty string is tracked.
     */
    public static AdSlotState getAdResponse2(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState obj = a.adSlotState;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static String getLogTag7(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        String obj = a.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static AdListener5 getAdCallback12(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 obj = a.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    public static AdListener5 getAdCallback13(FullScreenVideoAdapter2 a) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 obj = a.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public boolean isSupportBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject mediaExtraJson = readMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtraJson;
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String adManagerBiddingToken = TTAdSdk.getAdManager()
                .getBiddingToken(buildAdSlot10(), true, 8);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adManagerBiddingToken;
    }

    @Override
    public void onLoadStarted() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot buildAdSlot10 = buildAdSlot10();
        // createAdNative2 comes from the base class and supplies the TTAdNative used for this
        // request. The anonymous listener captures this instance through
        // FullScreenVideoAdapter2.this.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot10, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.e(getLogTag(FullScreenVideoAdapter2.this),
                        this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId2(FullScreenVideoAdapter2.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId3(FullScreenVideoAdapter2.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                releaseAd(FullScreenVideoAdapter2.this);
                // The recorded text is the numeric code, a separator and the SDK message. For
                // example, code 20001 with message "no ad" gives "20001", the separator, then "no
                // ad".
                notifyLoadFailed(FullScreenVideoAdapter2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716177178686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.i(getLogTag5(FullScreenVideoAdapter2.this),
                        this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId3(FullScreenVideoAdapter2.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId2(FullScreenVideoAdapter2.this));
                // The ad must be stored first because every following step, and showAd later,
                // reads it back from the field rather than from the parameter.
                setFullScreenVideoAd(FullScreenVideoAdapter2.this, ad);
                // Passes the ad's media extra info to the base applyExtras right after the load,
                // before any listener is attached.
                applyExtras(getFullScreenVideoAd(FullScreenVideoAdapter2.this).getMediaExtraInfo());
                // Attaches a download listener bound to this instance. showAd replaces it with a
                // fresh one before each show.
                getFullScreenVideoAd(FullScreenVideoAdapter2.this).setDownloadListener(new AppDownloadListener(FullScreenVideoAdapter2.this));
                // Builds the interaction listener and keeps it in a field as well, so showAd can
                // attach the same instance again. Each callback logs through logTag and forwards
                // to adListener only when it is non-null.
                setInteractionListener(FullScreenVideoAdapter2.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.i(getLogTag7(FullScreenVideoAdapter2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallback4(FullScreenVideoAdapter2.this) != null) {
                            getAdCallback2(FullScreenVideoAdapter2.this).onAdClosing();
                            getAdCallback5(FullScreenVideoAdapter2.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716177178686L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.i(getLogTag2(FullScreenVideoAdapter2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId(FullScreenVideoAdapter2.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(FullScreenVideoAdapter2.this));
                        if (getAdCallback(FullScreenVideoAdapter2.this) != null) {
                            getAdCallback6(FullScreenVideoAdapter2.this).onAdShowed();
                        }
                        // When adSlotState is null, an empty string is tracked instead of a
                        // request id, which avoids calling getRequestId on null.
                        AppSingleton.getInstance(getApplication(FullScreenVideoAdapter2.this))
                                .track(getAdResponse2(FullScreenVideoAdapter2.this) == null ? "" : getAdResponse(FullScreenVideoAdapter2.this).getRequestId());
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716177178686L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.i(getLogTag6(FullScreenVideoAdapter2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallback7(FullScreenVideoAdapter2.this) != null) {
                            getAdCallback9(FullScreenVideoAdapter2.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716177178686L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.i(getLogTag8(FullScreenVideoAdapter2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallback8(FullScreenVideoAdapter2.this) != null) {
                            getAdCallback10(FullScreenVideoAdapter2.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716177178686L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.i(getLogTag4(FullScreenVideoAdapter2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdCallback11(FullScreenVideoAdapter2.this) != null) {
                            getAdCallback13(FullScreenVideoAdapter2.this).onVideoFinish();
                        }
                        AppSingleton.getInstance(getApplication2(FullScreenVideoAdapter2.this)).release();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716177178686L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Attaches the stored listener to the ad before success is reported, so events are
                // routed as soon as the ad is shown.
                getFullScreenVideoAd(FullScreenVideoAdapter2.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdapter2.this));
                // Success is reported only when adListener is non-null. With a null listener the
                // ad stays stored, and showAd can still display it.
                if (getAdCallback12(FullScreenVideoAdapter2.this) != null) {
                    notifyLoadSuccess();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716177178686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.i(getLogTag3(FullScreenVideoAdapter2.this),
                        this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716177178686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716177178686L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd ttFullScreenVideoAd = this.fullScreenVideoAd;
        if (ttFullScreenVideoAd != null && activity != null) {
            // A new AppDownloadListener is created on every call and replaces the one set at load
            // time.
            ttFullScreenVideoAd.setDownloadListener(new AppDownloadListener(this));
            // Reattaches the listener kept by the load callback. Because that callback sets the ad
            // and the listener together, a non-null ad here comes with the listener built for it.
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Uses the GAME_GIFT_BONUS scene constant and passes null as the third argument.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reaches through two internal fields of the loaded ad and invokes a method on the innermost object by reflection
    public JSONObject readMediaExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The two field names and the method name come from StringDecoder.decode at run time. The
        // result is cast to JSONObject, so another result type throws ClassCastException, and a
        // failed lookup surfaces as an exception to fetchAdObject's caller.
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // Timing only; the reflected JSON is returned unchanged.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }
}
