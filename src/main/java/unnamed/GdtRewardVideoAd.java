/*
 * Adapts the ad SDK's rewarded-video ad (RewardVideoAD) to the bidding reward-ad base class.
 * onLoadStarted builds a listener, creates the SDK ad through createRewardVideoAd and calls
 * loadAD. The listener's first onADLoad applies the SDK's eCPM, passes its extra info on and
 * reports load success; onError either notifies an error or moves on with loadNext, depending on
 * whether a load already succeeded. showAd records the ad as shown and registers adKey with the
 * shared ActivityAdWrapper before calling showAD, and the show, click and close callbacks read
 * that wrapper's state back into adInfoPresenter. requestAd and startLoading send bidding loss and
 * win notices to the SDK ad, so they do nothing before onLoadStarted has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class GdtRewardVideoAd extends BiddingRewardAd {

    /**
     * SDK ad object, null until onLoadStarted assigns it; requestAd, startLoading, isAdShown and
     * showAd check for null, extractAdJson does not.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Set by the first onADLoad so that price and success are reported once; onError also uses it
     * to choose between notifyError and loadNext.
     */
    private boolean loaded = false;
    /**
     * Set by showAd just before showAD, so a second showAd call returns early; isAdShown ORs it
     * with the SDK's own hasShown.
     */
    private boolean shown = false;
    /**
     * Key under which this instance is registered in ActivityAdWrapper by showAd and removed again
     * by onADShow or by onError after a load.
     */
    private String adKey;
    /**
     * Four entries handed to ActivityAdWrapper.putKeywords together with adKey when showAd runs.
     */
    private ArrayList<String> showReasons;

    public GdtRewardVideoAd(Context context, AdLoaderBase loader,
                            PositionConfigBean.PositionConfigItem positionConfig,
                            AdListener5 listener,
                            AdSlotState slotState, String placementId) {
        super(context, loader, positionConfig, listener, slotState, placementId);
        // Appending the position type and this instance's hashCode gives instances for the same
        // position type different keys in most cases.
        adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getAdPositionType() + this.hashCode();
        showReasons = new ArrayList<>();
        showReasons.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        showReasons.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        showReasons.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        showReasons.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports ready without looking at loaded, loadSucceeded or the SDK ad.
        return true;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Any failure in the reflective lookup propagates as a Throwable to the caller.
        JSONObject object = extractAdJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public boolean isAdShown() {
        long currentTimeMillis = System.currentTimeMillis();
        // True once showAd has begun a show, or once the SDK itself says the ad has been shown,
        // even if shown is still false.
        boolean result = shown || (rewardVideoAd != null && rewardVideoAd.hasShown());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void requestAd(String tokenString, int cpmPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        // Before onLoadStarted has created the ad, the call only does the timing check and no loss
        // notice is sent.
        if (rewardVideoAd != null) {
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            getAdSource().getCodeName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            adId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            tokenString +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            cpmPrice
            );
            // Passes the price, the fixed reason value 1 and the token string unchanged to the
            // SDK.
            rewardVideoAd.sendLossNotification(cpmPrice, 1, tokenString);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the raw ad JSON out of the SDK's internal objects by reflection.
     */
    public JSONObject extractAdJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks a chain of four private fields: the first is looked up on the SDK ad's grandparent
        // class, the next two on each object's runtime class, the last on the data object's
        // superclass. A null rewardVideoAd or a null link in the chain ends in a
        // NullPointerException, and a final value that is not a JSONObject fails the cast.
        Object pAdapterBase = ReflectUtil.getFieldValue(rewardVideoAd,
                rewardVideoAd.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        Object pGdtRewardVideoAD = ReflectUtil.getFieldValue(pAdapterBase,
                pAdapterBase.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        Object pAdData = ReflectUtil.getFieldValue(pGdtRewardVideoAD,
                pGdtRewardVideoAD.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // The last lookup is given the superclass rather than the runtime class of the data
        // object.
        JSONObject pJsonObject = (JSONObject) ReflectUtil.getFieldValue(pAdData,
                pAdData.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pJsonObject;
    }

    @Override
    public void startLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            // Sends the base class's computedPrice as the winning price; nothing is sent before
            // onLoadStarted.
            rewardVideoAd.sendWinNotification(computedPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadStarted() {
        long currentTimeMillis = System.currentTimeMillis();
        // Created before the SDK ad exists; its callbacks reach rewardVideoAd, adListener and
        // adInfoPresenter through the enclosing instance.
        RewardVideoADListener rewardVideoAdListener = new RewardVideoADListener() {
            @Override
            public void onReward(Map<String, Object> map) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.dChunked(logTag, GdtRewardVideoAd.this.toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                // The entry read from the reward map is only logged; the reward is forwarded
                // whatever its value.
                Object info = map.get(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                LogUtil.dChunked(logTag, GdtRewardVideoAd.this.toString() +
                        info
                );
                // Without a listener the callback only logs.
                if (adListener != null) {
                    adListener.onReward();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716177178591L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExpose() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.dChunked(logTag, GdtRewardVideoAd.this.toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adId
                );
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716177178591L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClose() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.dChunked(logTag, GdtRewardVideoAd.this.toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                if (adListener != null) {
                    // Order is onAdClose, then the presenter's active flag from the wrapper's
                    // click state, then onAdClosed; with no listener the active flag is not
                    // updated either.
                    adListener.onAdClose();
                    adInfoPresenter.setActive(ActivityAdWrapper.getInstance().isClicked());
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716177178591L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoad() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.dChunked(logTag, GdtRewardVideoAd.this.toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adId
                );
                // A repeated load callback returns here, so price, extras and success are not
                // applied twice.
                if (loaded) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716177178591L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                loaded = true;
                // Price and level are taken from the SDK ad at load time, before success is
                // reported.
                applyPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                handleExtras(rewardVideoAd.getExtraInfo());
                // loadSucceeded is set even when there is no listener; only the notification
                // depends on adListener.
                loadSucceeded = true;
                if (adListener != null) {
                    notifyLoadSuccess();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716177178591L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.dChunked(logTag, GdtRewardVideoAd.this.toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716177178591L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADShow() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.dChunked(logTag, GdtRewardVideoAd.this.toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adId
                );
                ActivityAdWrapper instance = ActivityAdWrapper.getInstance();
                // Removes the registration that showAd added under adKey; the result tells the
                // presenter whether to use the preset cache.
                boolean b1 = instance.removeMarked(adKey);
                adInfoPresenter.setUsePresetCache(b1);
                // The result of recording the click entry under the presenter's strategy name
                // becomes the presenter's marker.
                boolean b2 = ActivityAdWrapper.getInstance().addClickRecord(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        adInfoPresenter.getStgName()
                );
                adInfoPresenter.setMarker(b2);
                if (adListener != null) {
                    // Presenter state is updated before the listener hears of the show, so the
                    // listener sees the new flags.
                    adListener.onAdShow();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716177178591L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClick() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.dChunked(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                if (adListener != null) {
                    // The active flag is refreshed from the wrapper's click state before
                    // onAdClicked.
                    adInfoPresenter.setActive(ActivityAdWrapper.getInstance().isClicked());
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716177178591L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoComplete() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.dChunked(logTag, GdtRewardVideoAd.this.toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                if (adListener != null) {
                    adListener.onVideoComplete();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716177178591L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // With a null adError only the log line runs, so these defaults never reach
                // notifyError.
                int errorCode = 500;
                String errMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errMsg = adError.getErrorMsg();
                }
                LogUtil.dChunked(logTag, GdtRewardVideoAd.this.toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (adError != null ? adError.getErrorMsg() : "")
                );
                if (adError != null) {
                    // Once loaded, the error removes the adKey registration and is passed to
                    // notifyError; before a load it is reported through reportUrl and the next
                    // source is tried with loadNext.
                    if (loaded) {
                        ActivityAdWrapper.getInstance().removeMarked(adKey);
                        setErrorMessage(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                adError.getErrorMsg()
                        );
                        notifyError(errorCode, errMsg);
                    } else {
                        // Reports with an empty first argument, 0 and 3 before loadNext is called.
                        reportUrl("", 0, 3);
                        setErrorMessage(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                adError.getErrorMsg());
                        loadNext();
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716177178591L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Assigned before loadAD is called, so callbacks that read rewardVideoAd, such as
        // onADLoad, find it set.
        rewardVideoAd = createRewardVideoAd(context, adId, rewardVideoAdListener, requestId);
        rewardVideoAd.loadAD();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean shouldPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Preloading is requested unconditionally.
        return true;
    }

    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports that an Activity is needed, without any condition.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A repeated call only logs a warning and returns, so showAD runs at most once per
        // instance.
        if (shown) {
            LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716177178591L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With no SDK ad yet, showAd does nothing and shown stays false.
        if (rewardVideoAd != null) {
            // If the SDK already reports a show, only a warning is logged and shown stays false.
            if (!rewardVideoAd.hasShown()) {
                // shown is set and adKey registered before showAD, so the registration exists by
                // the time onADShow calls removeMarked.
                shown = true;
                ActivityAdWrapper instance = ActivityAdWrapper.getInstance();
                instance.putKeywords(adKey, showReasons);

                rewardVideoAd.showAD();
            } else {
                LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716177178591L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
