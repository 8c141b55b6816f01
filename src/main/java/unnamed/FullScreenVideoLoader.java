/*
 * Wraps one full-screen video ad from the ad SDK as a loader in the BaseAdLoader chain. loadAd
 * creates the SDK ad with a callback listener, sets its request parameters and app sid, and starts
 * the request; showAd later displays it. SDK callbacks forward show, click, completion, close and
 * skip events to the adListener inherited from the base class. When the video has downloaded, the
 * callbacks record the eCPM and report load success; on a load or download failure they store an
 * error message and call loadNext. The static accessors let the anonymous listener read the
 * loader's logTag, adId, adListener and fullScreenAd, so loadAd must run before showAd,
 * fetchAdObject or any bidding report uses fullScreenAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Baidu full-screen video ad loader.
 */
public class FullScreenVideoLoader extends BaseAdLoader {

    /**
     * Assigned only in loadAd and null before that, so showAd and fetchAdObject depend on loadAd
     * having run first; reportBiddingFail and onAdShow check for null themselves.
     */
    private FullScreenVideoAd fullScreenAd;

    /**
     * Passes every argument straight to BaseAdLoader; no SDK ad object exists until loadAd is
     * called.
     */
    public FullScreenVideoLoader(Context context,
                                 AdLoaderBase adLoaderBase,
                                 PositionConfigBean.PositionConfigItem configItem,
                                 AdListener5 listener,
                                 AdSlotState adSlotState,
                                 String adSlotCodeId) {
        super(context, adLoaderBase, configItem, listener, adSlotState, adSlotCodeId);
    }

    /**
     * Returns the base class's validity unchanged. The timing wrapper around the call only prints
     * the measured duration when it exceeds the fixed constant, and it never alters the returned
     * value.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        final boolean valid = super.isValid();
        long loss = System.currentTimeMillis() - startTime;
        if (loss> 1716177178658L) {
            System.out.println(loss+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Always reports FULL_VIDEO, whatever the loader's state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        final AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long loss = System.currentTimeMillis() - startTime;
        if (loss> 1716177178658L) {
            System.out.println(loss+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Builds the SDK ad with its callback listener, then sets request parameters and app sid
     * before calling load(), so the request is sent with both already in place. Results arrive
     * later through the listener callbacks, not through this method's return.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The field is assigned before load() runs, so callbacks that read it through
        // getFullScreenAd see this instance rather than null.
        fullScreenAd = new FullScreenVideoAd(context, adId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            // Only logs. Load success is not reported here; the caller hears of it from
            // onVideoDownloadSuccess, after the video has downloaded.
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getLoadedTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed> 1716177178657L) {
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Tells the listener the ad was shown, then logs the source name, code id and eCPM
            // level, and confirms the bid to the SDK using the ad's own eCPM level.
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getShowTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getShowCheckListener and getShowListener both return the same adListener field,
                // so this null check does guard the onAdShowed call below.
                if (getShowCheckListener(FullScreenVideoLoader.this) != null) {
                    getShowListener(FullScreenVideoLoader.this).onAdShowed();
                }
                // Guards the log and biddingSuccess calls, which both read the eCPM level from the
                // ad object.
                if (getFullScreenAd(FullScreenVideoLoader.this) != null) {
                    LogUtil.dChunked(getShowDetailTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderBase().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(FullScreenVideoLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getFullScreenAd(FullScreenVideoLoader.this).getECPMLevel());
                    // The winning price reported back is the same eCPM level string the SDK
                    // supplied, read a second time from the ad.
                    getFullScreenAd(FullScreenVideoLoader.this).biddingSuccess(getFullScreenAd(FullScreenVideoLoader.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed> 1716177178657L) {
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the click to adListener when one is set; nothing else changes on the
            // loader.
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getClickTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both accessors read the same adListener field, so a null listener skips
                // onAdClicked rather than throwing.
                if (getClickCheckListener(FullScreenVideoLoader.this) != null) {
                    getAdClickedListener(FullScreenVideoLoader.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed> 1716177178657L) {
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Maps the SDK's play-completion event to onVideoFinished on the listener, skipped
            // when adListener is null.
            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getCompletionTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCompletionCheckListener(FullScreenVideoLoader.this) != null) {
                    getCompletionListener(FullScreenVideoLoader.this).onVideoFinished();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed> 1716177178657L) {
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The float argument passed by the SDK is ignored; only onAdClosed is forwarded, and
            // only when adListener is set.
            @Override
            public void onAdClose(float v) {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getCloseTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseCheckListener(FullScreenVideoLoader.this) != null) {
                    getCloseListener(FullScreenVideoLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed> 1716177178657L) {
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Stores the SDK's error text s on the loader with setErrorMessage, then calls
            // loadNext. The adListener is not called here, so the caller learns of the failure
            // only through whatever loadNext does.
            @Override
            public void onAdFailed(String s) {
                long startTime = System.currentTimeMillis();
                LogUtil.e(getFailTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The message is stored before loadNext runs, so it is already set when the next
                // step executes.
                setLoadErrorInfo(FullScreenVideoLoader.this, s);
                invokeLoadFailure(FullScreenVideoLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed> 1716177178657L) {
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The float argument is ignored; the skip is forwarded as onSkippedVideo when
            // adListener is set.
            @Override
            public void onAdSkip(float v) {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getSkipTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipCheckListener(FullScreenVideoLoader.this) != null) {
                    getSkipListener(FullScreenVideoLoader.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed> 1716177178657L) {
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Treated as the real load-success point. The eCPM is recorded first, and only while
            // isLoadedState holds; then notifyLoadSuccess runs if a listener is attached.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(getDownloadSuccessTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Outside the loaded state the eCPM is left as it was, but success may still be
                // notified below.
                if (isLoadedState()) {
                    // parsePrice turns the SDK's eCPM level string into a double; applyEcpm then
                    // boxes it and passes it to setEcpm.
                    double parsed = parsePrice(getFullScreenAd(FullScreenVideoLoader.this).getECPMLevel());
                    applyEcpm(FullScreenVideoLoader.this, parsed);
                }
                // Only the null check uses the returned listener; notifyLoadSuccess is called with
                // no arguments.
                if (getDownloadSuccessListener(FullScreenVideoLoader.this) != null) {
                    notifyLoadSuccess();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed> 1716177178657L) {
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Follows the same path as onAdFailed, storing an error message and calling loadNext,
            // but the message is a fixed decoded text because the SDK passes no reason here.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.e(getDownloadFailTag(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                setDownloadErrorInfo(FullScreenVideoLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                invokeDownloadFailure(FullScreenVideoLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed> 1716177178657L) {
                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Must run before load() so the request carries these parameters.
        fullScreenAd.setRequestParameters(buildRequestParameters().build());
        // The app sid comes from the channel resolved by the global AppBootstrap2 config, not from
        // the position config item.
        fullScreenAd.setAppSid(AppBootstrap2.getConfig().resolveChannel());
        fullScreenAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The activity argument is not used; the SDK shows the ad itself. This requires loadAd to have
     * run, since fullScreenAd is otherwise null.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        fullScreenAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads one field of fullScreenAd by reflection, then a field of that field's value, and
     * returns the second value. Both field names are decoded at run time. Any failure in the
     * lookup leaves the method through the declared Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads the SDK's inner ad object through two reflected fields
        Object applyObj = ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applyObj;
    }

    /**
     * Runs the base class's bidding-fail handling first. Then, only when an SDK ad exists, reports
     * the loss to it with the price status code and the report map built from the winning
     * waterfall loader.
     */
    @Override
    public void reportBiddingFail(AdLoader waterFall) {
        long startTime = System.currentTimeMillis();
        super.reportBiddingFail(waterFall);
        if (fullScreenAd != null) {
            // getPriceStatus supplies the code that the SDK receives as the first biddingFail
            // argument.
            String invalidCode = getPriceStatus();
            // The map is built once and used for both the log line and the SDK call, so the two
            // always match.
            HashMap<String, Object> reportMap = buildReportMap(waterFall);
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderBase().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + invalidCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            fullScreenAd.biddingFail(invalidCode, reportMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited adListener, which may be null. Every AdListener5 accessor in this
     * class returns this same field and differs only in name, so any pair used together in a
     * callback sees the same object.
     */
    public static AdListener5 getAdLoadedListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Moves on by calling the inherited loadNext; invokeDownloadFailure does exactly the same.
     */
    public static void invokeLoadFailure(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoLoader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onAdClick to call onAdClicked after getClickCheckListener's null check.
     */
    public static AdListener5 getAdClickedListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by onVideoDownloadSuccess only as a null check before notifyLoadSuccess.
     */
    public static AdListener5 getDownloadSuccessListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used as onAdShow's null check before getShowListener is called.
     */
    public static AdListener5 getShowCheckListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by onAdSkip to call onSkippedVideo.
     */
    public static AdListener5 getSkipListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the inherited logTag. Every String tag accessor here returns that same field, except
     * getCodeId, so all events log under one tag.
     */
    public static String getLoadedTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Gives onAdClick the shared logTag.
     */
    public static String getClickTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Gives onAdShow the shared logTag for its info line.
     */
    public static String getShowTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the message through the inherited setErrorMessage; setLoadErrorInfo does the same, so
     * a later failure overwrites an earlier message.
     */
    public static void setDownloadErrorInfo(FullScreenVideoLoader fullScreenVideoLoader, final String s) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoLoader.setErrorMessage(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives onAdFailed the shared logTag for its error line.
     */
    public static String getFailTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the current fullScreenAd, which is null until loadAd has run.
     */
    public static FullScreenVideoAd getFullScreenAd(FullScreenVideoLoader FullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        FullScreenVideoAd fullScreenVideoAd = FullScreenVideoLoader.fullScreenAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    /**
     * Gives onAdShow the shared logTag for its chunked detail line.
     */
    public static String getShowDetailTag(FullScreenVideoLoader FullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = FullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Gives onVideoDownloadFailed the shared logTag.
     */
    public static String getDownloadFailTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used as onAdSkip's null check before getSkipListener is called.
     */
    public static AdListener5 getSkipCheckListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used as onAdClick's null check.
     */
    public static AdListener5 getClickCheckListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Called by onAdFailed with the SDK's error text before invokeLoadFailure.
     */
    public static void setLoadErrorInfo(FullScreenVideoLoader fullScreenVideoLoader, final String s) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoLoader.setErrorMessage(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited adId, the same id passed to the FullScreenVideoAd constructor in
     * loadAd, so the logged code id matches the requested slot.
     */
    public static String getCodeId(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Gives onVideoDownloadSuccess the shared logTag.
     */
    public static String getDownloadSuccessTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used as onAdClose's null check before getCloseListener is called.
     */
    public static AdListener5 getCloseCheckListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by playCompletion to call onVideoFinished.
     */
    public static AdListener5 getCompletionListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Gives onAdClose the shared logTag.
     */
    public static String getCloseTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used by onAdClose to call onAdClosed.
     */
    public static AdListener5 getCloseListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Forwards the boxed value to the inherited setEcpm. The only shown caller is
     * onVideoDownloadSuccess, which passes parsePrice's result.
     */
    public static void applyEcpm(FullScreenVideoLoader fullScreenVideoLoader, Double d) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoLoader.setEcpm(d);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives onAdSkip the shared logTag.
     */
    public static String getSkipTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Called by onVideoDownloadFailed after the error message is stored; it advances through
     * loadNext exactly as invokeLoadFailure does.
     */
    public static void invokeDownloadFailure(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoLoader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onAdShow to call onAdShowed.
     */
    public static AdListener5 getShowListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used as playCompletion's null check before getCompletionListener is called.
     */
    public static AdListener5 getCompletionCheckListener(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = fullScreenVideoLoader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Gives playCompletion the shared logTag.
     */
    public static String getCompletionTag(FullScreenVideoLoader fullScreenVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed> 1716177178658L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
