/*
 * Adapts a draw-style video ad from the Kwad SDK to the loader framework that BaseAdLoader2
 * supplies. onLoadStarted waits for the SDK through runWhenSdkReady, then requestDrawAd asks the
 * SDK load manager for ads. The first non-null ad in the result is stored in drawAd and its media
 * extra info is applied. An interaction listener is then built, stored in interactionListener and
 * attached before load success is reported. showAd later adds the ad's view to the slot container,
 * and fetchAdObject reads the first AdInfo out of the ad by reflection; load errors and empty
 * results both move on through loadNext and record an error message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Holds at most one loaded ad at a time; each successful load replaces drawAd and
 * interactionListener with the newest values, and the static helpers below give the SDK callbacks
 * access to these and the inherited fields.
 */
public class DrawAdPresenter extends BaseAdLoader2 {

    /**
     * Set only by setDrawAd from a successful load callback and null until then, so fetchAdObject,
     * which dereferences it with no null check, must run only after a load has finished.
     */
    private KsDrawAd drawAd;

    /**
     * Built anew for each loaded ad and attached twice: right after the load and again in showAd
     * just before the view is added.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument to the base loader unchanged; no ad is requested until onLoadStarted
     * runs.
     */
    public DrawAdPresenter(Context context, AdLoaderBase loader, PositionConfigBean.PositionConfigItem item, AdListener5 listener, AdSlotState adSlotState, String posId) {
        super(context, loader, item, listener, adSlotState, posId);

    }

    /**
     * Returns the first AdInfo from the ad's template, or null when the template is null or its
     * list is empty. getDeclaredField searches only the runtime class of drawAd and not its
     * superclasses, so a missing field surfaces as NoSuchFieldException through the throws clause;
     * setAccessible is required because the field is not public.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long _uptime = System.currentTimeMillis();
        AdInfo adInfo = null;
        // read the ad template held privately by the SDK object
        Field adTemplate = drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adTemplate.setAccessible(true);
        AdTemplate mAdTemplate = (AdTemplate) adTemplate.get(drawAd);
        // Checking size() > 0 keeps get(0) from throwing IndexOutOfBoundsException when the list
        // is empty.
        if (mAdTemplate != null && mAdTemplate.adInfoList.size() > 0) {
            adInfo = mAdTemplate.adInfoList.get(0);
        }
        // Elapsed milliseconds for the method, printed only when larger than the fixed constant in
        // the condition below; every method in the class ends with this same pattern, and it never
        // changes a return value.
        long _endTime = System.currentTimeMillis() - _uptime;
        if (_endTime > 1716177178086L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;

    }

    /**
     * Defers the request through runWhenSdkReady so loadDrawAd is not called before the SDK is
     * ready; this method can return before the request is made and always returns before it is
     * answered.
     */
    @Override
    public void onLoadStarted() {
        long _startTime = System.currentTimeMillis();
        runWhenSdkReady(() -> {
            // 加载广告
            requestDrawAd();
        });
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1716177178086L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports that bidding is supported; the timing lines before the return have no effect
     * on the result.
     */
    @Override
    public boolean isSupportBidding() {
        long _time = System.currentTimeMillis();
        long _endTime = System.currentTimeMillis() - _time;
        if (_endTime > 1716177178086L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Adds the ad view to the slot container only when an ad is loaded, the activity and container
     * exist, and the view has no parent yet. The parent check turns a second call into a no-op,
     * since Android's addView throws IllegalStateException for a view that already has a parent.
     */
    @Override
    public void showAd(Activity activity) {
        long _startTime = System.currentTimeMillis();
        // 添加广告视图
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null
                && adSlotState != null && adSlotState.getContainer() != null) {
            // Reattaches the stored listener before the view goes on screen, so show and click
            // callbacks reach this presenter's adListener.
            drawAd.setAdInteractionListener(interactionListener);
            adSlotState.getContainer().addView(drawAd.getDrawView(activity));
        }
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1716177178086L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request from createSceneBuilder and registers one callback object; results arrive
     * later through onError or onDrawAdLoad, never as a return value.
     */
    private void requestDrawAd() {
        long _startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadDrawAd(createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int i, String s) {
                long _uptime = System.currentTimeMillis();
                LogUtil.e(getErrorPosId(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                releaseOnError(DrawAdPresenter.this);
                notifyError(DrawAdPresenter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long _endTime = System.currentTimeMillis() - _uptime;
                if (_endTime > 1716177178086L) {
                    System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long _uptime = System.currentTimeMillis();
                LogUtil.e(getLoadPosId(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    setDrawAd(DrawAdPresenter.this, list.get(0));
                    // Reads the extra info through getDrawAd, so it uses the ad that setDrawAd
                    // stored on the line above.
                    applyExtraInfo(getDrawAd(DrawAdPresenter.this).getMediaExtraInfo());
                    // The five video callbacks only log under the adId tag; only onAdShow and
                    // onAdClicked forward anything to adListener.
                    setInteractionListener(DrawAdPresenter.this, new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onVideoPlayStart() {
                            long _uptime = System.currentTimeMillis();
                            LogUtil.i(getPlayStartPosId(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long _endTime = System.currentTimeMillis() - _uptime;
                            if (_endTime > 1716177178085L) {
                                System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long _uptime = System.currentTimeMillis();
                            LogUtil.i(getResumePosId(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long _endTime = System.currentTimeMillis() - _uptime;
                            if (_endTime > 1716177178085L) {
                                System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long _uptime = System.currentTimeMillis();
                            LogUtil.i(getPausePosId(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long _endTime = System.currentTimeMillis() - _uptime;
                            if (_endTime > 1716177178085L) {
                                System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long _uptime = System.currentTimeMillis();
                            LogUtil.i(getPlayEndPosId(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long _endTime = System.currentTimeMillis() - _uptime;
                            if (_endTime > 1716177178085L) {
                                System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long _uptime = System.currentTimeMillis();
                            LogUtil.i(getPlayErrorPosId(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long _endTime = System.currentTimeMillis() - _uptime;
                            if (_endTime > 1716177178085L) {
                                System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long _uptime = System.currentTimeMillis();
                            LogUtil.i(getShowPosId(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // getShowListener and getListener both return adListener, so the null
                            // check guards the very object that is called next.
                            if (getShowListener(DrawAdPresenter.this) != null) {
                                getListener(DrawAdPresenter.this).onAdShow();
                            }
                            long _endTime = System.currentTimeMillis() - _uptime;
                            if (_endTime > 1716177178085L) {
                                System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            long _uptime = System.currentTimeMillis();
                            LogUtil.i(getClickPosId(DrawAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // getAdCallback and getClickListener both return adListener, so this
                            // check guards the same object that receives onAdClicked.
                            if (getAdCallback(DrawAdPresenter.this) != null) {
                                getClickListener(DrawAdPresenter.this).onAdClicked();
                            }
                            long _endTime = System.currentTimeMillis() - _uptime;
                            if (_endTime > 1716177178085L) {
                                System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Attaching here lets events reach the listener even before showAd attaches it
                    // again.
                    getDrawAd(DrawAdPresenter.this).setAdInteractionListener(getInteractionListener(DrawAdPresenter.this));
                    // Success is reported only when adListener is non-null; with no listener the
                    // ad stays stored and nothing is told.
                    if (getLoadListener(DrawAdPresenter.this) != null) {
                        notifyLoadSuccess();
                    }
                } else {
                    // An empty result takes the same loadNext path as onError, but the recorded
                    // message carries no error code.
                    releaseOnEmpty(DrawAdPresenter.this);
                    notifyFailure(DrawAdPresenter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long _endTime = System.currentTimeMillis() - _uptime;
                if (_endTime > 1716177178086L) {
                    System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1716177178086L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; getClickListener, getAdCallback, getShowListener, getLoadListener and
     * getLoadedListener all return this same field.
     */
    public static AdListener5 getListener(DrawAdPresenter drawAdPresenter) {
        long _time = System.currentTimeMillis();
        AdListener5 adListener = drawAdPresenter.adListener;
        long _endTime = System.currentTimeMillis() - _time;
        if (_endTime > 1716177178087L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the ad and returns the same reference, so the caller could use it inline.
     */
    public static KsDrawAd setDrawAd(DrawAdPresenter drawAdPresenter, KsDrawAd ksDrawAd) {
        long _time = System.currentTimeMillis();
        drawAdPresenter.drawAd = ksDrawAd;
        long _endTime = System.currentTimeMillis() - _time;
        if (_endTime > 1716177178086L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksDrawAd;
    }

    /**
     * Same body as releaseOnError: both only call loadNext, so empty and failed loads move on in
     * the same way.
     */
    public static void releaseOnEmpty(DrawAdPresenter drawAdPresenter) {
        long _time = System.currentTimeMillis();
        drawAdPresenter.loadNext();
        long _endTime = System.currentTimeMillis() - _time;
        if (_endTime > 1716177178087L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored ad, which is null before any successful load.
     */
    public static KsDrawAd getDrawAd(DrawAdPresenter drawAdPresenter) {
        long _time = System.currentTimeMillis();
        KsDrawAd drawAd = drawAdPresenter.drawAd;
        long _endTime = System.currentTimeMillis() - _time;
        if (_endTime > 1716177178086L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawAd;
    }

    /**
     * Called before notifyError in onError, so the next load starts before the error text is set.
     */
    public static void releaseOnError(DrawAdPresenter drawAdPresenter) {
        long _uptime = System.currentTimeMillis();
        drawAdPresenter.loadNext();
        long _endTime = System.currentTimeMillis() - _uptime;
        if (_endTime > 1716177178086L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each PosId helper returns adId unchanged; the name only marks which callback uses it as a
     * log tag, here onVideoPlayPause.
     */
    public static String getPausePosId(DrawAdPresenter drawAdPresenter) {
        long _startTime = System.currentTimeMillis();
        String adId = drawAdPresenter.adId;
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1716177178086L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Read in onAdClicked only after getAdCallback has checked the same field for null.
     */
    public static AdListener5 getClickListener(DrawAdPresenter drawAdPresenter) {
        long _uptime = System.currentTimeMillis();
        AdListener5 adListener = drawAdPresenter.adListener;
        long _endTime = System.currentTimeMillis() - _uptime;
        if (_endTime > 1716177178087L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the log tag for the onError line.
     */
    public static String getErrorPosId(DrawAdPresenter drawAdPresenter) {
        long _uptime = System.currentTimeMillis();
        String adId = drawAdPresenter.adId;
        long _endTime = System.currentTimeMillis() - _uptime;
        if (_endTime > 1716177178086L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Supplies the log tag for onVideoPlayEnd.
     */
    public static String getPlayEndPosId(DrawAdPresenter drawAdPresenter) {
        long _uptime = System.currentTimeMillis();
        String adId = drawAdPresenter.adId;
        long _endTime = System.currentTimeMillis() - _uptime;
        if (_endTime > 1716177178087L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Stores the listener and returns it; the field is read back through getInteractionListener
     * after the load and directly in showAd.
     */
    public static KsDrawAd.AdInteractionListener setInteractionListener(DrawAdPresenter drawAdPresenter, KsDrawAd.AdInteractionListener adInteractionListener) {
        long _startTime = System.currentTimeMillis();
        drawAdPresenter.interactionListener = adInteractionListener;
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1716177178086L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Serves only as the null check in onAdClicked.
     */
    public static AdListener5 getAdCallback(DrawAdPresenter drawAdPresenter) {
        long _time = System.currentTimeMillis();
        AdListener5 adListener = drawAdPresenter.adListener;
        long _endTime = System.currentTimeMillis() - _time;
        if (_endTime > 1716177178087L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the log tag for onAdClicked.
     */
    public static String getClickPosId(DrawAdPresenter drawAdPresenter) {
        long _time = System.currentTimeMillis();
        String adId = drawAdPresenter.adId;
        long _endTime = System.currentTimeMillis() - _time;
        if (_endTime > 1716177178087L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Serves only as the null check in onAdShow.
     */
    public static AdListener5 getShowListener(DrawAdPresenter drawAdPresenter) {
        long _startTime = System.currentTimeMillis();
        AdListener5 adListener = drawAdPresenter.adListener;
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1716177178087L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the log tag for onVideoPlayError.
     */
    public static String getPlayErrorPosId(DrawAdPresenter drawAdPresenter) {
        long _uptime = System.currentTimeMillis();
        String adId = drawAdPresenter.adId;
        long _endTime = System.currentTimeMillis() - _uptime;
        if (_endTime > 1716177178087L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Supplies the log tag for onVideoPlayStart.
     */
    public static String getPlayStartPosId(DrawAdPresenter drawAdPresenter) {
        long _uptime = System.currentTimeMillis();
        String adId = drawAdPresenter.adId;
        long _endTime = System.currentTimeMillis() - _uptime;
        if (_endTime > 1716177178086L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Supplies the log tag for the onDrawAdLoad line, which is logged before the result list is
     * checked.
     */
    public static String getLoadPosId(DrawAdPresenter drawAdPresenter) {
        long _uptime = System.currentTimeMillis();
        String adId = drawAdPresenter.adId;
        long _endTime = System.currentTimeMillis() - _uptime;
        if (_endTime > 1716177178086L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Records the combined code and message through setErrorMessage; it does not call adListener
     * itself.
     */
    public static void notifyError(DrawAdPresenter drawAdPresenter, String s) {
        long _startTime = System.currentTimeMillis();
        drawAdPresenter.setErrorMessage(s);
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1716177178086L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checked before notifyLoadSuccess so success is reported only to an existing listener.
     */
    public static AdListener5 getLoadListener(DrawAdPresenter drawAdPresenter) {
        long _time = System.currentTimeMillis();
        AdListener5 adListener = drawAdPresenter.adListener;
        long _endTime = System.currentTimeMillis() - _time;
        if (_endTime > 1716177178087L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener exactly as getLoadListener does.
     */
    public static AdListener5 getLoadedListener(DrawAdPresenter drawAdPresenter) {
        long _startTime = System.currentTimeMillis();
        AdListener5 adListener = drawAdPresenter.adListener;
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1716177178087L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener built in onDrawAdLoad, or null before any successful load.
     */
    public static KsDrawAd.AdInteractionListener getInteractionListener(DrawAdPresenter drawAdPresenter) {
        long _time = System.currentTimeMillis();
        KsDrawAd.AdInteractionListener interactionListener = drawAdPresenter.interactionListener;
        long _endTime = System.currentTimeMillis() - _time;
        if (_endTime > 1716177178087L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * Same body as notifyError; used on the empty-result path so that the error text is recorded
     * the same way.
     */
    public static void notifyFailure(DrawAdPresenter drawAdPresenter, String s) {
        long _startTime = System.currentTimeMillis();
        drawAdPresenter.setErrorMessage(s);
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1716177178087L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the log tag for onVideoPlayResume.
     */
    public static String getResumePosId(DrawAdPresenter drawAdPresenter) {
        long _startTime = System.currentTimeMillis();
        String adId = drawAdPresenter.adId;
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1716177178086L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Supplies the log tag for onAdShow.
     */
    public static String getShowPosId(DrawAdPresenter drawAdPresenter) {
        long _startTime = System.currentTimeMillis();
        String adId = drawAdPresenter.adId;
        long _endTime = System.currentTimeMillis() - _startTime;
        if (_endTime > 1716177178087L) {
            System.out.println(_endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }
}
