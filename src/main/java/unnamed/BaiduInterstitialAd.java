/*
 * Wraps a Baidu ExpressInterstitialAd as one loader in the ad framework by extending BaseAdLoader.
 * loadAd builds the SDK ad, attaches a listener and starts the request. The listener passes
 * exposure, click and close events to the shared adListener and only logs most other events. On
 * failure or no-fill it records the error and calls loadNext, and on video download success it
 * records eCPM and signals load success. The static helpers read inherited fields or call
 * inherited methods for the listener, and showAd, fetchAdObject and reportBiddingFail act on the
 * SDK ad that loadAd creates.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * An interstitial loader whose only state of its own is the SDK ad object; everything else
 * (context, adId, logTag, adListener, error and price bookkeeping) comes from BaseAdLoader.
 */
public class BaiduInterstitialAd extends BaseAdLoader {

    /**
     * Passes every argument unchanged to BaseAdLoader; expressAd stays null until loadAd runs.
     */
    public BaiduInterstitialAd(Context ctx, AdLoaderBase loaderBase, PositionConfigBean.PositionConfigItem id, AdListener5 listener, AdSlotState expectedScore, String formatted) {
        super(ctx, loaderBase, id, listener, expectedScore, formatted);
    }

    /**
     * Returns the SDK ad stored by the most recent loadAd, or null before the first load;
     * onVideoDownloadSuccess reads the eCPM level through it.
     */
    public static ExpressInterstitialAd getExpressAd(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        ExpressInterstitialAd value = ad.expressAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Runs the inherited loadNext once a no-fill has been recorded; onNoAd calls it right after
     * reportNoAdError, so the error is stored before the loader moves on.
     */
    public static void onNoAdFinished(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like every getListenerFor... helper, this returns the same inherited adListener field, which
     * may be null; the helpers differ only in which callback uses them.
     */
    public static AdListener5 getListenerForExposed(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Every getTag... helper returns the same inherited logTag, so all listener log lines share
     * one tag; the names only mark the callback that logs with it.
     */
    public static String getTagCacheFailed(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getTagClose(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getTagClick(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getTagCacheSuccess(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Checked by onVideoDownloadSuccess to decide whether notifyLoadSuccess is called at all.
     */
    public static AdListener5 getListenerForLoaded(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getTagNoAd(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * onAdClose uses this for the null check and getListenerForCloseCall for the call; both read
     * adListener, so the check and the call see the same field.
     */
    public static AdListener5 getListenerForClose(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener5 getListenerForCloseCall(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the parsed price with the inherited setEcpm; it is called only while isLoadedState()
     * is true.
     */
    public static void reportEcpm(BaiduInterstitialAd ad, Double ecpm) {
        long startTime = System.currentTimeMillis();
        ad.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getListenerForClick(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Records the SDK no-fill code and message with setErrorMessage, the same way reportAdFailed
     * records a load failure.
     */
    public static void reportNoAdError(BaiduInterstitialAd ad, int code, String message) {
        long startTime = System.currentTimeMillis();
        ad.setErrorMessage(code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagFailed(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getTagExposed(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the code and message from onAdFailed before onAdFailedFinished moves on to the next
     * loader.
     */
    public static void reportAdFailed(BaiduInterstitialAd ad, int code, String message) {
        long startTime = System.currentTimeMillis();
        ad.setErrorMessage(code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagLpClosed(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Shares its body with onNoAdFinished, so a failed load and a no-fill both end in loadNext.
     */
    public static void onAdFailedFinished(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener5 getListenerForExposedCheck(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener5 getListenerForClickCheck(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getTagVideoSuccess(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getTagLoaded(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getTagVideoFailed(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        String value = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener5 getListenerForLoadedCall(BaiduInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener5 value = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Created anew by each loadAd call, so an earlier SDK ad is dropped; showAd and
     * reportBiddingFail check it for null because it is unset before the first load.
     */
    private ExpressInterstitialAd expressAd;

    /**
     * Validity is decided wholly by the base class; whether the SDK ad is ready is checked only in
     * showAd.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        boolean value = super.isValid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Marks this loader as an interaction (interstitial) source for the framework.
        AdSourceType value = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Builds the SDK ad from the inherited context and adId; nothing is requested until load()
        // is called below.
        expressAd = new ExpressInterstitialAd(context, adId);
        // The app sid comes from the channel resolved by the app's global config, so that config
        // must be set up before any load.
        expressAd.setAppSid(AppBootstrap2.getConfig().resolveChannel());
        // The listener and the request parameters are both set on the SDK ad before load() is
        // called.
        expressAd.setLoadListener(new ExpressInterstitialListener() {

            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getTagExposed(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is passed on only when a listener is set; without one it is only
                // logged.
                if (getListenerForExposedCheck(BaiduInterstitialAd.this) != null) {
                    getListenerForExposed(BaiduInterstitialAd.this).onAdExposed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178654L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed() {
                long startTime = System.currentTimeMillis();
                // A failed exposure is reported through notifyError with code -100, the same code
                // showAd uses when no ready ad exists.
                notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178654L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getTagLoaded(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178654L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getTagCacheFailed(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178654L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getTagCacheSuccess(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178654L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getTagClick(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Clicks go to the listener's onAdClicked only when a listener is set.
                if (getListenerForClickCheck(BaiduInterstitialAd.this) != null) {
                    getListenerForClick(BaiduInterstitialAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178654L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getTagClose(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The close is passed on only when a listener is set; the SDK ad is kept, and
                // nothing here clears or reloads it.
                if (getListenerForClose(BaiduInterstitialAd.this) != null) {
                    getListenerForCloseCall(BaiduInterstitialAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178654L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(int code, String message) {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getTagFailed(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The error is stored first, then onAdFailedFinished calls loadNext; swapping them
                // would move on before the failure is recorded.
                reportAdFailed(BaiduInterstitialAd.this, code, message);
                onAdFailedFinished(BaiduInterstitialAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178654L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                // A landing-page close is only logged and reaches no listener.
                LogUtil.i(getTagLpClosed(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178654L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getTagNoAd(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Takes the same path as onAdFailed: record the code and message, then call
                // loadNext.
                reportNoAdError(BaiduInterstitialAd.this, code, message);
                onNoAdFinished(BaiduInterstitialAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178654L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getTagVideoFailed(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178654L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // The eCPM is read from the SDK's ECPM level string through parsePrice and stored
                // only when the base class reports the loaded state.
                if (isLoadedState()) {
                    double ecpm = parsePrice(getExpressAd(BaiduInterstitialAd.this).getECPMLevel());
                    reportEcpm(BaiduInterstitialAd.this, ecpm);
                }
                // With no listener set, the price may still be recorded above, but
                // notifyLoadSuccess is never called.
                if (getListenerForLoaded(BaiduInterstitialAd.this) != null) {
                    LogUtil.i(getTagVideoSuccess(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadSuccess();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716177178654L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Request parameters come from the base class builder and are built fresh for each load.
        expressAd.setRequestParameters(buildRequestParameters().build());
        // Starts the request; its outcome comes back only through the listener callbacks above.
        expressAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Shows only when loadAd has run and the SDK says the ad is ready; otherwise the caller
        // gets notifyError with -100 and nothing is shown.
        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the SDK ad by reflection, then a field of that value; a reflection
        // failure reaches the caller as the declared Throwable.
        Object value = ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void reportBiddingFail(AdLoader loadItem) {
        long startTime = System.currentTimeMillis();
        super.reportBiddingFail(loadItem);
        if (expressAd != null) {
            // The price status and report map come from the base class, so the SDK gets the same
            // values that are logged.
            String status = getPriceStatus();
            HashMap extras = buildReportMap(loadItem);
            // Logs the source name, adId, status and report map in chunks, since the map may be
            // longer than a single log line.
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderBase().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + status
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extras.toString());
            // Passes the status and report map to the SDK ad's biddingFail.
            expressAd.biddingFail(status, extras);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178654L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
