/*
 * Loads one feed ad through KsAdSDK for an ad slot and later places the ad's view into the slot's
 * container. onLoadStarted builds a one-ad scene sized to the container and hands requestFeedAd to
 * runWhenSdkReady. The SDK listener then either keeps the first returned ad, mutes it and
 * registers an interaction listener, or calls loadNext and stores an error message. The loaded ad
 * and its interaction listener live in fields that showAd and fetchAdObject read, so both depend
 * on a successful load having happened first. Static helpers give the anonymous listeners access
 * to the adapter's fields, and several of them return the same field under different names.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdAdapter extends BaseAdLoader2 {

    /**
     * Assigned only through setFeedAd after a non-empty load result, so it stays null after an
     * error or empty result; showAd checks for null, fetchAdObject does not.
     */
    private KsFeedAd feedAd;
    /**
     * Created once per successful load in onFeedAdLoad and kept so that showAd can register the
     * same listener on the ad again right before adding its view.
     */
    private KsFeedAd.AdInteractionListener adInteractionListener;


    /**
     * Holds no state of its own beyond the base class; both fields start null until a load
     * succeeds.
     */
    public KsFeedAdAdapter(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState adContext, String positionId) {
        super(context, adLoader, positionConfigItem, adListener, adContext, positionId);
    }

    /**
     * Runs on each load attempt and returns before the ad arrives; the result is delivered later
     * through the FeedAdListener in requestFeedAd.
     */
    @Override
    public void onLoadStarted() {
        long start = System.currentTimeMillis();
        KsScene.Builder scene = createSceneBuilder();
        // Only one ad is requested, which matches onFeedAdLoad using just the first entry of the
        // returned list.
        scene.adNum(1);
        if (adSlotState != null && adSlotState.getContainer() != null) {
            int viewWidth = adSlotState.getContainer().getWidth();
            // A width of 0 means the container has not been measured yet; then no width is set and
            // the scene keeps whatever createSceneBuilder gave it. For a container 1080 px wide,
            // scene.width(1080) is applied.
            if (viewWidth != 0) {
                scene.width(viewWidth);
            }
        }

        // The lambda captures the builder, so the scene is built only when runWhenSdkReady runs
        // the request, not at this point.
        runWhenSdkReady(() -> requestFeedAd(scene));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Issues the actual SDK request and routes its three outcomes: error, empty result or a usable
     * ad.
     */
    private void requestFeedAd(KsScene.Builder scene) {
        long start = System.currentTimeMillis();
        // The scene is built here from the builder captured in onLoadStarted, so any width set
        // there is included.
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene.build(), new KsLoadManager.FeedAdListener() {
            // i is the SDK error code and s the SDK message; both go to the log and into the
            // stored error message.
            @Override
            public void onError(int i, String s) {
                long start = System.currentTimeMillis();
                LogUtil.e(getAdId(KsFeedAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // loadNext is called before the error message is stored, so the message is set
                // only after loadNext returns.
                finishLoadError(KsFeedAdAdapter.this);
                // The stored message joins the code, a separator and the SDK message into one
                // string; code 5 with message "m" gives "5", the separator, then "m".
                notifyFailure(KsFeedAdAdapter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716177178084L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                long start = System.currentTimeMillis();
                LogUtil.e(getPositionId(KsFeedAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Null list, empty list and a null first element all take the no-ad branch; any
                // entries after the first are ignored.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // From here on getFeedAd returns this ad, which showAd and fetchAdObject rely
                    // on.
                    setFeedAd(KsFeedAdAdapter.this, list.get(0));

                    // Hands the ad's media extra info to the base class before listeners are
                    // attached and success is reported.
                    applyExtraInfo(getFeedAd(KsFeedAdAdapter.this).getMediaExtraInfo());

                    // Sound is turned off on every loaded ad before it can be shown.
                    getFeedAd(KsFeedAdAdapter.this).setVideoSoundEnable(false);  // 设置视频静音

                    // The listener is stored in the field first and then read back by
                    // getAdInteractionListener for registration, so the ad and showAd share the
                    // same instance.
                    setInteractionListener(KsFeedAdAdapter.this, new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long start = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716177178083L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long start = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716177178083L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            long start = System.currentTimeMillis();
                            LogUtil.i(getPositionKey(KsFeedAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));       // 在点击叉及负反馈之后，将会回调此接口
                            // getCallback and getAdCallback both return adListener, so the null
                            // check guards the same listener that receives onAdClosed.
                            if (getCallback(KsFeedAdAdapter.this) != null) {
                                getAdCallback(KsFeedAdAdapter.this).onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716177178083L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long start = System.currentTimeMillis();
                            LogUtil.i(getTag(KsFeedAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));         // 广告曝光成功的回调
                            // getCallbackOrNull and getClickCallback both return adListener; the
                            // show event is forwarded only when a listener exists.
                            if (getCallbackOrNull(KsFeedAdAdapter.this) != null) {
                                getClickCallback(KsFeedAdAdapter.this).onAdShow();
                            }
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716177178083L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            long start = System.currentTimeMillis();
                            LogUtil.i(getSlotId(KsFeedAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));     // 广告被点击时的回调
                            // getDislikeCallback and getCloseCallback both return adListener, so
                            // despite their names this check and call forward the click to the
                            // same listener.
                            if (getDislikeCallback(KsFeedAdAdapter.this) != null) {
                                getCloseCallback(KsFeedAdAdapter.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1716177178083L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });

                    // 注册广告交互事件回调
                    getFeedAd(KsFeedAdAdapter.this).setAdInteractionListener(getAdInteractionListener(KsFeedAdAdapter.this));

                    //上报广告真实加载结果
                    if (getLoadCallback(KsFeedAdAdapter.this) != null) {
                        // Success is reported only when adListener is non-null, and only after the
                        // ad is stored, muted and has its listener registered.
                        notifyLoadSuccess();
                    }

                } else {
                    // An empty result is handled like an error: loadNext is called first, then the
                    // message is stored.
                    finishLoadNoAd(KsFeedAdAdapter.this);
                    notifyEmptyLoad(KsFeedAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716177178084L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a private field of the loaded ad by reflection and returns it as AdInfo. It throws
     * NoSuchFieldException if the ad class has no such field and ClassCastException if the value
     * is not an AdInfo. It throws a NullPointerException when no ad has been loaded yet.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        Field field = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdInfo info = (AdInfo) field.get(feedAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Always returns true, so callers treat this adapter as taking part in bidding.
     */
    @Override
    public boolean isSupportBidding() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // 在需要展示信息流广告的位置，调用此方法对广告的View显示添加到自己的View容器中
    @Override
    public void showAd(Activity activity) {
        // Attaches the loaded ad's view to the slot container; it does nothing when no ad is
        // loaded or the activity is null.
        long start = System.currentTimeMillis();
        if (feedAd != null && activity != null) {
            // A view that already has a parent is skipped, because addView would throw for a child
            // that is already attached, so calling showAd twice adds the view only once.
            if (feedAd.getFeedView(activity).getParent() == null) {
                if (adSlotState != null && adSlotState.getContainer() != null) {
                    // Registers the stored interaction listener again right before the view goes
                    // into the container, so events from this view reach the same listener set up
                    // at load time.
                    feedAd.setAdInteractionListener(adInteractionListener);
                    adSlotState.getContainer().addView(feedAd.getFeedView(activity));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId; getSlotId, getTag, getPositionKey and getPositionId return the same
     * field, so the log tags all use the position id.
     */
    public static String getAdId(KsFeedAdAdapter adapter1) {
        long start = System.currentTimeMillis();
        String positionId = adapter1.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns adListener, the same field that getDislikeCallback, getClickCallback,
     * getCallbackOrNull, getCallback, getAdCallback, getLoadCallback and getListener return.
     */
    public static AdListener5 getCloseCallback(KsFeedAdAdapter adapter1) {
        long start = System.currentTimeMillis();
        AdListener5 listener = adapter1.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; used as the null check before getCloseCallback forwards a click.
     */
    public static AdListener5 getDislikeCallback(KsFeedAdAdapter adapter1) {
        long start = System.currentTimeMillis();
        AdListener5 listener = adapter1.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSlotId(KsFeedAdAdapter adapter1) {
        long start = System.currentTimeMillis();
        String positionId = adapter1.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns adListener; used to forward the show event after getCallbackOrNull checked it.
     */
    public static AdListener5 getClickCallback(KsFeedAdAdapter adapter1) {
        long start = System.currentTimeMillis();
        AdListener5 listener = adapter1.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTag(KsFeedAdAdapter adapter1) {
        long start = System.currentTimeMillis();
        String positionId = adapter1.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener5 getCallbackOrNull(KsFeedAdAdapter adapter1) {
        long start = System.currentTimeMillis();
        AdListener5 listener = adapter1.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; used as the null check before getAdCallback forwards onAdClosed.
     */
    public static AdListener5 getCallback(KsFeedAdAdapter adapter1) {
        long start = System.currentTimeMillis();
        AdListener5 listener = adapter1.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPositionKey(KsFeedAdAdapter adapter1) {
        long start = System.currentTimeMillis();
        String positionId = adapter1.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns the current feedAd, which is null until setFeedAd has run.
     */
    public static KsFeedAd getFeedAd(KsFeedAdAdapter adapter1) {
        long start = System.currentTimeMillis();
        KsFeedAd feedAd = adapter1.feedAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return feedAd;
    }

    public static AdListener5 getAdCallback(KsFeedAdAdapter adapter1) {
        long start = System.currentTimeMillis();
        AdListener5 listener = adapter1.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used on the empty-result path; it only calls loadNext, the same as finishLoadError.
     */
    public static void finishLoadNoAd(KsFeedAdAdapter adapter1) {
        long start = System.currentTimeMillis();
        adapter1.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPositionId(KsFeedAdAdapter adapter1) {
        long start = System.currentTimeMillis();
        String positionId = adapter1.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Stores the joined code and message as the adapter's error message; it does not call loadNext
     * itself, so the caller does that first.
     */
    public static void notifyFailure(KsFeedAdAdapter adapter1, String code) {
        long start = System.currentTimeMillis();
        adapter1.setErrorMessage(code);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; its null check decides whether notifyLoadSuccess runs.
     */
    public static AdListener5 getLoadCallback(KsFeedAdAdapter adapter1) {
        long start = System.currentTimeMillis();
        AdListener5 listener = adapter1.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the empty-result reason in the same error message slot that notifyFailure uses, so
     * the later of the two calls wins.
     */
    public static void notifyEmptyLoad(KsFeedAdAdapter adapter1, String reason) {
        long start = System.currentTimeMillis();
        adapter1.setErrorMessage(reason);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored interaction listener, null before the first successful load.
     */
    public static KsFeedAd.AdInteractionListener getAdInteractionListener(KsFeedAdAdapter adapter1) {
        long start = System.currentTimeMillis();
        KsFeedAd.AdInteractionListener listener = adapter1.adInteractionListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Replaces the stored listener and returns the value passed in, so it can be used inline.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdAdapter adapter1, KsFeedAd.AdInteractionListener adInteractionListener) {
        long start = System.currentTimeMillis();
        adapter1.adInteractionListener = adInteractionListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    public static AdListener5 getListener(KsFeedAdAdapter adapter1) {
        long start = System.currentTimeMillis();
        AdListener5 listener = adapter1.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Replaces the stored ad and returns the ad passed in; the previous ad, if any, is no longer
     * referenced by the adapter.
     */
    public static KsFeedAd setFeedAd(KsFeedAdAdapter adapter1, KsFeedAd ksFeedAd) {
        long start = System.currentTimeMillis();
        adapter1.feedAd = ksFeedAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFeedAd;
    }

    /**
     * Used on the SDK error path; it only calls loadNext, the same as finishLoadNoAd.
     */
    public static void finishLoadError(KsFeedAdAdapter adapter1) {
        long start = System.currentTimeMillis();
        adapter1.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716177178084L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
