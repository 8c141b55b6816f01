/*
 * Adapts a KsAdSDK full-screen video ad to the BaseAdLoader2 loading framework. onLoadStarted
 * hands requestFullScreenVideoAd to runWhenSdkReady. The SDK load callback then either keeps the
 * first returned ad, applies its extra info and eCPM and signals success, or releases the loader
 * and records an error message. showAd later binds an interaction listener that forwards click,
 * dismissal, skip, play start and play end to the shared adListener, then shows the ad in the
 * given Activity. The stored ad links loading to showAd and fetchAdObject, so both need a
 * successful load first, and small static helpers give the anonymous callbacks access to the
 * loader's listener, tag, ad and error state.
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
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏視頻廣告
 */

public class FullScreenVideoAdSource extends BaseAdLoader2{
    /**
     * The loaded SDK ad, null until a load succeeds; it is written only through
     * setFullScreenVideoAd in the load callback and read by showAd and fetchAdObject.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to BaseAdLoader2; nothing is loaded here, so
     * fullScreenVideoAd stays null until onLoadStarted leads to a successful load.
     */
    public FullScreenVideoAdSource(Context context,
                                   AdLoaderBase adLoaderBase,
                                   PositionConfigBean.PositionConfigItem PositionConfigItem, AdListener5 listener, AdSlotState AdSlotState,
                                   String Str) {
        super(context, adLoaderBase, PositionConfigItem, listener, AdSlotState, Str);
    }

    /**
     * Records message through the base setErrorMessage; the request error callback uses it with a
     * text built from the SDK error code and message.
     */
    public static void setAdMessage(FullScreenVideoAdSource adSource, String message) {
        long startTime = System.currentTimeMillis();
        adSource.setErrorMessage(message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader's single adListener field; getLoadListener, getPageCloseListener,
     * getVideoPlayListener, getSkipListener and the other AdListener5 getters below read that same
     * field, so each null check in the callbacks guards the very object that is then called, even
     * when the check and the call use differently named getters.
     */
    public static AdListener5 getAdListener(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adSource.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getLoadListener(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adSource.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178078L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag; every String getter in this class (skip, dismiss, click, play start, play
     * end, play error, load) reads the same field, so all callback logs share one tag.
     */
    public static String getErrorTag(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        String tag = adSource.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getPageCloseListener(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adSource.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178078L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores ad as the loader's current ad and returns it unchanged; storing null would leave
     * showAd doing nothing and make fetchAdObject fail at getClass.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdSource adSource, KsFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        adSource.fullScreenVideoAd = ad;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static AdListener5 getVideoPlayListener(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adSource.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178078L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSkipTag(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        String tag = adSource.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getSkipListener(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adSource.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getPlayListener(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adSource.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178078L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls the base release; used by the request error path, while releaseOnLoadFailure makes the
     * same call for a load result that holds no ad.
     */
    public static void releaseResources(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        adSource.release();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getDismissTag(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        String tag = adSource.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178078L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getSkipCallback(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adSource.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getPageCloseCallback(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adSource.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178078L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getClickListener(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adSource.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178078L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getPlayEndListener(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adSource.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178078L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getDismissListener(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adSource.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178078L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getLoadedListener(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adSource.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPlayStartTag(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        String tag = adSource.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178078L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards ecpm to the base instance setEcpm; the load callback calls this only for a positive
     * SDK eCPM, after dividing it by 100.
     */
    public static void setEcpm(FullScreenVideoAdSource adSource, Double ecpm) {
        long startTime = System.currentTimeMillis();
        adSource.setEcpm(ecpm);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the stored ad, which is null until onFullScreenVideoAdLoad receives a usable list.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd ad = adSource.fullScreenVideoAd;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static AdListener5 getLoadedCallback(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = adSource.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClickTag(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        String tag = adSource.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178078L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same base release call as releaseResources, used by the empty-result branch of the load
     * callback.
     */
    public static void releaseOnLoadFailure(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        adSource.release();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPlayErrorTag(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        String tag = adSource.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178078L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLoadTag(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        String tag = adSource.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same setErrorMessage call as setAdMessage, used when the load result holds no usable ad.
     */
    public static void setLoadFailureMessage(FullScreenVideoAdSource adSource, String message) {
        long startTime = System.currentTimeMillis();
        adSource.setErrorMessage(message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178079L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPlayEndTag(FullScreenVideoAdSource adSource) {
        long startTime = System.currentTimeMillis();
        String tag = adSource.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178078L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes requestFullScreenVideoAd as a callback to the base runWhenSdkReady, so the SDK
     * request is issued whenever that method runs it rather than directly here.
     */
    @Override
    public void onLoadStarted() {
        long startTime = System.currentTimeMillis();
        runWhenSdkReady(this::requestFullScreenVideoAd);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178078L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports REWARD_VIDEO, a fixed value independent of whether or what ad has been
     * loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178078L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * 顯示廣告
     */
    @Override
    public void showAd(Activity activity) {
        // Showing requires a loaded ad whose isAdEnable() is true and a non-null activity; if any
        // check fails the method returns without showing anything and without reporting an error
        // to the listener.
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable()) {
            if (activity != null) {
                //交互監聽綁定
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Logs under the shared tag and forwards the click as onAdClicked;
                    // getClickListener and getPlayEndListener return the same adListener, so the
                    // call runs only when a listener is set.
                    @Override
                    public void onAdClicked() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.i(getClickTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickListener(FullScreenVideoAdSource.this) != null) {
                            getPlayEndListener(FullScreenVideoAdSource.this).onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716177178077L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // On dismissal calls onPageDismissed and then onAdClosed on the same
                    // adListener, in that order; both are skipped when no listener is set.
                    @Override
                    public void onPageDismiss() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.i(getDismissTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getPageCloseListener(FullScreenVideoAdSource.this) != null) {
                            getPageCloseCallback(FullScreenVideoAdSource.this).onPageDismissed();
                            getDismissListener(FullScreenVideoAdSource.this).onAdClosed();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716177178077L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Forwards a user skip as onSkippedVideo when a listener exists.
                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.i(getSkipTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getSkipListener(FullScreenVideoAdSource.this) != null) {
                            getSkipCallback(FullScreenVideoAdSource.this).onSkippedVideo();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716177178077L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Forwards play completion as onVideoFinish; getVideoPlayListener and
                    // getLoadListener both return adListener, so the null check covers the call.
                    @Override
                    public void onVideoPlayEnd() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.i(getPlayEndTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getVideoPlayListener(FullScreenVideoAdSource.this) != null) {
                            getLoadListener(FullScreenVideoAdSource.this).onVideoFinish();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716177178077L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only logs errorCode and extra; no listener method is called, so a playback
                    // error reaches callers through no callback from this method.
                    @Override
                    public void onVideoPlayError(int errorCode, int extra) {
                        long startTime = System.currentTimeMillis();
                        LogUtil.i(getPlayErrorTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716177178077L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Forwards playback start as onVideoStart when a listener exists.
                    @Override
                    public void onVideoPlayStart() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.i(getPlayStartTag(FullScreenVideoAdSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getPlayListener(FullScreenVideoAdSource.this) != null) {
                            getAdListener(FullScreenVideoAdSource.this).onVideoStart();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716177178077L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Builds a play config with landscape turned off; the interaction listener is
                // bound before this so events from this showing reach it.
                KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder()
                        .showLandscape(false)
                        .build();
                //設置聲音開關，0 為不設置，1 為關閉聲音
                if (soundMode != 0) {
                    // soundMode 1 gives setVideoSoundEnable(false); any other non-zero value, such
                    // as 2, gives true; 0 skips the call and leaves the SDK default in place.
                    ksVideoPlayConfig.setVideoSoundEnable(soundMode == 1 ? false : true);
                }
                //展示广告
                fullScreenVideoAd.showFullScreenVideoAd(activity, ksVideoPlayConfig);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178078L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, marking this source as able to take part in bidding whatever its load
     * state.
     */
    @Override
    public boolean isSupportBidding() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178078L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads a private field from the runtime class of the stored ad by reflection and returns its
     * value as AdInfo. A successful load is a precondition: a null ad throws NullPointerException
     * at getClass, a missing field throws NoSuchFieldException, and a value of another type throws
     * ClassCastException, all passed to the caller through throws Throwable. getDeclaredField
     * searches only the concrete class, not its superclasses.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Class<? extends KsFullScreenVideoAd> clazz = fullScreenVideoAd.getClass();
        Field declaredField = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(fullScreenVideoAd);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178078L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Sends the load request with the scene from createSceneBuilder; this method returns no result
     * itself, and the outcome is handled in onError or onFullScreenVideoAdLoad below.
     */
    private void requestFullScreenVideoAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            // On a request error, logs code and msg, releases the loader, then stores an error
            // message made from code and msg; no success is signalled and no ad is stored.
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();

                LogUtil.e(getErrorTag(FullScreenVideoAdSource.this),StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                releaseResources(FullScreenVideoAdSource.this);
                setAdMessage(FullScreenVideoAdSource.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716177178077L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Keeps only the first ad of a non-null, non-empty list whose first element is
            // non-null; a null list, an empty list or a null first element all take the failure
            // branch, and any ads after the first are ignored.
            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.e(getLoadTag(FullScreenVideoAdSource.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    setFullScreenVideoAd(FullScreenVideoAdSource.this, list.get(0));
                    // Extra info and eCPM are set before notifyLoadSuccess runs, so they are
                    // already in place when success is signalled.
                    applyExtraInfo(getFullScreenVideoAd(FullScreenVideoAdSource.this).getMediaExtraInfo());
                    // A zero or negative eCPM leaves the previously set value untouched; a
                    // positive one is cast to double before dividing, so 1550 becomes 15.5 rather
                    // than the 15 an integer division would give.
                    if (getFullScreenVideoAd(FullScreenVideoAdSource.this).getECPM() > 0) {
                        setEcpm(FullScreenVideoAdSource.this, ((double) getFullScreenVideoAd(FullScreenVideoAdSource.this).getECPM()) / 100);
                    }
                    // Success is signalled only when adListener is non-null; with no listener the
                    // ad is stored but notifyLoadSuccess is never called.
                    if (getLoadedListener(FullScreenVideoAdSource.this) != null) {
                        notifyLoadSuccess();
                    }
                } else {
                    // No usable ad: release the loader and record a fixed failure message,
                    // mirroring the onError path.
                    releaseOnLoadFailure(FullScreenVideoAdSource.this);
                    setLoadFailureMessage(FullScreenVideoAdSource.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716177178077L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Does nothing with its list, so only onFullScreenVideoAdLoad stores an ad or signals
            // success.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716177178077L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716177178078L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
