/*
 * Loads one native ad through the TTAdSdk library as a BiddingAdLoader. onLoadStarted builds an
 * AdSlot and requests a single ad. The callback then either moves to the next source through
 * loadNext, or stores the first returned TTNativeAd, applies its media extra info, wraps it in a
 * TtNativeAdAdapter controller and notifies success. getBidToken uses the same slot builder, and a
 * non-empty adMarkup turns the request into a bid load. fetchAdObject reads a JSONObject from the
 * stored ad by reflection, so it depends on onNativeAdLoad having set nativeAd first. The static
 * helpers let the anonymous listener reach the loader's fields and steps.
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

public class TtNativeAdLoader extends BiddingAdLoader {

    public TtNativeAdLoader(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem item,
                            AdListener5 adLoadCallback, AdSlotState adState, String adMarkup) {
        super(context, adLoader, item, adLoadCallback, adState, adMarkup);
    }

    /**
     * Set only through setNativeAd from the load callback, so it is null until a load succeeds.
     * destroy checks it for null before use.
     */
    private TTNativeAd nativeAd;

    @Override
    public Object fetchAdObject() throws Throwable {
        long timeMatics1 = System.currentTimeMillis();
        JSONObject jSONObject = readMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178683L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    public JSONObject readMediaExtraInfo() throws Throwable {
        long timeMatics1 = System.currentTimeMillis();
        // Reads a field of nativeAd, then a field of that object, then calls a no-argument method
        // on the result and casts it to JSONObject. A null nativeAd, a missing field or method, or
        // a result that is not a JSONObject makes this throw, which the throws Throwable clause
        // passes to the caller.
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.nativeAd).field(StringDecoder.decrypt(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decrypt(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decrypt(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178683L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public void destroy() {
        long timeMatics1 = System.currentTimeMillis();
        TTNativeAd tTNativeAd = this.nativeAd;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178683L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long timeMatics1 = System.currentTimeMillis();
        // The token is computed from the same AdSlot a real load would use, so the code id, size
        // and markup match between bid and load.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), false, 1);
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178683L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }

    @Override
    public void onLoadStarted() {
        long timeMatics1 = System.currentTimeMillis();
        // The request is asynchronous. This method returns before either callback runs, and
        // results arrive only through the listener below.
        createAdNative2().loadNativeAd(buildAdSlot8(), new TTAdNative.NativeAdListener() {

            @Override
            public void onError(int i, String str) {
                long timeMatics1 = System.currentTimeMillis();
                // On an SDK error the loader first moves on through loadNext and then records the
                // code and message joined by a decoded separator. For example, code 20001 with
                // message m gives "20001" + separator + "m".
                TtNativeAdLoader.markLoadFailedOnError(TtNativeAdLoader.this);
                TtNativeAdLoader.notifyLoadError(TtNativeAdLoader.this, i + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - timeMatics1;
                if (elapsed > 1716177178683L) {
                    System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long timeMatics1 = System.currentTimeMillis();
                // A null or empty list is handled like an error but with a fixed message.
                // Otherwise only list.get(0) is used, which matches the setAdCount(1) request.
                if (list == null || list.isEmpty()) {
                    TtNativeAdLoader.markLoadFailedOnNoAd(TtNativeAdLoader.this);
                    TtNativeAdLoader.notifyNoAdError(TtNativeAdLoader.this, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - timeMatics1;
                    if (elapsed > 1716177178683L) {
                        System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                TtNativeAdLoader.setNativeAd(TtNativeAdLoader.this, list.get(0));
                // applyExtras must follow setNativeAd, because it reads the ad back through
                // getNativeAd. The same ad then backs the adapter stored as the renderer.
                TtNativeAdLoader.this.applyExtras(TtNativeAdLoader.getNativeAd(TtNativeAdLoader.this).getMediaExtraInfo());
                TtNativeAdLoader.setRenderer(TtNativeAdLoader.this, new TtNativeAdAdapter(TtNativeAdLoader.getNativeAd(TtNativeAdLoader.this), TtNativeAdLoader.getEventListener(TtNativeAdLoader.this), TtNativeAdLoader.this));
                LogUtil.i(TtNativeAdLoader.getLogTag(TtNativeAdLoader.this), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                // Success is reported only when a listener is present. The ad and controller are
                // stored either way.
                if (TtNativeAdLoader.getListener(TtNativeAdLoader.this) != null) {
                    notifyLoadSuccess();
                }
                long elapsed = System.currentTimeMillis() - timeMatics1;
                if (elapsed > 1716177178683L) {
                    System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178683L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both failure helpers, this one and markLoadFailedOnNoAd, do nothing but call loadNext. They
     * differ only in which callback path uses them.
     */
    public static void markLoadFailedOnError(TtNativeAdLoader tiktokNativeAdLoader) {
        long timeMatics1 = System.currentTimeMillis();
        tiktokNativeAdLoader.loadNext();
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178683L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void markLoadFailedOnNoAd(TtNativeAdLoader tiktokNativeAdLoader) {
        long timeMatics1 = System.currentTimeMillis();
        tiktokNativeAdLoader.loadNext();
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178683L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getListener, getLoadCallback and getEventListener all return the same inherited adListener
     * field.
     */
    public static AdListener5 getListener(TtNativeAdLoader tiktokNativeAdLoader) {
        long timeMatics1 = System.currentTimeMillis();
        AdListener5 adListener = tiktokNativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178683L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getLoadCallback(TtNativeAdLoader tiktokNativeAdLoader) {
        long timeMatics1 = System.currentTimeMillis();
        AdListener5 adListener = tiktokNativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178683L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getEventListener(TtNativeAdLoader tiktokNativeAdLoader) {
        long timeMatics1 = System.currentTimeMillis();
        AdListener5 adListener = tiktokNativeAdLoader.adListener;
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178683L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Only records the message. Advancing to the next source is done separately, by
     * markLoadFailedOnError beforehand.
     */
    public static void notifyLoadError(TtNativeAdLoader tiktokNativeAdLoader, String str) {
        long timeMatics1 = System.currentTimeMillis();
        tiktokNativeAdLoader.setErrorMessage(str);
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178683L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyNoAdError(TtNativeAdLoader tiktokNativeAdLoader, String str) {
        long timeMatics1 = System.currentTimeMillis();
        tiktokNativeAdLoader.setErrorMessage(str);
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178683L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the ad it stored, so the assignment can be used as a value.
     */
    public static TTNativeAd setNativeAd(TtNativeAdLoader tiktokNativeAdLoader, TTNativeAd tTNativeAd) {
        long timeMatics1 = System.currentTimeMillis();
        tiktokNativeAdLoader.nativeAd = tTNativeAd;
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178683L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return tTNativeAd;
    }

    public static TTNativeAd getNativeAd(TtNativeAdLoader tiktokNativeAdLoader) {
        long timeMatics1 = System.currentTimeMillis();
        TTNativeAd tTNativeAd = tiktokNativeAdLoader.nativeAd;
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178683L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return tTNativeAd;
    }

    public static String getLogTag(TtNativeAdLoader tiktokNativeAdLoader) {
        long timeMatics1 = System.currentTimeMillis();
        String str = tiktokNativeAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178683L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public void showAd(Activity activity) {
        long timeMatics1 = System.currentTimeMillis();
        showNativeAd();
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178683L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the controller in the inherited nativeAdController field and returns it.
     */
    public static NativeAdController setRenderer(TtNativeAdLoader tiktokNativeAdLoader, NativeAdController controller) {
        long timeMatics1 = System.currentTimeMillis();
        tiktokNativeAdLoader.nativeAdController = controller;
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178683L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

    /**
     * Requests one native ad, with setAdCount(1) and setNativeAdType(1), an accepted image size of
     * 600 by 257, and deep links allowed. configureSlotBuilder runs after withBid, so it gets the
     * last say on the builder before build.
     */
    private AdSlot buildAdSlot8() {
        long timeMatics1 = System.currentTimeMillis();
        AdSlot.Builder withBid = new AdSlot.Builder().setCodeId(this.adId).setSupportDeepLink(true).setImageAcceptedSize(600, 257).
                setNativeAdType(1).setAdCount(1);
        // withBid is applied only when adMarkup is non-empty, so a null or empty markup produces a
        // plain request without a bid.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            withBid.withBid(this.adMarkup);
        }
        configureSlotBuilder(withBid);
        AdSlot build = withBid.build();
        long elapsed = System.currentTimeMillis() - timeMatics1;
        if (elapsed > 1716177178683L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        return build;
    }

}
