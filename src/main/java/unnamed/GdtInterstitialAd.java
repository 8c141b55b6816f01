/*
 * Wraps a GDT full-screen interstitial as a bidding ad for the surrounding loader. onLoadStarted
 * builds an SDK listener, then creates and loads the SDK object and keeps it in the ad field. The
 * SDK then calls back on receipt or failure: receipt passes price, extras and success upward, and
 * failure falls through to loadNext. After bidding, startLoading reports a win and requestAd
 * reports a loss with the winner's price. Those two, showAd and destroy reach the SDK only once
 * the object exists, so calls before onLoadStarted leave it untouched.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Takes its bidding and listener plumbing from BiddingRewardAd, and adds only the SDK-specific
 * loading, notification and callback mapping.
 */
public class GdtInterstitialAd extends BiddingRewardAd {

    /**
     * Null until onLoadStarted runs with an activity. Each public method that uses it checks for
     * null, except readAdInfo, which needs it already set.
     */
    private UnifiedInterstitialAD ad;

    public GdtInterstitialAd(Context context, AdLoaderBase loader, PositionConfigBean.PositionConfigItem adUnitId, AdListener5 listener, AdSlotState adState, String requestId) {
        super(context, loader, adUnitId, listener, adState, requestId);
    }

    @Override
    public boolean isReady() {
        // Returns true whatever the load state; loadSucceeded is what records that an ad actually
        // arrived.
        return true;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Any reflection failure in readAdInfo propagates to the caller as a Throwable.
        return readAdInfo();
    }

    @Override
    public void requestAd(String winnerAdSource, int winECPMPrice) {
        if (ad != null) {
            // The decoded fragments are joined with source name, position, winner and price into
            // one chunked debug log line.
            LogUtil.dChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderBase().getSourceName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerAdSource +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + winECPMPrice);
            // Passes the winning price, the fixed value 1 and the winner's source to the SDK as a
            // loss notice.
            ad.sendLossNotification(winECPMPrice, 1, winnerAdSource);
        }
    }


    @Override
    public void startLoading() {
        if (ad != null) {
            // Reports a win to the SDK at the inherited computedPrice.
            ad.sendWinNotification(computedPrice);
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK object is released if one was created.
        super.destroy();
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public boolean supportsVideo() {
        return true;
    }

    @Override
    public void onLoadStarted() {
        // Without an activity no SDK object can be built, so the loader moves to the next source
        // and records the error. The toast shows only in debug mode.
        if (getActivity() == null) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.i(TAG, errorMsg);
            loadNext();
            setErrorMessage(errorMsg);
            if (AppBootstrap2.isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The callbacks read the outer ad field, which is assigned below before loading starts, so
        // they see the created object.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // A close is reported as reward completion followed by close, in that order.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {
                LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADReceive() {
                LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and extras are applied before loadSucceeded is set and success is
                // notified, so listeners already see the bid values.
                applyPrice(ad.getECPM(), ad.getECPMLevel());
                handleExtras(ad.getExtraInfo());
                loadSucceeded = true;
                if (adListener != null) {
                    // Success is notified only when an adListener is present; loadSucceeded is set
                    // either way.
                    notifyLoadSuccess();
                }
                // The media listener is attached only after receipt, so earlier video events are
                // not seen. Of its callbacks, only onVideoComplete reaches adListener; the rest
                // just log.
                ad.setMediaListener(new UnifiedInterstitialMediaListener() {

                    @Override
                    public void onVideoComplete() {
                        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error == null ? "" : StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode()));
                    }

                    @Override
                    public void onVideoInit() {
                        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            @Override
            public void onNoAD(AdError error) {
                // The failure is reported first, then the loader moves on and the error is stored
                // as its code followed by its message.
                reportUrl("", 0, 3);
                LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                loadNext();
                setErrorMessage(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onVideoCached() {
                LogUtil.i(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        Activity activity = getActivity();
        // A non-empty requestId selects the five-argument constructor with null in the fourth
        // slot; otherwise the three-argument form is used.
        if (TextUtils.isEmpty(requestId)) {
            ad = new UnifiedInterstitialAD(activity, positionId, listener);
        } else {
            ad = new UnifiedInterstitialAD(activity, positionId, listener, null, requestId);
        }
        // Loading is asynchronous and its outcome arrives only through the listener above.
        ad.loadFullScreenAD();
    }

    @Override
    public void showAd(Activity activity) {
        if (ad != null) {
            // Does nothing before onLoadStarted has created the SDK object.
            ad.showFullScreenAD(activity);
        }
    }

    // Walks a chain of private fields inside the SDK objects to reach the ad's JSON data.
    public JSONObject readAdInfo() throws Throwable {
        // The first field is read from two superclasses above ad's runtime class. Each later step
        // reads from the previous object's own class, and the last step reads from its superclass.
        // If any step yields null, the next getClass call throws NullPointerException.
        Object first = ReflectUtil.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object second = ReflectUtil.getFieldValue(first, first.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object third = ReflectUtil.getFieldValue(second, second.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourth = ReflectUtil.getFieldValue(third, third.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtil.getFieldValue(fourth, fourth.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
