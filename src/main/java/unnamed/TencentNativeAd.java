/*
 * Adapts the com.qq.e unified native ad SDK to the bidding loader base class. onLoadStarted
 * requests one ad, and its listener either stores the first returned ad data, applies its eCPM as
 * price, wraps it in a GdtNativeAd controller, marks the loader loaded and notifies success, or
 * moves on through loadNext when nothing comes back. After a load, startLoading and requestAd
 * report a win or a loss to the SDK, showAd attaches a listener to the controller, and release and
 * onResume forward to the ad data. The static accessors give the anonymous listener read and write
 * access to the shared fields nativeAd, nativeAdController, loadSucceeded, adListener, adId and
 * logTag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

// 腾讯优量汇原生广告加载器
// 继承自BiddingRewardAd，实现竞价功能
public class TencentNativeAd extends BiddingRewardAd {

    /**
     * Null until onADLoaded stores the first item of a non-empty result. Win and loss reporting,
     * bindStyle, release and onResume skip their work while it is null; readNativeJson and
     * fetchAdObject do not.
     */
    private NativeUnifiedADData nativeAd;

    /**
     * Only forwards to the base class; no request starts until onLoadStarted runs.
     */
    public TencentNativeAd(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem config, 
            AdListener5 listener, AdSlotState slotState, String extraStr) {
        super(context, adLoader, config, listener, slotState, extraStr);
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject json = readNativeJson();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void requestAd(String token, int price) {
        long startTime = System.currentTimeMillis();
        if (nativeAd != null) {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName() + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + token + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            nativeAd.sendLossNotification(price, 1, token);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoading() {
        long startTime = System.currentTimeMillis();
        IBidding ad = this.nativeAd;
        if (ad != null) {
            ad.sendWinNotification(computedPrice);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadStarted() {
        long startTime = System.currentTimeMillis();
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long loadStartTime = System.currentTimeMillis();
                // A null or empty list counts as no fill. Nothing is stored, the loaded flag is
                // left as it was, and loadNext hands over to the next loader.
                if (list == null || list.isEmpty()) {
                    notifyNoAdFallback(TencentNativeAd.this);
                    long duration = System.currentTimeMillis() - loadStartTime;
                    if (duration > 1716177178592L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Storing the first item must come first, because every following line reads it
                // back through getNativeAd and would dereference null otherwise. Any further items
                // in the list are ignored.
                setNativeAd(TencentNativeAd.this, list.get(0));
                applyPrice(getNativeAd(TencentNativeAd.this).getECPM(), getNativeAd(TencentNativeAd.this).getECPMLevel());
                handleExtras(getNativeAd(TencentNativeAd.this).getExtraInfo());
                // The controller gets adId twice, through getPlacementId and getPosId, which both
                // read the same field, together with the source name and the current ad listener.
                setAdCallback(TencentNativeAd.this, new GdtNativeAd(getNativeAd(TencentNativeAd.this), getPlacementId(TencentNativeAd.this), getAdSource().getSourceName(), getPosId(TencentNativeAd.this), getCallbackListener(TencentNativeAd.this)));
                setLoaded(TencentNativeAd.this, true);
                // Success is only reported when a listener exists. The ad, price and loaded flag
                // are still set without one.
                if (getListener(TencentNativeAd.this) != null) {
                    notifyLoadSuccess();
                }
                long duration = System.currentTimeMillis() - loadStartTime;
                if (duration > 1716177178592L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                // Logs the SDK error code and message, calls loadNext, and then records code and
                // message as the error text. The next loader is started before setErrorMessage
                // runs.
                long errorTime = System.currentTimeMillis();
                reportUrl("", 0, 3);
                LogUtil.e(getLogTag(TencentNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                notifyNoAd(TencentNativeAd.this);
                notifyFailure(TencentNativeAd.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                long duration = System.currentTimeMillis() - errorTime;
                if (duration > 1716177178592L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // TextUtils.isEmpty is true for both null and "", so either case uses the three-argument
        // constructor. Only a non-empty requestId is passed to the SDK.
        NativeUnifiedAD ad = TextUtils.isEmpty(requestId) ? new NativeUnifiedAD(context, adId, listener) : new NativeUnifiedAD(context, adId, listener, requestId);
        ad.loadData(1);
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoadResult wrapListener(AdLoadResult adapter) {
        long startTime = System.currentTimeMillis();
        if (adapter instanceof NativeAdStyle29) {
            bindStyle((NativeAdStyle29) adapter);
        }
        AdLoadResult result = super.wrapListener(adapter);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        NativeAdController callback = this.nativeAdController;
        if (callback != null) {
            callback.setAdListener(new CompositeAdListener(this.adListener, null) { 
                @Override
                public void onAdReady() {
                    long callbackStartTime = System.currentTimeMillis();
                    super.onAdReady();
                    long duration = System.currentTimeMillis() - callbackStartTime;
                    if (duration > 1716177178592L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        showNativeAd();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies version name, author name, privacy agreement and permissions URL from the ad's app
     * information into the style. When there is no ad or no app information, the style is left
     * untouched.
     */
    public void bindStyle(NativeAdStyle29 adStyle) {
        long startTime = System.currentTimeMillis();
        NativeUnifiedADData ad = this.nativeAd;
        if (!(ad == null || ad.getAppMiitInfo() == null)) {
            adStyle.setVersionName(this.nativeAd.getAppMiitInfo().getVersionName());
            adStyle.setAuthorName(this.nativeAd.getAppMiitInfo().getAuthorName());
            adStyle.setPrivacyAgreement(this.nativeAd.getAppMiitInfo().getPrivacyAgreement());
            adStyle.setPermissionsUrl(this.nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 通过反射逐层取出广告数据内部持有的 JSONObject
    public JSONObject readNativeJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object adObject = ReflectUtil.getFieldValue(this.nativeAd, this.nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object infoObject = ReflectUtil.getFieldValue(adObject, adObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = (JSONObject) ReflectUtil.getFieldValue(infoObject, infoObject.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        super.release();
        NativeUnifiedADData ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        NativeUnifiedADData ad = this.nativeAd;
        if (ad != null) {
            ad.resume();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Static setters return the value they store, so the anonymous listener can write this
     * instance's fields through TencentNativeAd.this.
     */
    public static NativeUnifiedADData setNativeAd(TencentNativeAd adapter, NativeUnifiedADData nativeAd) {
        long startTime = System.currentTimeMillis();
        adapter.nativeAd = nativeAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    public static NativeAdController setAdCallback(TencentNativeAd adapter, NativeAdController adCallback) {
        long startTime = System.currentTimeMillis();
        adapter.nativeAdController = adCallback;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static boolean setLoaded(TencentNativeAd adapter, boolean loaded) {
        long startTime = System.currentTimeMillis();
        adapter.loadSucceeded = loaded;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * getListener, getAdListener and getCallbackListener all return the same adListener field.
     */
    public static AdListener5 getListener(TencentNativeAd adapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = adapter.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
    
    public static AdListener5 getAdListener(TencentNativeAd adapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = adapter.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
    
    public static NativeUnifiedADData getNativeAd(TencentNativeAd adapter) {
        long startTime = System.currentTimeMillis();
        NativeUnifiedADData nativeAd = adapter.nativeAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    /**
     * Returns adId, exactly as getPosId does.
     */
    public static String getPlacementId(TencentNativeAd adapter) {
        long startTime = System.currentTimeMillis();
        String adId = adapter.adId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    public static String getPosId(TencentNativeAd adapter) {
        long startTime = System.currentTimeMillis();
        String adId = adapter.adId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    public static AdListener5 getCallbackListener(TencentNativeAd adapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = adapter.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getLogTag(TencentNativeAd adapter) {
        long startTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Only records the message through setErrorMessage. It does not start another loader; onNoAD
     * calls notifyNoAd separately for that.
     */
    public static void notifyFailure(TencentNativeAd adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.setErrorMessage(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls loadNext so the next loader in the chain gets a turn; it is used on the SDK error
     * path.
     */
    public static void notifyNoAd(TencentNativeAd adapter) {
        long startTime = System.currentTimeMillis();
        adapter.loadNext();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same effect as notifyNoAd, a call to loadNext; it is used when the SDK returns an empty
     * list.
     */
    public static void notifyNoAdFallback(TencentNativeAd adapter) {
        long startTime = System.currentTimeMillis();
        adapter.loadNext();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716177178592L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
