/*
 * Connects the Tencent Youlianghui (GDT) unified interstitial SDK to the BiddingRewardAd base
 * class. onLoadStarted needs an Activity: it builds a callback listener, creates the SDK ad
 * object, applies sound options and starts loadAD. The SDK then calls back to price the ad and
 * signal success, or on no fill to record the error and move to the next source. The shared
 * interstitialAd field stays null until that load path runs, and the bidding, show and destroy
 * methods act on the SDK only once it exists. extractJsonObject reads ad data out of private SDK
 * fields by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 优量汇(广点通)广告接入-插屏广告
 */
public class GdtInterstitialAdapter extends BiddingRewardAd {

    /**
     * Set only in onLoadStarted after an Activity is found; requestAd, startLoading, showAd,
     * destroy and configureVideoOption skip their SDK calls while it is null, but
     * extractJsonObject dereferences it directly and so needs a created ad first.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Adds no state of its own; all configuration, listener and slot state is kept by the base
     * class.
     */
    public GdtInterstitialAdapter(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem positionConfigItem,
                                  AdListener5 listener, AdSlotState state, String adTag) {
        super(context, adLoader, positionConfigItem, listener, state, adTag);
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = extractJsonObject();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return object;
    }

    @Override
    public void requestAd(String winBidder, int second) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            // The log records source name, adId, winner and price before the loss is sent.
            LogUtil.dChunked(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + getSourceName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + adId + StringDecoder.decode(new byte[] {}, new byte[] {}) + winBidder + StringDecoder.decode(new byte[] {}, new byte[] {}) + second);
            interstitialAd.sendLossNotification(second, 1, winBidder);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void destroy() {
        // The base class is torn down before the SDK object; the SDK destroy is skipped when no ad
        // was ever created.
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void startLoading() {
        // Reports a won auction, passing the base class's computedPrice as the win price; nothing
        // is sent if the ad was never created.
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(computedPrice);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onLoadStarted() {
        long startTime = System.currentTimeMillis();
        // Without a foreground Activity no SDK object can be built, so the slot fails at once: it
        // logs, asks for the next source, stores the reason as the error message and, only in
        // debug mode, shows a toast, then returns with interstitialAd still null.
        if (getActivity() == null) {
            final String reason = StringDecoder.decode(new byte[] {}, new byte[] {});
            LogUtil.i(logTag, reason);
            loadNext();
            setErrorMessage(reason);
            final AdConfig4 runtime = AppBootstrap2.getConfig();
            if (runtime.isDebugEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[] {}, new byte[] {}) + sourceName + " " + reason, Toast.LENGTH_SHORT).show();
            }
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1716177178594L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return;
        }
        // The callbacks read the interstitialAd field, which is assigned below before loadAD, so
        // by the time the SDK reports back the field holds this ad.
        final UnifiedInterstitialADListener interListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (adListener != null) {
                    adListener.onAdExposure();
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716177178593L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }


            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716177178593L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Price is taken from the SDK's eCPM and eCPM level, and extra info is handed on,
                // before loadSucceeded is set and success is signalled, so success listeners see
                // the priced state.
                applyPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                handleExtras(interstitialAd.getExtraInfo());
                loadSucceeded = true;
                // The success notice is skipped when no listener is attached, though loadSucceeded
                // is still set.
                if (adListener != null) {
                    notifyLoadSuccess();
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716177178593L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716177178593L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                LogUtil.i(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + adError.getErrorMsg());
                reportUrl("", 0, 3);
                loadNext();
                setErrorMessage(adError.getErrorCode() + StringDecoder.decode(new byte[] {}, new byte[] {}) + adError.getErrorMsg());
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716177178593L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716177178593L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716177178593L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                LogUtil.i(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716177178593L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716177178593L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1716177178593L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        };
        Activity activity = getActivity();
        // With no requestId the plain three-argument constructor is used; otherwise requestId is
        // passed as the last argument with null in the fourth slot.
        if (TextUtils.isEmpty(requestId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, adId, interListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, adId, interListener, null, requestId);
        }
        // Sound options are set before loadAD so the load uses them; showAd sets them again before
        // showing.
        configureVideoOption();
        interstitialAd.loadAD();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean isSupportBidding() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            configureVideoOption();
            interstitialAd.show(activity);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Reads the base class's soundMode; for example mode 2 gives z false, so the video plays with
     * sound both on autoplay and after returning from the detail page, while mode 0 builds no
     * option.
     */
    private void configureVideoOption() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            int soundMode = this.soundMode;
            // 0 leaves the SDK default; 1 mutes, any other mode plays with sound
            if (soundMode != 0) {
                boolean z = true;
                if (soundMode != 1) {
                    z = false;
                }
                VideoOption option = new VideoOption.Builder().setAutoPlayMuted(z) // 设置自动播放时是否静音
                        .setDetailPageMuted(z) // 设置从详情页返回列表页后继续播放时，是否静音
                        .build();

                interstitialAd.setVideoOption(option);
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // Walks a chain of private SDK fields by reflection to reach a JSONObject.
    public JSONObject extractJsonObject() throws Throwable {
        // The first hop reads a field declared two classes above the SDK ad's own class, the next
        // five read fields declared on each object's runtime class, and the last two read fields
        // declared on the superclass; if any hop yields null, the following getClass call throws a
        // NullPointerException.
        long startTime = System.currentTimeMillis();
        Object current = ReflectUtil.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        current = ReflectUtil.getFieldValue(current, current.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        current = ReflectUtil.getFieldValue(current, current.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        current = ReflectUtil.getFieldValue(current, current.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        current = ReflectUtil.getFieldValue(current, current.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        current = ReflectUtil.getFieldValue(current, current.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        current = ReflectUtil.getFieldValue(current, current.getClass().getSuperclass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The final value is cast to JSONObject, so a field of another type ends in a
        // ClassCastException instead of a null result.
        JSONObject object = (JSONObject) ReflectUtil.getFieldValue(current, current.getClass().getSuperclass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1716177178594L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return object;
    }
}
