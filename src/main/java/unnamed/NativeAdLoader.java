/*
 * Loads one native ad through TTAdSdk for a loader class marked deprecated, and wraps that ad for
 * display. onLoadStarted builds an AdSlot and asks the SDK's native loader for the ad; getBidToken
 * builds the same kind of slot to request a bidding token. On success the anonymous callback
 * stores the first returned TTNativeAd, passes its media extra info to applyExtras, wraps it in a
 * TtNativeAdAdapter kept as nativeAdController, then notifies success. On an error or an empty
 * result the callback calls loadNext and records an error message. The static helpers let the
 * callback reach instance fields, and destroy releases the stored ad before the parent's cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class NativeAdLoader extends BiddingAdLoader {
    /**
     * Ad from the latest successful load, or null until onNativeAdLoad receives a non-empty list;
     * destroy and readMediaExtraInfo both read it.
     */
    private TTNativeAd nativeAd;

    public NativeAdLoader(Context context, AdLoaderBase loaderBase, PositionConfigBean.PositionConfigItem config, AdListener5 listener, AdSlotState stateLoadStart, String uuid) {
        super(context, loaderBase, config, listener, stateLoadStart, uuid);
    }

    /**
     * Assigns the ad on the given loader and returns the same ad, so the callback can store it and
     * still use the value.
     */
    public static TTNativeAd setNativeAd(NativeAdLoader nativeAdLoader, TTNativeAd tTNativeAd) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.nativeAd = tTNativeAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTNativeAd;
    }

    /**
     * Stores the message through the inherited setErrorMessage; the callback uses it for an empty
     * result list.
     */
    public static void logEmptyResult(NativeAdLoader nativeAdLoader, String str) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.setErrorMessage(str);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getLoadListener(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener6 = nativeAdLoader.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener6;
    }

    /**
     * Despite the name, this only calls loadNext, moving on after a failed request.
     */
    public static void resetAdStateOnError(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.loadNext();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records an SDK load error as the loader's error message, built by the callback from the
     * error code and message.
     */
    public static void logLoadError(NativeAdLoader nativeAdLoader, String str) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.setErrorMessage(str);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static TTNativeAd getNativeAd(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        TTNativeAd tTNativeAd = nativeAdLoader.nativeAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTNativeAd;
    }

    /**
     * Also only calls loadNext; the callback uses it when the SDK returns no ads.
     */
    public static void resetAdState(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.loadNext();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the adapter in the inherited nativeAdController field and returns it unchanged.
     */
    public static NativeAdController setAdContainer(NativeAdLoader nativeAdLoader, NativeAdController nativeAdController) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.nativeAdController = nativeAdController;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdController;
    }

    /**
     * Each call builds a fresh slot for this ad id that asks for exactly one ad of native type 2,
     * with a 600 by 257 image size and deep links allowed.
     */
    private AdSlot buildAdSlot11() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.adId).setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257).setNativeAdType(2).setAdCount(1);
        // Bid markup is attached only when present, so a request without markup goes out as a
        // plain load.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        // The parent adjusts the builder after the local settings, so its changes win over the
        // values set above.
        configureSlotBuilder(builder);
        AdSlot adSlotBuild = builder.build();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotBuild;
    }

    public static AdListener5 getAdLoadListener(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener6 = nativeAdLoader.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener6;
    }

    /**
     * The request id serves as the log tag when a load succeeds.
     */
    public static String getRequestId(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = nativeAdLoader.requestId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener5 getWrapListener(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener6 = nativeAdLoader.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener6;
    }

    /**
     * Yields the reflected media extra JSON, so any failure inside readMediaExtraInfo propagates
     * to the caller.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObjectReadMediaExtraInfo = readMediaExtraInfo();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObjectReadMediaExtraInfo;
    }

    /**
     * The SDK ad is released before the parent's teardown, but the field is not cleared
     * afterwards.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        TTNativeAd tTNativeAd = this.nativeAd;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
        }
        super.destroy();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The token comes from a slot built the same way as the one used for loading, so both carry
     * the same ad id and markup handling.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot11(), false, 2);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * The load is asynchronous: this method returns before either callback below runs.
     */
    @Override
    public void onLoadStarted() {
        long startTime = System.currentTimeMillis();
        createAdNative2().loadNativeAd(buildAdSlot11(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // loadNext is called before the error text, joined from code and message, is
                // stored.
                NativeAdLoader.resetAdStateOnError(NativeAdLoader.this);
                NativeAdLoader.logLoadError(NativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716177178688L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long startTime = System.currentTimeMillis();
                // A null list and an empty list are handled the same way, as a failed load.
                if (list == null || list.isEmpty()) {
                    NativeAdLoader.resetAdState(NativeAdLoader.this);
                    NativeAdLoader.logEmptyResult(NativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716177178688L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad is kept; the slot asks for one ad, so any extra entries are
                // ignored.
                NativeAdLoader.setNativeAd(NativeAdLoader.this, list.get(0));
                // Extras are applied before the adapter is built, so the adapter wraps an ad whose
                // extras are already handled.
                NativeAdLoader.this.applyExtras(NativeAdLoader.getNativeAd(NativeAdLoader.this).getMediaExtraInfo());
                NativeAdLoader.setAdContainer(NativeAdLoader.this, new TtNativeAdAdapter(NativeAdLoader.getNativeAd(NativeAdLoader.this), NativeAdLoader.getWrapListener(NativeAdLoader.this), NativeAdLoader.this));
                LogUtil.i(NativeAdLoader.getRequestId(NativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Without a listener the ad and adapter stay stored, but no success notice is
                // sent.
                if (NativeAdLoader.getLoadListener(NativeAdLoader.this) != null) {
                    notifyLoadSuccess();
                }
                long duration2 = System.currentTimeMillis() - startTime;
                if (duration2 > 1716177178688L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Display is handed to the inherited showNativeAd; the stored adapter is expected to be set by
     * a prior successful load.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        showNativeAd(activity);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the media extra JSON through the SDK ad's internal objects via reflection.
    public JSONObject readMediaExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Follows two field hops from the stored ad and then calls a no-argument method on the
        // inner object; if a field or method is missing from the SDK's classes, the chain fails at
        // run time.
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178689L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }
}
